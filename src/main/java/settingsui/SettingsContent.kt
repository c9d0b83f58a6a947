/*
 * Fills the settings LazyColumn with four items: three switch rows built by SwitchRow, then one
 * item that hands the columns section to SettingsScreenContent. Each switch row reads one State
 * for display. It passes one type number to PreferenceToggleHandler for the row click and another
 * to SwitchRowsContent for the switch itself.
 */
package settingsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.icons2.IconSet
import app.icons2.PreferenceToggleHandler
import app.icons2.SettingsScreenContent
import app.icons2.SwitchRowsContent
import settings.SettingsStore

/**
 * The settings list: the station images, keep-screen-on and autoplay switch rows, then the columns
 * section. A row's click and its switch store the opposite of the shown value.
 */
class SettingsContent(
    private val colors: ListItemColors,
    private val autoplay: State<Any?>,
    private val settings: SettingsStore,
    private val switchColors: SwitchColors,
    private val portraitDialogShown: MutableState<Any?>,
    private val landscapeDialogShown: MutableState<Any?>,
    private val portraitColumns: State<Any?>,
    private val landscapeColumns: State<Any?>,
    private val stationImages: State<Any?>,
    private val keepScreenOn: State<Any?>,
    private val fourthSwitch: State<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The row click uses clickType and the trailing switch uses switchType. Here these are 2
        // and 0, then 4 and 1, then 6 and 2 in the next two rows.
        scope.item { SwitchRow(IconSet.stationImagesTitle, IconSet.stationImagesSummary, IconSet.filledImageIcon, stationImages, 0, 2) }
        scope.item { SwitchRow(IconSet.keepScreenOnTitle, IconSet.keepScreenOnSummary, IconSet.screenLockPortraitIcon, keepScreenOn, 1, 4) }
        // With no summary, supportingContent stays null, so this row has no supporting line.
        scope.item { SwitchRow(IconSet.autoplayTitle, null, IconSet.playCircleIcon, autoplay, 2, 6) }
        scope.item {
            // The column states are cast to MutableState because SettingsScreenContent takes
            // mutable states. It gets the dialog flags together with them.
            @Suppress("UNCHECKED_CAST")
            SettingsScreenContent(
                portraitDialogShown, colors, landscapeDialogShown, portraitColumns as MutableState<Any?>,
                landscapeColumns as MutableState<Any?>
            ).invoke(this, currentComposer, 0)
        }
    }

    /**
     * Builds one ListItem. The headline, summary and icon IconSets are invoked as composables with
     * the current composer.
     */
    @Composable
    private fun SwitchRow(headline: IconSet, supporting: IconSet?, leading: IconSet, checked: State<Any?>, switchType: Int, clickType: Int) {
        // The click reads checked.value when it fires, casts it to Boolean and stores the
        // negation. A stale or non-Boolean value would break this step.
        ListItem(
            headlineContent = { headline.invoke(currentComposer, 0) },
            modifier = Modifier.clickable { PreferenceToggleHandler(settings, clickType).invoke(!(checked.value as Boolean)) },
            supportingContent = supporting?.let { { it.invoke(currentComposer, 0) } },
            leadingContent = { leading.invoke(currentComposer, 0) },
            trailingContent = {
                @Suppress("UNCHECKED_CAST")
                SwitchRowsContent(switchColors, checked as MutableState<Any?>, settings, switchType).invoke(currentComposer, 0)
            },
            colors = colors
        )
    }
}
