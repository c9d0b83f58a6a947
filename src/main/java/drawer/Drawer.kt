/*
 * Builds the navigation drawer inside the caller's composition. AppDrawer opens a restart group
 * and fills a ModalDrawerSheet in the sheet colours. It builds item colours that differ only in
 * the selected container, HIGHLIGHT against transparent, and hands them with the callbacks to
 * DrawerSheetContent. DrawerHeader draws the app name. When the drawer must recompose on its own,
 * it re-enters through ComposableWrapper.
 */
package drawer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ComposableWrapper
import app.icons.DrawerSheetContent
import app.theme.AppColors
import com.evderex.radio.R

/** The navigation drawer: a drawer sheet holding the header and the items of DrawerSheetContent. */
object DrawerKt {
    /**
     * [route] marks the current item; [onClose] closes the drawer after an item's action; [onExit]
     * is the exit item. Restarts through ComposableWrapper kind 0.
     */
    @JvmStatic
    fun AppDrawer(
        route: String, onHome: () -> Unit, onClose: () -> Unit, onSettings: () -> Unit, onTimer: () -> Unit,
        onExit: () -> Unit, onSupport: () -> Unit, composer: Composer, changed: Int
    ) {
        // The fixed key lets the group match the same slot on each recomposition, and the composer
        // it returns is the one used inside the group.
        val c = composer.startRestartGroup(-1413275930)
        val body: @Composable () -> Unit = {
            ModalDrawerSheet(drawerContainerColor = AppColors.sheetColor, drawerContentColor = AppColors.CONTENT) {
                val colors = NavigationDrawerItemDefaults.colors(
                    selectedContainerColor = AppColors.HIGHLIGHT,
                    unselectedContainerColor = Color.Transparent,
                    selectedIconColor = AppColors.CONTENT,
                    unselectedIconColor = AppColors.CONTENT,
                    selectedTextColor = AppColors.CONTENT,
                    unselectedTextColor = AppColors.CONTENT,
                )
                // this is the sheet's column scope, passed on as the receiver of
                // DrawerSheetContent.
                DrawerSheetContent(route, onHome, onClose, 0, colors, onSettings, onTimer, onExit, onSupport)
                    .invoke(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(c, 0)
        // endRestartGroup returns null when the group read nothing that can invalidate it.
        // Otherwise the scope reruns the whole drawer through ComposableWrapper with the original
        // changed bits.
        c.endRestartGroup()?.updateScope { nc, _ ->
            ComposableWrapper(route, onHome, onClose, onSettings, onTimer, onExit, onSupport, changed, 0).invoke(nc, 0)
        }
    }

    /** The drawer's header: the app name. */
    @JvmStatic
    fun DrawerHeader(changed: Int, composer: Composer) {
        val body: @Composable () -> Unit = {
            Text(
                stringResource(R.string.app_name),
                Modifier.padding(horizontal = 28.dp, vertical = 16.dp),
                color = AppColors.CONTENT,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
        // Unlike AppDrawer's body, the header passes the caller's changed bits through.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
