package com.evderex.radio

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates a new MyApplication for every test in one process, while Koin can be started
 * only once per process: the previous test's Koin is stopped before the next application starts.
 * Registered in META-INF/services.
 */
class KoinResetPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
