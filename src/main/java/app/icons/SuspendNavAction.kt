/*
 * A suspend wrapper whose invoke calls viewModel.close() from a coroutine.
 */
package app.icons

import M.e0_2

class SuspendNavAction(
    private val viewModel: e0_2
) {
    suspend operator fun invoke() {
        viewModel.close()
    }
}
