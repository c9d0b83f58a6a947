/*
 * Implements two composable slots as plain function objects: one shows a stored column count, the
 * other a padded title. Each wraps its Text call in a composable lambda and calls it directly with
 * the given composer.
 */
package M

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evderex.radio.MainActivity

/** Trailing slot of a columns row (kinds 4 portrait, 5 landscape): the stored column count. */
class i1_2(private val columns: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored value is shown through toString, so any type works and a null state shows the
        // text null.
        val count: @Composable () -> Unit = { Text(columns.value.toString()) }
        // Change bits 0 are passed, not the caller's changed.
        @Suppress("UNCHECKED_CAST")
        (count as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Card content (kind 1): the card's title. */
class B2_2(private val text: String, private val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The title is padded by 16.dp on every side and styled with the theme's titleLarge.
        val title: @Composable () -> Unit = {
            Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        }
        @Suppress("UNCHECKED_CAST")
        (title as (Composer, Int) -> Unit)(composer, 0)
    }
}
