package app.music.ui

import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

import androidx.media3.session.h1_2


import coil.compose.AsyncImagePainter

import kotlin.jvm.internal.Lambda

/**
 * The two indices differ only in the listener handed to the task, h1_2(11) or h1_2(12).
 */
class BitmapLoadAction(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), (Any?) -> Any?
{
    override fun invoke(
        stateArg: Any?,
    ): Any?
    {
        return when (caseIndex)
        {
            0 ->
            {
                val state = stateArg as AsyncImagePainter.State.Success
                val paletteBuilder = Palette.Builder(state.result.drawable.toBitmap())
                val listener = h1_2(11)
                // Work on the loaded bitmap runs in the background thread pool.
                paletteBuilder.generate(listener)
                Unit
            }

            else ->
            {
                val state = stateArg as AsyncImagePainter.State.Success
                val paletteBuilder = Palette.Builder(state.result.drawable.toBitmap())
                val listener = h1_2(12)
                paletteBuilder.generate(listener)
                Unit
            }
        }
    }

    companion object
    {
        @JvmField
        val bitmapAsyncLoad = BitmapLoadAction(1, 0)
        @JvmField
        val bitmapAsyncLoadAlt = BitmapLoadAction(1, 1)
    }
}
