package app.music.ui

import b7.A_2

import kotlin.jvm.internal.Lambda

/**
 * With arity 0, this callback only returns the unit value.
 */
class EmptyAction(arity: Int) : Lambda<Any?>(arity), o7.a_2
{
    override fun invoke(): Any?
    {
        return A_2.a
    }

    companion object
    {
        @JvmField
        val instance = EmptyAction(0)
    }
}
