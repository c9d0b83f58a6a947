package app.theme

import androidx.compose.ui.graphics.Color

/** The program's divider colours. */
object AppColors {
    val dividerColor: Color = Color.LightGray
}
