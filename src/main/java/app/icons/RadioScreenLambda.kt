/*
 * Holds every input of the main screen and forwards them to mainScreen each time it is invoked
 * with a Composer, so it can serve as a Compose content lambda. Its handlers are
 * MainActivityActions and MainActivityCallbacks instances, so what each button does depends on the
 * kind each was built with. The three stored flag words pass through updateChangedFlags on every
 * call.
 */
package app.icons

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import app.compose.ComposeLambda2 as ItemContent
import app.compose.ComposeLambda as SlotContent
import M.Y0_2 as ShowDialogAction
import app.ui.util.mainScreen
import runtime.RuntimeHelpers.updateChangedFlags
import storage.StationRepository
import ui.DrawerStatus as SearchStatus

class RadioScreenLambda(
    private val context: Context,
    private val viewModel: ItemContent,
    private val onPlay: MainActivityActions,
    private val onPause: MainActivityActions,
    private val onNext: MainActivityActions,
    private val onShowDialog: ShowDialogAction,
    private val onSearch: MainActivityActions,
    private val isDarkTheme: Boolean?,
    private val isLargeLayout: Boolean?,
    private val title: String,
    private val onSelect: MainActivityActions,
    private val onItemClick: MainActivityCallbacks,
    private val onRefresh: MainActivityActions,
    private val onItemLongClick: MainActivityCallbacks,
    private val onSettings: MainActivityActions,
    private val subtitle: String,
    private val drawerState: SearchStatus,
    private val repository: StationRepository,
    private val onBack: MainActivityActions,
    private val onClose: MainActivityActions,
    private val scope: SlotContent,
    private val sharedPreferences: SharedPreferences,
    private val onCreate: MainActivityActions,
    private val flagsPrimary: Int,
    private val flagsSecondary: Int,
    private val flagsTertiary: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Every call passes the same captured values, so the screen's inputs can change only by
     * building a new instance.
     */
    override fun invoke(composer: Composer, changed: Int) {
        mainScreen(
            context, viewModel, onPlay, onPause, onNext, onShowDialog,
            onSearch, isDarkTheme, isLargeLayout, title, onSelect,
            onItemClick, onRefresh, onItemLongClick, onSettings, subtitle,
            drawerState, repository, onBack, onClose, scope, sharedPreferences, onCreate,
            composer,
            updateChangedFlags(flagsPrimary or 1),
            updateChangedFlags(flagsSecondary),
            updateChangedFlags(flagsTertiary)
        )
    }
}
