package no.pririrel.donorkort.push.services.messaging.scheduled

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import no.pririrel.donorkort.push.PushServices
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannel
import no.pririrel.donorkort.push.utils.ParcelableUtils

class ScheduledMessagingReceiver : BroadcastReceiver() {

    /**
     * Receives the broadcast set up by scheduleNotification. If either extra is missing, the
     * broadcast is dropped and nothing is shown.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Extra keys must match those written by newScheduledMessagingIntent
        val notificationChannel = intent.getByteArrayExtra("notification_channel")?.let {
            // Each creator must match the type that was marshalled under that key.
            ParcelableUtils.unmarshall(it, NotificationChannel.CREATOR)
        } ?: return
        val notification = intent.getByteArrayExtra("notification_message")?.let {
            ParcelableUtils.unmarshall(it, Notification.CREATOR)
        } ?: return
        PushServices.presenters.scheduledMessaging().onReceived(notificationChannel, notification)
    }

}
