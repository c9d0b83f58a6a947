/*
 * A four-argument callback that ignores every argument; the companion exposes a shared instance of
 * it.
 */
package app.navigation

import Q.r_2

class NavHostEntryLambda: Function4<p.h_2, V2.h_2, r_2, Int, Unit> {
    override fun invoke(
        p1: p.h_2,
        p2: V2.h_2,
        p3: r_2,
        p4: Int
    ) {
        // emits no content
    }
    companion object {
        val instance = NavHostEntryLambda()
    }
}
