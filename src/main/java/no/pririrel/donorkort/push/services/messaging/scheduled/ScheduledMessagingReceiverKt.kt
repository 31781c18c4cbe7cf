@file:JvmName("ScheduledMessagingReceiverKt")

package no.pririrel.donorkort.push.services.messaging.scheduled

import android.content.Context
import android.content.Intent
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannel
import no.pririrel.donorkort.push.utils.ParcelableUtils

private const val EXTRA_NOTIFICATION_CHANNEL = "notification_channel"

private const val EXTRA_NOTIFICATION_MESSAGE = "notification_message"

internal fun newScheduledMessagingIntent(
    context: Context,
    channel: NotificationChannel,
    notification: Notification
): Intent {
    // The notification id is used as the action so intents for different notifications are not
    // equal. Each then gets its own PendingIntent instead of overwriting another.
    return Intent(context, ScheduledMessagingReceiver::class.java)
        .setAction(notification.id)
        .putExtra(EXTRA_NOTIFICATION_CHANNEL, ParcelableUtils.marshall(channel))
        .putExtra(EXTRA_NOTIFICATION_MESSAGE, ParcelableUtils.marshall(notification))
}
