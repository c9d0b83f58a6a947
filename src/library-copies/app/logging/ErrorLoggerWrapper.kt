/*
 * Wraps another d_2 logger so that each exception passed to c reaches that logger unchanged; the
 * constructor chosen only changes what happens while the object is built.
 */
package app.logging

import A.DispatchAction
import D6.j_2
import n.e_2
import t4.g_2
import z6.d_2
import java.util.concurrent.ConcurrentHashMap

class ErrorLoggerWrapper : d_2 {
    @JvmField
    val logger: d_2

    constructor(logger: d_2, templateId: String) {
        this.logger = logger
    }

    // Forwards errors to the wrapped logger
    override fun c(e: Exception) {
        logger.c(e)
    }

    constructor(json: j_2, logger: d_2, reporter: g_2, config: J6.a_2) {
        this.logger = logger
        ConcurrentHashMap<Any, Any>()
        e_2(0)
        LinkedHashMap<Any?, Any?>()
        LinkedHashMap<Any?, Any?>()
        // Runs after logger is assigned, so this instance is already complete when it is handed to
        // b7.a_2.d inside DispatchAction 23.
        b7.a_2.d(DispatchAction(23, this))
    }
}
