package app.music.ui

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

import b7.A_2

import kotlin.jvm.internal.Lambda

/**
 * Every caseIndex resets floatState to 0.0f, whatever offset arrives. offsetArg must be a j0.c_2,
 * or the cast throws.
 */
class ResetFloatStateAction(
    @JvmField val floatState: ParcelableSnapshotMutableFloatState,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), o7.c_2
{
    override fun invoke(
        offsetArg: Any?,
    ): Any?
    {
        return when (caseIndex)
        {
            0 ->
            {
                val offset = (offsetArg as j0.c_2).a
                floatState.h(0.0f)
                A_2.a
            }

            1 ->
            {
                val offset = (offsetArg as j0.c_2).a
                floatState.h(0.0f)
                A_2.a
            }

            else ->
            {
                val offset = (offsetArg as j0.c_2).a
                floatState.h(0.0f)
                A_2.a
            }
        }
    }
}
