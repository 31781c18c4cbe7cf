package com.renteto.kits.push

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.renteto.kits.push.model.OnTokenChangedListener
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneTestRunner::class)
class GooglePushServiceTest {

    /** A message as Firebase delivers it: the sender and the payload's keys. */
    private fun message(from: String, vararg payload: Pair<String, String>) =
        RemoteMessage(Bundle().apply {
            putString("from", from)
            payload.forEach { (key, value) -> putString(key, value) }
        })

    @Test
    fun theDefaultSendersNotificationsAreShownAndTokensPassedOn() {
        val service = Robolectric.buildService(GooglePushService::class.java).create().get()
        val notifications = shadowOf(Phone.app.getSystemService(NotificationManager::class.java))
        val sender = FirebaseApp.getInstance().options.gcmSenderId!!
        val notification = arrayOf("gcm.n.e" to "1", "gcm.n.title" to "Donorkort", "gcm.n.body" to "Talk to your next of kin")

        service.onMessageReceived(message(sender, "reminder" to "1"))
        service.onMessageReceived(message("111111111111", *notification))
        assertTrue(notifications.allNotifications.isEmpty())
        service.onMessageReceived(message(sender, *notification))
        val shown = notifications.allNotifications.single()
        assertEquals("fcm", shown.channelId)
        assertEquals("Donorkort", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Talk to your next of kin", shown.extras.getString(NotificationCompat.EXTRA_TEXT))

        val tokens = mutableListOf<String>()
        PushKit.getProvider().setTokenListener(object : OnTokenChangedListener {
            override fun onNewToken(token: String) {
                tokens += token
            }
        })
        service.onNewToken("token-1")
        assertEquals(listOf("token-1"), tokens)
    }
}
