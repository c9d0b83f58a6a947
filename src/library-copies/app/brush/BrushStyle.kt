/*
 * Pairs a value with an alpha; brush returns that same value, and size reads v_2.i again on every
 * access.
 */
package app.brush

import colorspace.Q_2
import colorspace.p_2
import colorspace.v_2

data class BrushStyle(val value: Q_2, override val alpha: Float): BrushStyleSource {
    override val brush: p_2
        get(){
            return value
        }

    override val size: Long
        get() = v_2.i
}
