package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.ui.WindowStyleAction

/**
 * The app theme: material3 colours (dynamic ones from Android 12 when asked), and the window bars
 * set after each composition (WindowStyleAction mode 2).
 */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect { WindowStyleAction(2, view, darkTheme).invoke() }
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

/** AppTheme as compiled code calls it: the caller's composer and change bits are handed on. */
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, content: Any, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = { AppTheme(darkTheme, dynamicColor, content as @Composable () -> Unit) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}
