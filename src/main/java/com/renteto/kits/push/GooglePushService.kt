/*
 * Runs as a Firebase messaging service and forwards its callbacks to PushKit: new tokens as plain
 * strings, and incoming messages wrapped in GRemoteMessage.
 */
package com.renteto.kits.push

import com.renteto.kits.push.model.google.GRemoteMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class GooglePushService: FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        PushKit.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        PushKit.onMessageReceived(GRemoteMessage(message))
    }
}
