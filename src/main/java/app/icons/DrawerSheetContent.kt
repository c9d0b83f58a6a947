package app.icons

import M.C0_2
import M.H1_2
import M.I1_2
import M.T_2
import M.b
import M.u1_2
import Q.*
import android.content.Context
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.icons.NavIconLambdas as DrawerSingletons
import app.theme.AppColors
import app.music.ui.InvokeWrapperLambda
import drawer.DrawerKt
import kotlin.jvm.internal.Lambda

/**
 * title holds the current route. Home, settings and timer are marked selected only on an exact
 * match, so those strings must equal the routes NavHostContent registers.
 */
class DrawerSheetContent(
    private val title: String,
    private val onHomeClick: () -> Unit,
    private val onNavigate: () -> Unit,
    changed: Int,
    private val drawerShape: T_2,
    private val onSettingsClick: () -> Unit,
    private val onTimerClick: () -> Unit,
    private val onAboutClick: () -> Unit,
    private val onSupportClick: () -> Unit
) : Lambda<Unit>(3), (w.x_2, r_2, Int) -> Unit {

    override fun invoke(columnScope: w.x_2, composer: r_2, changed: Int) {
        // With changed masked by 0x51 (bits 0, 4 and 6) equal to 16 and composer.A() true, only
        // composer.P() runs and no drawer items are emitted.
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.P()
        } else {
            DrawerKt.DrawerHeader(0, composer)
            val modifier = d0.l_2.b
            val context = composer.l(LocalContext) as Context
            val density = composer.l(LocalDensity) as Density
            // Spacer whose height comes from a dimension resource, converted from pixels to dp
            w.e_2.b(
                composer,
                androidx.compose.foundation.layout.a_2.h(
                    modifier,
                    context.resources.getDimension(2131165552) / density.density
                )
            )
            val horizontalPadding = 10f
            val empty = Q.m_2.a
            val localShapes: CompositionLocal<H1_2> = I1_2.a

            val homeModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val route = title
            val homeSelected = route == "home"
            val homeShape = (composer.l(localShapes) as H1_2).b
            val homeLabel = DrawerSingletons.FIRST_LABEL
            // Using or rather than || makes both composer.g calls run on every pass.
            // Short-circuiting would skip the second call whenever the first returns true.
            val homeChanged = composer.g(onHomeClick) or composer.g(onNavigate)
            // The stored action is reused unless a callback changed or the slot still holds the
            // empty marker. This keeps one lambda instance for the item between passes.
            var homeClick = composer.K()
            if (homeChanged || homeClick === empty) {
                // DrawerClickAction gets index 0 here, 1 for settings, 2 for timer and 3 for
                // support.
                homeClick = DrawerClickAction(onHomeClick, onNavigate, 0)
                composer.f0(homeClick)
            }
            u1_2.d(
                homeLabel, homeSelected, homeClick as () -> Unit, homeModifier, DrawerSingletons.RADIO_ICON,
                null, homeShape, drawerShape, null, composer, 27654, 288
            )

            val settingsModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val settingsSelected = route == "settings"
            val settingsShape = (composer.l(localShapes) as H1_2).b
            val settingsLabel = DrawerSingletons.SECOND_LABEL
            val settingsChanged = composer.g(onSettingsClick) or composer.g(onNavigate)
            var settingsClick = composer.K()
            if (settingsChanged || settingsClick === empty) {
                settingsClick = DrawerClickAction(onSettingsClick, onNavigate, 1)
                composer.f0(settingsClick)
            }
            u1_2.d(
                settingsLabel, settingsSelected, settingsClick as () -> Unit, settingsModifier,
                DrawerSingletons.SETTINGS_ICON, null, settingsShape, drawerShape, null, composer, 27654, 288
            )

            val timerModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val timerSelected = route == "timer"
            val timerShape = (composer.l(localShapes) as H1_2).b
            val timerLabel = DrawerSingletons.THIRD_LABEL
            val timerChanged = composer.g(onTimerClick) or composer.g(onNavigate)
            var timerClick = composer.K()
            if (timerChanged || timerClick === empty) {
                timerClick = DrawerClickAction(onTimerClick, onNavigate, 2)
                composer.f0(timerClick)
            }
            u1_2.d(
                timerLabel, timerSelected, timerClick as () -> Unit, timerModifier, DrawerSingletons.TIMER_ICON,
                null, timerShape, drawerShape, null, composer, 27654, 288
            )

            // This item does not close the drawer
            val aboutModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val aboutShape = (composer.l(localShapes) as H1_2).b
            val aboutLabel = DrawerSingletons.FOURTH_LABEL
            // Only onAboutClick is tracked, since onNavigate takes no part in this action.
            val aboutChanged = composer.g(onAboutClick)
            var aboutClick = composer.K()
            if (aboutChanged || aboutClick === empty) {
                aboutClick = InvokeWrapperLambda(7, onAboutClick)
                composer.f0(aboutClick)
            }
            u1_2.d(
                aboutLabel, false, aboutClick as () -> Unit, aboutModifier, DrawerSingletons.EXIT_ICON,
                null, aboutShape, drawerShape, null, composer, 27702, 288
            )

            C0_2.e(null, 0.0f, AppColors.dividerColor, composer, 384)

            val supportModifier = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2)
            val supportShape = (composer.l(localShapes) as H1_2).b
            val supportLabel = DrawerSingletons.FIFTH_LABEL
            val supportChanged = composer.g(onSupportClick) or composer.g(onNavigate)
            var supportClick = composer.K()
            if (supportChanged || supportClick === empty) {
                supportClick = DrawerClickAction(onSupportClick, onNavigate, 3)
                composer.f0(supportClick)
            }
            // Never marked selected, even when title is "support", a route NavHostContent does
            // register.
            u1_2.d(
                supportLabel, false, supportClick as () -> Unit, supportModifier, DrawerSingletons.INFO_ICON,
                null, supportShape, drawerShape, null, composer, 27702, 288
            )
        }
    }
}
