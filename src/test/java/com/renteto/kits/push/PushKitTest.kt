package com.renteto.kits.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.renteto.kits.push.model.OnMessageReceivedListener
import com.renteto.kits.push.model.google.GRemoteMessage
import com.renteto.kits.push.model.google.GooglePushConfig
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class PushKitTest {

    @Test
    fun providersAreChosenByOptionsAndMessagesRoutedBySender() {
        assertTrue(PushKit.getProvider(PushKit.Options.Builder().disableGoogle().build(), Phone.app) is EmptyPushProvider)

        val config = GooglePushConfig("222222222222", "1:222222222222:android:0000000000000000", "AIzaSyA00000000000000000000000000000000")
        val custom = PushKit.getProvider(PushKit.Options.Builder().customGoogle(config).build(), Phone.app)
        assertSame(custom, PushKit.getProvider(PushKit.Options.Builder().customGoogle(config).build(), Phone.app))
        assertNotSame(PushKit.getProvider(), custom)
        assertEquals("222222222222", custom.getId())

        val received = mutableListOf<String?>()
        custom.setMessageListener(object : OnMessageReceivedListener {
            override fun onMessageReceived(message: com.renteto.kits.push.model.RemoteMessage) {
                received += message.messageId
            }
        })
        PushKit.onMessageReceived(GRemoteMessage(RemoteMessage(Bundle().apply {
            putString("from", "222222222222")
            putString("google.message_id", "m-1")
        })))
        assertEquals(listOf("m-1"), received)
    }
}
