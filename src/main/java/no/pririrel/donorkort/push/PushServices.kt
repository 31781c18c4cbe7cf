package no.pririrel.donorkort.push

import android.content.Context

import com.renteto.kits.push.PushKit

import no.pririrel.donorkort.push.services.messaging.remote.RemoteMessagingListener
import no.pririrel.donorkort.push.services.messaging.remote.RemoteMessagingPresenter
import no.pririrel.donorkort.push.services.messaging.scheduled.ScheduledMessagingPresenter
import no.pririrel.donorkort.push.services.notification.NotificationManager

/**
 * Service locator for notifications and push messages. Everything is built lazily on first read,
 * and all of it depends on init() having run.
 */
object PushServices {

    // Application

    private lateinit var context: Context

    /**
     * Call exactly once, before any service or presenter is read; a second call fails the check
     * with IllegalStateException. Remote messages from the default push provider are shown from
     * then on.
     */
    fun init(context: Context) {
        checkNotInitialized()
        this.context = context.applicationContext
        PushKit.getProvider().setMessageListener(RemoteMessagingListener(this.context))
    }

    private fun checkNotInitialized() {
        check(!this::context.isInitialized)
    }

    // Services

    val notificationManager: NotificationManager by lazy {
        NotificationManager(context)
    }

    // Presenters

    class Presenters {
        /**
         * Each factory builds a new presenter on every call, all sharing one notificationManager.
         */
        fun remoteMessaging() = RemoteMessagingPresenter(notificationManager)

        fun scheduledMessaging() = ScheduledMessagingPresenter(notificationManager)
    }

    val presenters: Presenters = Presenters()
}
