package app.icons

import app.material.SessionRepo
import app.material.SessionValue

class OpenSessionCoroutine(
    private val sessionRepo: SessionRepo
) {
    /**
     * Runs sessionRepo's transition to Open inside the caller's coroutine.
     */
    suspend fun invokeSuspend() {
        sessionRepo.animateTo(SessionValue.Open)
    }
}
