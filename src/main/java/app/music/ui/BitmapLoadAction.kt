/*
 * Turns a successful Coil image state into a bitmap and starts asynchronous Palette generation on
 * it, with a CoverPaletteListener receiving the result. The companion keeps one shared instance
 * per index, and CoverCardContent passes them to j3.q_2.d.
 */
package app.music.ui

import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

import app.player.media.CoverPaletteListener
import coil.compose.AsyncImagePainter

import kotlin.jvm.internal.Lambda

/**
 * The two indices differ only in the listener handed to the task, CoverPaletteListener(11) or CoverPaletteListener(12).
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
                // Any state other than AsyncImagePainter.State.Success makes this cast throw
                // ClassCastException.
                val state = stateArg as AsyncImagePainter.State.Success
                val paletteBuilder = Palette.Builder(state.result.drawable.toBitmap())
                val listener = CoverPaletteListener(11)
                // Work on the loaded bitmap runs in the background thread pool.
                paletteBuilder.generate(listener)
                // Returns Unit right away; Palette calls the listener later, once generation has
                // finished.
                Unit
            }

            else ->
            {
                val state = stateArg as AsyncImagePainter.State.Success
                val paletteBuilder = Palette.Builder(state.result.drawable.toBitmap())
                val listener = CoverPaletteListener(12)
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
