/*
 * Forwards each remote notification, unchanged, to the notification manager for display; the
 * listener reaches it through PushServices, and the manager ensures the channel before posting.
 */
package no.pririrel.donorkort.push.services.messaging.remote

import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannel
import no.pririrel.donorkort.push.services.notification.NotificationManager

class RemoteMessagingPresenter(
    private val notificationManager: NotificationManager
) {

    fun onReceived(channel: NotificationChannel, notification: Notification) {
        notificationManager.showNotification(channel, notification)
    }

}
