/*
 * Posts notifications and schedules delayed ones. Construction creates the FCM channel.
 * showNotification ensures the given channel, builds a notification that reopens the app's launch
 * activity, and posts it tagged with the notification id. scheduleNotification sets an alarm whose
 * broadcast reaches ScheduledMessagingReceiver, which comes back through the scheduled presenter
 * into showNotification.
 */
package no.pririrel.donorkort.push.services.notification

import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import no.pririrel.donorkort.push.R
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannel
import no.pririrel.donorkort.push.domain.NotificationChannels
import no.pririrel.donorkort.push.domain.asFrameworkImpl
import no.pririrel.donorkort.push.services.messaging.scheduled.newScheduledMessagingIntent
import android.app.NotificationManager as FrameworkNotificationManager

class NotificationManager(
    private val context: Context
) {

    /**
     * Both system services are fetched on first use, and the !! throws if the platform returns
     * none.
     */
    private val alarm by lazy {
        ContextCompat.getSystemService(context, AlarmManager::class.java)!!
    }
    private val manager by lazy {
        ContextCompat.getSystemService(context, FrameworkNotificationManager::class.java)!!
    }

    /**
     * On API 26 and up this touches the framework manager at once, so construction already needs
     * the notification service.
     */
    init {
        ensureNotificationChannel(NotificationChannels.getFcmChannel(context))
    }

    @Suppress("unused")
    fun scheduleNotification(
        channel: NotificationChannel,
        notification: Notification,
        delayMs: Long
    ) {
        // The delay is added to the time since boot, e.g. delayMs 60000 fires about one minute
        // from now; ELAPSED_REALTIME does not wake a sleeping device.
        val time = SystemClock.elapsedRealtime() + delayMs
        val intent = newScheduledMessagingIntent(context, channel, notification)
        // Scheduling again for the same notification id matches the same PendingIntent, so
        // FLAG_UPDATE_CURRENT swaps its extras and the earlier alarm is replaced.
        alarm.set(
            AlarmManager.ELAPSED_REALTIME, time,
            PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    fun showNotification(channel: NotificationChannel, notification: Notification) {
        ensureNotificationChannel(channel)
        val pendingIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                // A per-notification action keeps each content PendingIntent separate; with no
                // launch intent, the notification gets no tap action.
                action = notification.id
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            ?.let {
                PendingIntent.getActivity(
                    context, 0, it,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        val builder = NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(R.drawable.push_notification_icon)
            .setContentIntent(pendingIntent)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setTicker(notification.message)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notification.message)
            ).apply {
                @ColorInt
                val backgroundColor = ContextCompat.getColor(context, R.color.push_notification_color)
                setColor(backgroundColor)
            }
        // Posting again with the same tag and id 0 replaces a notification already shown for that
        // notification id.
        manager.notify(notification.id, 0, builder.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun ensureNotificationChannel(channel: NotificationChannel) {
        // Channels exist only from Android O on; creating one that already exists leaves the
        // settings the user changed in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel.asFrameworkImpl())
        }
    }

}
