/*
 * Invoking returns the style's alpha when kind is 0, and the style object itself for any other
 * kind.
 */
package app.brush

class BrushStyleSupplier(private val brushStyle: BrushStyleSource, private val kind: Int) :(() ->Any?) {
    override fun invoke(): Any? = when (kind) {
        0 -> brushStyle.alpha
        else -> brushStyle
    }
}
