/*
 * Opens the given navigation drawer when invokeSuspend runs inside a coroutine.
 */
package app.icons

import androidx.compose.material3.DrawerState

class OpenSessionCoroutine(
    private val sessionRepo: DrawerState
) {
    suspend fun invokeSuspend() {
        sessionRepo.open()
    }
}
