/*
 * Applies navigation options to an androidx NavOptionsBuilder, with one shared instance per option
 * value held in the companion. Every option sets launchSingleTop and restoreState, and option 0
 * also pops the back stack up to home while keeping home on it.
 */
package app.icons

import kotlin.jvm.internal.Lambda

/**
 * arity goes straight to Lambda, and every companion instance passes 1, matching invoke's single
 * builder parameter.
 */
class NavOptionsBuilder(
    arity: Int,
    private val option: Int
) : Lambda<Unit>(arity), (androidx.navigation.NavOptionsBuilder) -> Unit {

    companion object {
        @JvmField
        val homeOptionsBuilder = NavOptionsBuilder(1, 0)

        @JvmField
        val settingsNavOptionsBuilder = NavOptionsBuilder(1, 1)

        @JvmField
        val timerNavOptionsBuilder = NavOptionsBuilder(1, 2)

        @JvmField
        val supportNavOptionsBuilder = NavOptionsBuilder(1, 3)
    }

    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        // Any option other than 0, 1 or 2, including negatives and values above 3, takes the else
        // branch.
        when (option) {
            0 -> {
                // Pop up to the home destination, keeping it on the stack
                require(!"home".isBlank()) { "Cannot pop up to an empty route" }
                // Only option 0 pops up to home; options 1 to 3 set launchSingleTop and restoreState alone.
                builder.popUpTo("home") { inclusive = false }
                builder.launchSingleTop = true
                builder.restoreState = true
            }

            1 -> {
                builder.launchSingleTop = true
                builder.restoreState = true
            }

            2 -> {
                builder.launchSingleTop = true
                builder.restoreState = true
            }

            else -> {
                builder.launchSingleTop = true
                builder.restoreState = true
            }
        }
    }
}
