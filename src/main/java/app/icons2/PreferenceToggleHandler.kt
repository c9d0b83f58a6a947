/*
 * Runs one of ten setting jobs, chosen by actionType, inside a new CoroutineScope on
 * Dispatchers.IO, so invoke returns before the job finishes. Types 0 and 1 take a Number and pass
 * its Int value; every other type takes a Boolean. The scope is not stored, so nothing here can
 * cancel or await the job, and two quick calls may finish in either order.
 */
package app.icons2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsStore

/**
 * Stores a changed setting value on a background coroutine; [actionType] selects the setting.
 */
class PreferenceToggleHandler(
    private val repo: SettingsStore,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (actionType) {
            0 -> {
                // Any Number is accepted and truncated by toInt, so 3.7 becomes 3. A null or
                // non-Number arg1 makes the cast throw before anything is launched.
                val value = (arg1 as Number).toInt()
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetPortraitColumnsJob(repo, value) }
            }
            1 -> {
                val value = (arg1 as Number).toInt()
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetLandscapeColumnsJob(repo, value) }
            }
            2 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetStationImagesJob(repo, action) }
            }
            3 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetStationImagesSwitchJob(repo, action) }
            }
            4 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetKeepScreenOnJob(repo, action) }
            }
            5 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetKeepScreenOnSwitchJob(repo, action) }
            }
            6 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetAutoplayJob(repo, action) }
            }
            7 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetAutoplaySwitchJob(repo, action) }
            }
            8 -> {
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetFourthToggleJob(repo, action) }
            }
            else -> {
                // Any actionType outside 0 to 8 lands here. SwitchRowsContent passes 9 for its
                // last switch, which reaches this branch.
                val action = arg1 as Boolean
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { SetFourthToggleSwitchJob(repo, action) }
            }
        }
    }
}
