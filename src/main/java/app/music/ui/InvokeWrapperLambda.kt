/*
 * Wraps a no-argument action and runs it each time this object is invoked.
 */
package app.music.ui

import kotlin.jvm.internal.Lambda

class InvokeWrapperLambda(
    private val kind: Int,
    private val action: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        action()
    }
}
