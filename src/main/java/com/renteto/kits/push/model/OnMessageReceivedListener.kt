/*
 * Callback for incoming push messages, given in the shared RemoteMessage form.
 */
package com.renteto.kits.push.model

interface OnMessageReceivedListener {
    fun onMessageReceived(message: RemoteMessage)
}
