/*
 * Adapts a Huawei push RemoteMessage to the shared RemoteMessage interface in the same way as the
 * Firebase adapter. Data comes from the Huawei message's dataOfMap, sender and message id pass
 * straight through, and the notification is wrapped on first request and then reused.
 */
package com.renteto.kits.push.model.huawei

import com.huawei.hms.push.RemoteMessage

class HRemoteMessage(private val delegate: RemoteMessage): com.renteto.kits.push.model.RemoteMessage {
    private var notification: HNotification? = null
    /**
     * Marks that the notification lookup has run, so a message without a notification caches null
     * instead of querying the delegate on every call.
     */
    private var notificationInit = false

    override fun getFrom(): String? {
        return delegate.from
    }

    override fun getData(): MutableMap<String, String> {
        return delegate.dataOfMap
    }

    override fun getMessageId(): String? {
        return delegate.messageId
    }

    override fun getNotification(): com.renteto.kits.push.model.RemoteMessage.Notification? {
        if (!notificationInit) {
            notificationInit = true
            notification = delegate.notification?.let { HNotification(it) }
        }

        return notification
    }

    /**
     * Forwards each title and body field unchanged, including localization keys and arguments.
     */
    private class HNotification(private val delegate: RemoteMessage.Notification): com.renteto.kits.push.model.RemoteMessage.Notification {
        override fun getTitle(): String? {
            return delegate.title
        }

        override fun getTitleLocalizationKey(): String? {
            return delegate.titleLocalizationKey
        }

        override fun getTitleLocalizationArgs(): Array<out String?>? {
            return delegate.titleLocalizationArgs
        }

        override fun getBody(): String? {
            return delegate.body
        }

        override fun getBodyLocalizationKey(): String? {
            return delegate.bodyLocalizationKey
        }

        override fun getBodyLocalizationArgs(): Array<out String?>? {
            return delegate.bodyLocalizationArgs
        }
    }
}
