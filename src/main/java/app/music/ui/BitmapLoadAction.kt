package app.music.ui

import L5.N_2

import android.graphics.Bitmap
import android.os.AsyncTask

import androidx.media3.session.h1_2

import b7.A_2

import java.util.concurrent.Executor

import kotlin.jvm.internal.Lambda

/**
 * The two indices differ only in the listener handed to the task, h1_2(11) or h1_2(12).
 */
class BitmapLoadAction(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), o7.c_2
{
    override fun invoke(
        stateArg: Any?,
    ): Any?
    {
        return when (caseIndex)
        {
            0 ->
            {
                val bitmaps = arrayOfNulls<Bitmap>(1)
                val state = stateArg as j3.h_2
                val paletteBuilder = P0.b_2(F4.a_2.M0(state.b.a))
                val listener = h1_2(11)
                // Work on the loaded bitmap runs in the background thread pool.
                val task = N_2(paletteBuilder, listener)
                // executeOnExecutor with this pool lets loads run at the same time instead of
                // queuing on the serial executor used by execute(). A new task is made on every
                // call because an AsyncTask can run only once.
                val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
                // This value may be null, since the cast is to Bitmap?. The one-element array is
                // passed either way.
                bitmaps[0] = paletteBuilder.e as Bitmap?
                task.executeOnExecutor(executor, *bitmaps)
                A_2.a
            }

            else ->
            {
                val bitmaps = arrayOfNulls<Bitmap>(1)
                val state = stateArg as j3.h_2
                val paletteBuilder = P0.b_2(F4.a_2.M0(state.b.a))
                val listener = h1_2(12)
                val task = N_2(paletteBuilder, listener)
                val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
                bitmaps[0] = paletteBuilder.e as Bitmap?
                task.executeOnExecutor(executor, *bitmaps)
                A_2.a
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
