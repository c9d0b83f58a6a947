/*
 * Navigator registered under "composable" whose new destinations start with the default content. A
 * push first marks both the new entry and the current top of the back stack as transitioning, then
 * adds the entry and clears isNavigating. A pop hands the work to the navigator state and sets
 * isNavigating.
 */
package app.navigation

import Q.T_2
import V2.C_2
import V2.E_2
import V2.F_2

@E_2("composable")
class ComposableNavigator :
    F_2<ComposableDestination>() {

    /**
     * Starts false; pops set it true, and pushes set it false again.
     */
    val isNavigating = Q.d_2.P(false, T_2.g)
    override fun a(): ComposableDestination =
        ComposableDestination(
            this,
            NavigatorContent.defaultContent,
        )

    override fun d(
        entries: List<V2.h_2>,
        options: C_2?
    ) {
        entries.forEach { entry ->
            val navigatorState = b()
            val transitionsInProgress = navigatorState.c
            val backStack = navigatorState.e
            // an entry already transitioning and already on the back stack is left alone
            if ((transitionsInProgress.value as Iterable<*>).any { it === entry } &&
                (backStack.b.value as Iterable<*>).any { it === entry }
            ) {
                return@forEach
            }
            // Read before f(entry) runs, so it is the entry being covered rather than the one
            // being pushed.
            val previousEntry = (backStack.b.value as List<*>).lastOrNull() as V2.h_2?
            // the outgoing entry is marked as transitioning too
            if (previousEntry != null) {
                transitionsInProgress.k(null, (transitionsInProgress.value as Set<*>) + previousEntry)
            }
            transitionsInProgress.k(null, (transitionsInProgress.value as Set<*>) + entry)
            navigatorState.f(entry)
        }
        // Runs once after the loop, even when the list is empty.
        isNavigating.value = false
    }

    override fun e(popUpTo: V2.h_2, saveState: Boolean) {
        b().e(popUpTo, saveState)
        isNavigating.value = true
    }
}
