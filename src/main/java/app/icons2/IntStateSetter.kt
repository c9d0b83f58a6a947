package app.icons2

import core.UnitResult

import functions.NoArgAction

import kotlin.jvm.internal.Lambda

import runtime.ScopeContext

/** Writes [value] into [state]. */
class IntStateSetter(val value: Int, val state: ScopeContext, val variant: Int) : Lambda<Any?>(0), NoArgAction {

    /**
     * Both variants perform the same write; value and state are fixed when the setter is
     * constructed.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> {
            state.value = value
            UnitResult.instance
        }
        else -> {
            state.value = value
            UnitResult.instance
        }
    }
}
