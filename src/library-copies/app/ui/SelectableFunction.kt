/*
 * A three-argument lambda whose mode is chosen by the constructor used, with p2 taken as the
 * composer. Mode 0 looks up an interaction source from the composition, reuses or creates
 * interactions, and passes them with enabled, selected, target and source to a selection builder.
 * Mode 1 picks one of four colors from target based on enabled, selected, p1 and an observed
 * state, then returns the animated result. Each branch opens composer groups with V or W and
 * closes every one with r(false) before returning.
 */
package app.ui

import H.d0_2
import H.i0_2

import J0.g_2

import Q.Q0_2
import Q.r_2

import d0.l_2

import colorspace.v_2

import kotlin.jvm.internal.Lambda

import r.c0_2
import r.h0_2
import r.t_2

import v.j_2

// Mode 0 builds a modifier from the composition, mode 1 resolves an animated color.
class SelectableFunction private constructor(
    val mode: Int,
    val target: Any?,
    val enabled: Boolean,
    val selected: Boolean,
    val source: Any?
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * Builds mode 1, keeping the caller's selected value.
     */
    constructor(target: d0_2, enabled: Boolean, selected: Boolean, source: j_2) :
        this(1, target, enabled, selected, source)
    /**
     * Builds mode 0 with selected fixed to true.
     */
    constructor(enabled: Boolean, target: g_2, source: (Boolean) -> Unit) :
        this(0, target, enabled, true, source)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (mode) {
            0 -> {
                val composer = p2 as r_2
                (p3 as Number).toInt()
                // This group is closed by r(false) before the result is returned.
                composer.V(290332169)
                val interactionSource = composer.l(androidx.compose.foundation.d_2.a) as c0_2
                // interactions is null when the source is an h0_2; otherwise the remembered value
                // is used, and t_2.d supplies one when K() returns Q.m_2.a.
                val interactions =
                    if (interactionSource is h0_2) null
                    else composer.K().let { remembered ->
                        if (remembered === Q.m_2.a) t_2.d(composer) else remembered
                    } as j_2
                val result =
                    androidx.compose.foundation.selection.b_2.b(
                        l_2.b,
                        enabled,
                        interactions,
                        interactionSource,
                        selected,
                        target as g_2,
                        source as (Boolean) -> Unit
                    )
                composer.r(false)
                result
            }

            else -> {
                val composer = p2 as r_2
                (p3 as Number).toInt()
                composer.W(697243846)
                val expressionSelected: Boolean =
                    if ((p1 as i0_2) === i0_2.UnfocusedEmpty) false else selected
                val colors: d0_2 = target as d0_2
                composer.W(727091888)
                val state: Q0_2 = o6.e_2.a(source as j_2, composer, 0)
                // Checks run in order: disabled gives r, selected gives s, a true state gives p,
                // and anything else gives q; for example, enabled, not selected and state true
                // gives p.
                val c = if (!enabled) {
                    colors.r
                } else if (expressionSelected) {
                    colors.s
                } else if (state.value as Boolean) {
                    colors.p
                } else {
                    colors.q
                }
                val animateColorAsState = Q.d_2.S(v_2(c), composer)
                composer.r(false)
                // The outer W(697243846) group is closed only after the color has been read.
                v_2((animateColorAsState.value as v_2).a).also { composer.r(false) }
            }
        }
}
