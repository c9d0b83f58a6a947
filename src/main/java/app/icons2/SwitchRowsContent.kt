package app.icons2

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import settings.SettingsStore

/**
 * Composable content drawing a switch bound to a stored setting; [actionType] selects the setting.
 */
class SwitchRowsContent(
    private val colors: SwitchColors,
    private val checkedState: MutableState<Any?>,
    private val repo: SettingsStore,
    private val actionType: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(arg1: Composer, arg2: Int) {
        // 0xB keeps bits 0, 1 and 3 of arg2; drawing is skipped only when they equal 2 and
        // arg1.skipping is true.
        if ((arg2 and 0xB) != 2 || !arg1.skipping) {
            // Maps 0, 1, 2 to handler types 3, 5, 7; any other value gives 9, which falls into the
            // handler's else branch.
            val handlerType = when (actionType) {
                0 -> 3
                1 -> 5
                2 -> 7
                else -> 9
            }
            androidx.compose.material3.a_2.a(
                checkedState.value as Boolean,
                PreferenceToggleHandler(repo, handlerType),
                null,
                null,
                false,
                colors,
                null,
                arg1,
                0,
                92
            )
        } else {
            arg1.skipToGroupEnd()
        }
    }
}
