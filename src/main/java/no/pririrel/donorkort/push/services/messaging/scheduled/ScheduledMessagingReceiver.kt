/*
 * Builds and receives the broadcast used for delayed notifications: newScheduledMessagingIntent
 * packs a channel and a notification into byte-array extras, an alarm later delivers that intent
 * to the receiver, and the receiver unpacks both and passes them to the scheduled-messaging
 * presenter.
 */
package no.pririrel.donorkort.push.services.messaging.scheduled

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import no.pririrel.donorkort.push.PushServices
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannel
import no.pririrel.donorkort.push.utils.ParcelableUtils

private const val EXTRA_NOTIFICATION_CHANNEL = "notification_channel"

private const val EXTRA_NOTIFICATION_MESSAGE = "notification_message"

class ScheduledMessagingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Extra keys must match those written by newScheduledMessagingIntent
        val notificationChannel = intent.getByteArrayExtra(EXTRA_NOTIFICATION_CHANNEL)?.let {
            ParcelableUtils.unmarshall(it, NotificationChannel.CREATOR)
        } ?: return
        val notification = intent.getByteArrayExtra(EXTRA_NOTIFICATION_MESSAGE)?.let {
            ParcelableUtils.unmarshall(it, Notification.CREATOR)
        } ?: return
        PushServices.presenters.scheduledMessaging().onReceived(notificationChannel, notification)
    }

}

internal fun newScheduledMessagingIntent(
    context: Context,
    channel: NotificationChannel,
    notification: Notification
): Intent {
    return Intent(context, ScheduledMessagingReceiver::class.java)
        .setAction(notification.id)
        .putExtra(EXTRA_NOTIFICATION_CHANNEL, ParcelableUtils.marshall(channel))
        .putExtra(EXTRA_NOTIFICATION_MESSAGE, ParcelableUtils.marshall(notification))
}
