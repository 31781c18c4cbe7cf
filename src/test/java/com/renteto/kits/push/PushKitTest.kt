package com.renteto.kits.push

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.renteto.kits.push.model.OnMessageReceivedListener
import com.renteto.kits.push.model.OnTokenChangedListener
import com.renteto.kits.push.model.google.GRemoteMessage
import com.renteto.kits.push.model.google.GooglePushConfig
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import org.json.JSONObject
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

        // Each app's token as Firebase Messaging stores it once registered: key subtype|T|sender|*.
        FirebaseMessaging.getInstance()
        val version = Phone.app.packageManager.getPackageInfo(Phone.app.packageName, 0).longVersionCode.toString()
        val token = { value: String -> JSONObject(mapOf("token" to value, "appVersion" to version, "timestamp" to System.currentTimeMillis())).toString() }
        Phone.app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|${PushKit.getProvider().getId()}|*", token("default-token"))
            .putString("${FirebaseApp.getInstance("222222222222").persistenceKey}|T|222222222222|*", token("custom-token"))
            .commit()
        val tokens = mutableListOf<String>()
        custom.setTokenListener(object : OnTokenChangedListener {
            override fun onNewToken(token: String) {
                tokens += token
            }
        })
        assertEquals("custom-token", Phone.await { tokens.singleOrNull() })
    }
}
