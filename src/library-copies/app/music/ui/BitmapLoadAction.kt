// Library copies moved out of the build from src/main/java/app/music/ui/BitmapLoadAction.kt; not compiled.
package app.music.ui
import L5.N_2
import android.graphics.Bitmap
import android.os.AsyncTask
import java.util.concurrent.Executor

// Inlined library code (palette Palette.Builder.generate(listener): its AsyncTask run on the thread-pool executor (index 0)) replaced in the program by the real call; moved here as found.
                val bitmaps = arrayOfNulls<Bitmap>(1)
                val task = N_2(paletteBuilder, listener)
                // executeOnExecutor with this pool lets loads run at the same time instead of
                // queuing on the serial executor used by execute(). A new task is made on every
                // call because an AsyncTask can run only once.
                val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
                // This value may be null, since the cast is to Bitmap?. The one-element array is
                // passed either way.
                bitmaps[0] = paletteBuilder.e as Bitmap?
                task.executeOnExecutor(executor, *bitmaps)

// Inlined library code (palette Palette.Builder.generate(listener): its AsyncTask run on the thread-pool executor (index 1)) replaced in the program by the real call; moved here as found.
                val bitmaps = arrayOfNulls<Bitmap>(1)
                val task = N_2(paletteBuilder, listener)
                val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
                bitmaps[0] = paletteBuilder.e as Bitmap?
                task.executeOnExecutor(executor, *bitmaps)
