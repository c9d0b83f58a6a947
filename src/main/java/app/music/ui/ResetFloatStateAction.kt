/*
 * Holds a MutableFloatState given by the caller and writes into it each time it is invoked with an
 * Offset, so anything that reads that state sees the new value. Unlike the other classes here,
 * each instance carries its own state, and there is no shared companion instance.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState

import androidx.compose.ui.geometry.Offset

import kotlin.jvm.internal.Lambda

/**
 * Every caseIndex resets floatState to 0.0f, whatever offset arrives. offsetArg must be an Offset,
 * or the cast throws.
 */
class ResetFloatStateAction(
    @JvmField val floatState: MutableFloatState,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(1), (Any?) -> Unit
{
    override fun invoke(
        offsetArg: Any?,
    ): Unit
    {
        return when (caseIndex)
        {
            0 ->
            {
                val offset = offsetArg as Offset
                floatState.floatValue = 0.0f
                Unit
            }

            1 ->
            {
                val offset = offsetArg as Offset
                floatState.floatValue = 0.0f
                Unit
            }

            else ->
            {
                val offset = offsetArg as Offset
                floatState.floatValue = 0.0f
                Unit
            }
        }
    }
}
