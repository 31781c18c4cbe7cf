/*
 * Forwards each scheduled notification decoded by the broadcast receiver straight to the
 * notification manager, which ensures the channel exists and posts it under the notification's id.
 */
package no.pririrel.donorkort.push.services.messaging.scheduled

import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannel
import no.pririrel.donorkort.push.services.notification.NotificationManager

class ScheduledMessagingPresenter(
    private val notificationManager: NotificationManager
) {

    fun onReceived(channel: NotificationChannel, notification: Notification) {
        notificationManager.showNotification(channel, notification)
    }

}
