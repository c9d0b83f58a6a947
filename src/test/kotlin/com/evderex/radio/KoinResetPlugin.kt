package com.evderex.radio

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates a new MyApplication and a new main looper for every test in one process, while
 * Koin can be started only once per process and LiveData's executor keeps a handler on the first
 * test's main looper: the previous test's Koin is stopped and the executor made anew before the next
 * application starts. Registered in META-INF/services.
 */
class KoinResetPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
    }
}
