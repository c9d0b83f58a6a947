/*
 * Creates a Handler for a given looper whose messages are asynchronous where possible. On API 28
 * and later it calls Handler.createAsync by reflection; earlier it looks for the three-argument
 * constructor and passes true, and falls back to a plain Handler when that constructor does not
 * exist.
 */
package app.ui.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerFactory {

    @JvmField
    val DEFAULT_FLAG = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Runs once when the object is first used; the scheduler built for the main looper is not
     * stored.
     */
    init {
        // builds the main-looper scheduler once; a failure is swallowed
        runCatching { HandlerScheduler(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        val cls: Constructor<Handler>
        try {
            cls = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType!!
            )
        } catch (e: NoSuchMethodException) {
            // Without the three-argument constructor the handler is an ordinary synchronous one.
            return Handler(looper)
        }

        return cls.newInstance(looper, null, true)
    }
}
