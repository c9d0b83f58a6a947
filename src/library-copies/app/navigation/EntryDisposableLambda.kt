/*
 * Each call builds a fresh observer for the entry and passes it to entry.i.D0. It returns the
 * observer wrapped in a B0_2 together with the entry.
 */
package app.navigation

import C.B0_2
import Q.H_2

class EntryDisposableLambda(
    private val entry: V2.h_2,
    private val saveableStateHolder: b0.p_2,
    private val keepState: Boolean) : Function1<H_2, B0_2> {
    override fun invoke(p1: H_2): B0_2 {
        var observer = EntryLifecycleObserver(entry, saveableStateHolder, keepState)
        entry.i.D0(observer)
        return B0_2(entry, 3, observer)
    }
}
