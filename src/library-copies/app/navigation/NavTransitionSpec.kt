/*
 * The kind picks the result: 0 reads the entry's g field, 1 calls B_2.b, and 2 calls B_2.c. Both
 * calls get the same l(700, 0, null, 6) argument and 2.
 */
package app.navigation

import p.B_2

class NavTransitionSpec(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(transition: Any?): Any? {
        return when (kind) {
            0 -> (transition as V2.h_2).g
            1 -> {
                B_2.b(
                    q.d_2.l(700, 0, null, 6), 2)
            }
            else -> {
                // Any kind other than 0 or 1 ends up in this branch.
                B_2.c(
                    q.d_2.l(700, 0, null, 6), 2)
            }
        }
    }
    companion object {
        val entryOf = NavTransitionSpec(0)
        val fadeSpec = NavTransitionSpec(1)
        val slideSpec = NavTransitionSpec(2)
    }
}
