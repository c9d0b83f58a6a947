/*
 * Subclass of the glide c_2 base whose m ignores both arguments and returns a boxed true.
 */
package app.render

import A6.i
import L6.F_2

/** Accepts every element. */
class AlwaysTrueFilter(variant: Int) : com.bumptech.glide.c_2(variant) {
    override fun m(data: F_2, resolver: i): Any = true
}
