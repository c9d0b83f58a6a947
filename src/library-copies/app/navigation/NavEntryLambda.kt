/*
 * A three-argument callback that does nothing; the companion holds one shared instance of it.
 */
package app.navigation

import Q.r_2

class NavEntryLambda: Function3<V2.h_2, r_2, Int, Unit> {
    override fun invoke(p1: V2.h_2, p2: r_2, p3: Int) {
        // emits no content
    }
    companion object {
        val instance = NavEntryLambda();
    }

}
