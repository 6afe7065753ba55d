/*
 * Checks two things after Journey.home(). First, the push SDK reports itself launched with
 * NotificareReceiver as its intent receiver. Second, an opened message that carries a
 * notificationUrl entry becomes an ACTION_VIEW intent for exactly that URL. The receiver is built
 * by reflection from the class the SDK reports, so the check follows whatever receiver is actually
 * registered.
 */
package com.velvira.ANWBWegenwacht.application.notifications

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import re.notifica.Notificare
import re.notifica.model.NotificareNotification
import testsupport.Journey
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun withConsentPushIsLaunchedAndAnOpenedMessageOpensItsUrl() {
        Journey.home()
        val push = Notificare.shared()
        assertTrue(push.isLaunched)
        assertEquals(NotificareReceiver::class.java, push.intentReceiver)
        // the SDK hands an opened message to the app's receiver
        val receiver = push.intentReceiver.getDeclaredConstructor().newInstance()
        receiver.onRemoteMessageOpened(NotificareNotification("n1", mapOf("notificationUrl" to "https://wegenwacht.example/nieuws")), null, null, null)
        // The receiver runs outside any activity, so its started intent is read from the
        // application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://wegenwacht.example/nieuws", opened.dataString)
    }
}
