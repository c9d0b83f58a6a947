/*
 * Composable content callback with two modes chosen by kind. Both modes forward stateHolder,
 * content and the composer to the same d_2.e call and differ only in the flags argument.
 */
package app.navigation

import Q.r_2
import Y.a_2
import a0.c_2

class ComposableContentLambda(
    private val stateHolder: c_2,
    private val content: a_2,
    private val changedFlags: Int,
    private val kind: Int): Function2<r_2, Int, Unit> {
    override fun invoke(p1: r_2, p2: Int) {
        if (kind == 0) {
            // skipped when nothing changed and the composer allows skipping
            if ((p2 and 0xb) == 2 && p1.A()) {
                p1.P()
            } else {
                // Example: changedFlags 0x380 shifts right by 3 to 0x70, keeps 0x70 after the
                // mask, and passes 0x78 once bit 0x08 is set; changedFlags 0 passes 0x08.
                com.bumptech.glide.d_2.e(
                    stateHolder,
                    content,
                    p1,
                    ((changedFlags shr 3) and 0x70) or 0x08)
            }
        } else {
            com.bumptech.glide.d_2.e(
                stateHolder,
                content,
                p1,
                Q.d_2.a0(changedFlags or 1))
        }
    }
}
