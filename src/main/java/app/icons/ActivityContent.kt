/*
 * Builds the activity's Compose content as a function object whose mode is picked by kind. Any
 * kind other than 0 wraps a kind 0 instance in AppTheme, so that instance renders inside the
 * theme. Kind 0 reads the hosting context and applies the store's keep-screen setting to the
 * window. It then observes the equalizer, loading and title holder states and hands their values
 * to mainScreen. Along with them go the activity's query and drawer state values, its repository,
 * its preferences and a set of callback objects bound to the same activity.
 */
package app.icons

import M.Y0_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.state.EqEnabledState
import app.state.TitleState
import app.theme.AppTheme
import app.ui.util.mainScreen
import app.compose.ComposeLambda2
import app.compose.ComposeLambda
import app.icons.MainActivityActions as ActivityAction
import app.icons.MainActivityCallbacks as ActivityInputAction
import com.evderex.radio.MainActivity
import runtime.RuntimeHelpers
import state.HolderStates

@OptIn(InternalComposeApi::class)
internal class ActivityContent(
    private val activity: MainActivity,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked change bits equal 2 and the composer reports it can skip, the
                // whole body is skipped and the previous output is kept.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The context is cast to Activity below, so this content throws
                    // ClassCastException if it is hosted under a context that is not an Activity.
                    // The apply block makes that context the receiver that is later passed to
                    // mainScreen, Y0_2 and ComposeLambda.
                    composer.consume(LocalContext).apply {
                        val store = activity.store
                        // The collected state starts at false, so the first composition clears the
                        // window flag until keepScreenOn emits true.
                        val keepScreen = RuntimeHelpers.collectAsState(store.keepScreenOn, false, null, composer, 56, 2).value
                        (this as Activity).also {
                            // This runs on every recomposition of this branch, so the window flag
                            // follows each change of the setting.
                            if (keepScreen) {
                                it.window.addFlags(128)
                            } else {
                                it.window.clearFlags(128)
                            }
                        }
                        val currentPosition = HolderStates.observeAsState(EqEnabledState, composer)
                        val showTitle = HolderStates.observeAsState(playback.LoadingState.liveData, composer)
                        val currentPlaylistTitle = HolderStates.observeAsState(TitleState, composer).value
                        // A null title reaches mainScreen as an empty string.
                        val title = currentPlaylistTitle ?: ""
                        val eqEnable = currentPosition.value
                        val showEq = showTitle.value
                        val status = activity.queryState.value
                        val currentScreen = activity.drawerState.value
                        val sharedPrefs = activity.sharedPreferences

                        // Arguments are positional, and the callbacks differ only by their integer
                        // kind. Reordering them or changing a kind number changes which activity
                        // behaviour a slot triggers. The trailing integers are passed to
                        // mainScreen unchanged.
                        mainScreen(
                            this,
                            ComposeLambda2(4, activity),
                            ActivityAction(activity, 4),
                            ActivityAction(activity, 5),
                            ActivityAction(activity, 6),
                            Y0_2(activity, 14, this),
                            ActivityAction(activity, 7),
                            eqEnable,
                            showEq,
                            title,
                            ActivityAction(activity, 8),
                            ActivityInputAction(activity, 3),
                            ActivityAction(activity, 9),
                            ActivityInputAction(activity, 2),
                            ActivityAction(activity, 0),
                            status,
                            currentScreen,
                            activity.stationRepository,
                            ActivityAction(activity, 1),
                            ActivityAction(activity, 2),
                            ComposeLambda(activity, 12, this),
                            sharedPrefs,
                            ActivityAction(activity, 3),
                            composer,
                            8,
                            16777216,
                            64
                        )
                    }
                }
            }

            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both boolean flags are false. The inner ActivityContent reuses the same
                    // activity, so both modes act on one MainActivity.
                    AppTheme(
                        false,
                        false,
                        Y.b_2.b(
                            -1200122765,
                            composer,
                            ActivityContent(activity, 0)
                        ),
                        composer,
                        384
                    )
                }
            }
        }
    }
}
