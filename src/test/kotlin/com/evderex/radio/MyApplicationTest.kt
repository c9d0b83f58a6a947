package com.evderex.radio

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun applicationStartsKoin() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is MyApplication)
        assertNotNull(GlobalContext.getOrNull())
    }
}
