/*
 * Covers the support screen in the real MainActivity while a station plays. The mail row, the rate
 * row with and without a store to open it, and Exit are each checked; Exit must finish the
 * activity and, once the service hears that the task is gone, stop playback. Handlers are
 * registered in the shadow package manager, and checkActivities then makes unresolved starts fail
 * so the error toast can be reached.
 */
package com.evderex.radio.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.evderex.radio.R
import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.stubServer
import com.evderex.radio.texts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {
    @Test
    fun supportCardMailsRatesOrToastsAndExitEndsTaskAndPlayback() {
        stubServer().use {
            val radio = bindRadioService()
            val activity = launchMain().get()
            activity.idleUntil { "Dune News" in activity.texts() }
            activity.click("Dune News")
            val player = radio.mediaController!!.player
            // playWhenReady on the service's own controller shows that playback has started before
            // the support route opens.
            activity.idleUntil { player.playWhenReady }
            activity.click("Support")
            val mail = activity.getString(R.string.support_write_email)
            val rate = activity.getString(R.string.support_rate_app)
            activity.idleUntil { mail in activity.texts() && rate in activity.texts() }

            // e-mail: a mailto: intent to the support address, where a mail app takes it
            val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
            // A mail app is registered for SENDTO with a mailto scheme and the default category,
            // so the mail intent resolves.
            shadowOf(activity.packageManager).addActivityIfNotPresent(mailApp)
            shadowOf(activity.packageManager).addIntentFilterForActivity(mailApp,
                IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
            activity.click(mail)
            val sent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, sent.action)
            assertEquals("mailto", sent.data!!.scheme)
            // The recipient array must hold exactly the one support address.
            assertArrayEquals(arrayOf("support@mail.example"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL))

            // rate: the store page of this app; with nothing to take it, the toast
            activity.click(rate)
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The store link ends with this app's own package name.
            assertTrue(store.dataString, store.dataString!!.endsWith("details?id=" + activity.packageName))
            // Until here unresolved starts were only recorded; now they throw, so the second tap
            // on rate takes the error path.
            shadowOf(activity.application).checkActivities(true)
            activity.click(rate)
            // The app shows its not-installed toast instead of crashing.
            assertEquals(activity.getString(R.string.error_not_install_app_store), ShadowToast.getTextOfLatestToast())

            // exit: the task finishes; the system then tells the service the task is gone
            activity.click("Exit")
            assertTrue(activity.isFinishing)
            // Robolectric does not remove the task on finish, so the callback is called by hand
            // with a null intent.
            radio.onTaskRemoved(null)
            // Playback stops once the service learns that the task is gone.
            activity.idleUntil { !player.playWhenReady }
        }
    }
}
