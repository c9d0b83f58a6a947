/*
 * A zero-argument function that does nothing and returns Unit, shared through one instance.
 */
package app.music.ui

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int) : Lambda<Any?>(arity), () -> Any?
{
    override fun invoke(): Any?
    {
        return Unit
    }

    companion object
    {
        @JvmField
        val instance = EmptyAction(0)
    }
}
