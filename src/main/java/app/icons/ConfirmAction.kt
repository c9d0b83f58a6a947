/*
 * Shows a snackbar through the repository with the apply-equalizer message and the confirmation
 * text, waits for its result, and runs onConfirm depending on that result.
 */
package app.icons

import M.s2
import android.content.Context
import com.evderex.radio.R
import kotlinx.coroutines.CoroutineScope

internal class ConfirmAction(
    private val repository: s2,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.showSnackbar(
            context.getString(R.string.apply_equalizer),
            context.getString(R.string.equalizer_confirmation)
        )
        // onConfirm runs only when the result's ordinal is 1; any other result does nothing.
        if (result.ordinal == 1) {
            onConfirm()
        }
    }
}
