package app.icons

import M.q2_2
import M.s2
import android.content.Context
import com.evderex.radio.R
import kotlinx.coroutines.CoroutineScope

internal class ConfirmAction(
    private val repository: s2,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the confirmation dialog returns a result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dialogInfo = q2_2(
            context.getString(R.string.apply_equalizer),
            context.getString(R.string.equalizer_confirmation)
        )
        val result = repository.a(dialogInfo)
        // Only the result with ordinal 1 runs onConfirm. Every other outcome does nothing.
        if (result.ordinal == 1) {
            onConfirm()
        }
    }
}
