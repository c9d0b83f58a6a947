/*
 * Navigates to one of three routes chosen by kind. Each branch first calls onInvoke with an empty
 * string, then onBefore, then navigates with that route's options.
 */
package app.icons

internal class NavigateAction(
    private val onInvoke: (String) -> Unit,
    private val onBefore: () -> Unit,
    private val navigator: NavControllerHolder,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 goes to settings and kind 1 to timer; any other value goes to support.
        when (kind) {
            0 -> {
                onInvoke("")
                onBefore()
                navigator.navController.navigate("settings", NavOptionsBuilder.settingsNavOptionsBuilder)
            }

            1 -> {
                onInvoke("")
                onBefore()
                navigator.navController.navigate("timer", NavOptionsBuilder.timerNavOptionsBuilder)
            }

            else -> {
                onInvoke("")
                onBefore()
                navigator.navController.navigate("support", NavOptionsBuilder.supportNavOptionsBuilder)
            }
        }
    }
}
