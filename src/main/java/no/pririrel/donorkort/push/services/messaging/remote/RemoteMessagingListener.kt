/*
 * Turns an incoming remote push message into a shown notification by handing its title and body,
 * with the FCM channel, to the remote-messaging presenter.
 */
package no.pririrel.donorkort.push.services.messaging.remote

import android.content.Context
import com.renteto.kits.push.model.OnMessageReceivedListener
import com.renteto.kits.push.model.RemoteMessage
import no.pririrel.donorkort.push.PushServices
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannels

class RemoteMessagingListener(
    private val context: Context
) : OnMessageReceivedListener {

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages without a notification payload, such as data-only ones, are dropped here and
        // show nothing.
        message.notification?.let {
            PushServices.presenters.remoteMessaging().onReceived(
                channel = NotificationChannels.getFcmChannel(context),
                notification = Notification(
                    title = it.title,
                    message = it.body)
            )
        }
    }

}
