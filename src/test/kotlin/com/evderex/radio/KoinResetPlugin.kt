package com.evderex.radio

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.media3.session.MediaSession
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates a new MyApplication and a new main looper for every test in one process, while
 * Koin can be started only once per process, LiveData's executor keeps a handler on the first test's
 * main looper and media3 remembers every session: the previous test's Koin is stopped, the executor
 * made anew and the sessions forgotten before the next application starts. Registered in
 * META-INF/services.
 */
class KoinResetPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
        // media3 keeps every live session in a static map by id: a test that ended without destroying
        // RadioService would make the next test's session id collide.
        MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }
}
