/*
 * Emits the body of a navigation drawer sheet when invoked with a ColumnScope, a Composer and a
 * changed mask: DrawerKt.DrawerHeader, a spacer, then five u1_2.d calls with a C0_2.e call before
 * the last one. Each u1_2.d call follows one pattern: a padded modifier, the small shape read from
 * LocalShapes, itemColors, and a click lambda. The click lambda is kept in the composer's
 * remembered slots and rebuilt only when a callback it holds changes. The first three calls are
 * marked selected by comparing title with a fixed route, and the last two always get false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.icons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.NavigationDrawerItemColors
import M.C0_2
import M.u1_2
import Q.*
import android.content.Context
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.icons.NavIconLambdas as DrawerSingletons
import app.theme.AppColors
import app.music.ui.InvokeWrapperLambda
import drawer.DrawerKt
import kotlin.jvm.internal.Lambda

/**
 * title acts as the current route. For example, title "timer" gives true for selected only to the
 * third item, and a title matching none of home, settings or timer leaves every item unselected.
 */
class DrawerSheetContent(
    private val title: String,
    private val onHomeClick: () -> Unit,
    private val onNavigate: () -> Unit,
    changed: Int,
    private val itemColors: NavigationDrawerItemColors,
    private val onSettingsClick: () -> Unit,
    private val onTimerClick: () -> Unit,
    private val onAboutClick: () -> Unit,
    private val onSupportClick: () -> Unit
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // With changed masked by 0x51 (bits 0, 4 and 6) equal to 16 and composer.skipping true, only
        // composer.skipToGroupEnd() runs and no drawer items are emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DrawerKt.DrawerHeader(0, composer)
            val modifier = Modifier
            val context = composer.consume(LocalContext) as Context
            // Density is read so that the pixel dimension below can be divided by it; for example,
            // 48 px at density 2.0 gives 24.
            val density = composer.consume(LocalDensity) as Density
            // Spacer whose height comes from a dimension resource, converted from pixels to dp
            w.e_2.b(
                composer,
                androidx.compose.foundation.layout.a_2.h(
                    modifier,
                    context.resources.getDimension(2131165552) / density.density
                )
            )
            // One value is shared by all five item modifiers, so changing it shifts every item
            // together.
            val horizontalPadding = 10f
            // rememberedValue returns this sentinel when nothing is stored yet, so each item
            // builds its click lambda on the first pass even if no callback changed.
            val empty = Composer.Empty
            val localShapes: CompositionLocal<Shapes> = LocalShapes

            val homeModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val route = title
            // route is simply title, and the match is exact, so "Home" or "home " selects nothing.
            val homeSelected = route == "home"
            val homeShape = composer.consume(localShapes).small
            val homeLabel = DrawerSingletons.FIRST_LABEL
            // Using or rather than || makes both composer.changed calls run on every pass.
            // Short-circuiting would skip the second call whenever the first returns true.
            val homeChanged = composer.changed(onHomeClick) or composer.changed(onNavigate)
            // Remembered values are matched by position. The five items must keep this order, and
            // each must call rememberedValue exactly once per pass; reordering items or making one
            // read conditional would hand an item another item's lambda.
            var homeClick = composer.rememberedValue()
            if (homeChanged || homeClick === empty) {
                // The last argument tells the four DrawerClickAction uses apart: 0 here, 1 for
                // settings, 2 for timer and 3 for support.
                homeClick = DrawerClickAction(onHomeClick, onNavigate, 0)
                composer.updateRememberedValue(homeClick)
            }
            u1_2.d(
                homeLabel, homeSelected, homeClick as () -> Unit, homeModifier, DrawerSingletons.RADIO_ICON,
                null, homeShape, itemColors, null, composer, 27654, 288
            )

            val settingsModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val settingsSelected = route == "settings"
            val settingsShape = composer.consume(localShapes).small
            val settingsLabel = DrawerSingletons.SECOND_LABEL
            val settingsChanged = composer.changed(onSettingsClick) or composer.changed(onNavigate)
            var settingsClick = composer.rememberedValue()
            if (settingsChanged || settingsClick === empty) {
                settingsClick = DrawerClickAction(onSettingsClick, onNavigate, 1)
                composer.updateRememberedValue(settingsClick)
            }
            u1_2.d(
                settingsLabel, settingsSelected, settingsClick as () -> Unit, settingsModifier,
                DrawerSingletons.SETTINGS_ICON, null, settingsShape, itemColors, null, composer, 27654, 288
            )

            val timerModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val timerSelected = route == "timer"
            val timerShape = composer.consume(localShapes).small
            val timerLabel = DrawerSingletons.THIRD_LABEL
            val timerChanged = composer.changed(onTimerClick) or composer.changed(onNavigate)
            var timerClick = composer.rememberedValue()
            if (timerChanged || timerClick === empty) {
                timerClick = DrawerClickAction(onTimerClick, onNavigate, 2)
                composer.updateRememberedValue(timerClick)
            }
            u1_2.d(
                timerLabel, timerSelected, timerClick as () -> Unit, timerModifier, DrawerSingletons.TIMER_ICON,
                null, timerShape, itemColors, null, composer, 27654, 288
            )

            // This item does not close the drawer
            val aboutModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val aboutShape = composer.consume(localShapes).small
            val aboutLabel = DrawerSingletons.FOURTH_LABEL
            // Only onAboutClick is tracked because this item's lambda does not hold onNavigate, so
            // a new onNavigate alone leaves the stored lambda in place.
            val aboutChanged = composer.changed(onAboutClick)
            var aboutClick = composer.rememberedValue()
            if (aboutChanged || aboutClick === empty) {
                aboutClick = InvokeWrapperLambda(7, onAboutClick)
                composer.updateRememberedValue(aboutClick)
            }
            u1_2.d(
                aboutLabel, false, aboutClick as () -> Unit, aboutModifier, DrawerSingletons.EXIT_ICON,
                null, aboutShape, itemColors, null, composer, 27702, 288
            )

            // This call is made with AppColors.dividerColor between the fourth and fifth items, so
            // it sits just above the support item.
            C0_2.e(null, 0.0f, AppColors.dividerColor, composer, 384)

            val supportModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val supportShape = composer.consume(localShapes).small
            val supportLabel = DrawerSingletons.FIFTH_LABEL
            val supportChanged = composer.changed(onSupportClick) or composer.changed(onNavigate)
            var supportClick = composer.rememberedValue()
            if (supportChanged || supportClick === empty) {
                supportClick = DrawerClickAction(onSupportClick, onNavigate, 3)
                composer.updateRememberedValue(supportClick)
            }
            // selected is always false here, so the support item is never marked selected, even
            // when title is "support".
            u1_2.d(
                supportLabel, false, supportClick as () -> Unit, supportModifier, DrawerSingletons.INFO_ICON,
                null, supportShape, itemColors, null, composer, 27702, 288
            )
        }
    }
}
