/*
 * Adapts a Firebase RemoteMessage to the shared RemoteMessage interface, so listeners get one type
 * for Firebase and Huawei messages. Sender, data and message id are read straight from the wrapped
 * message, while the notification is wrapped on first request and the same wrapper is returned
 * afterwards.
 */
package com.renteto.kits.push.model.google

import com.google.firebase.messaging.RemoteMessage

class GRemoteMessage(private val delegate: RemoteMessage): com.renteto.kits.push.model.RemoteMessage {
    private var notification: GNotification? = null
    /**
     * Kept apart from notification because null is a valid cached result when the message has no
     * notification; without the flag the lookup would run again on every call.
     */
    private var notificationInit = false

    override fun getFrom(): String? {
        return delegate.from
    }

    override fun getData(): MutableMap<String, String> {
        return delegate.data
    }

    override fun getMessageId(): String? {
        return delegate.messageId
    }

    override fun getNotification(): com.renteto.kits.push.model.RemoteMessage.Notification? {
        if (!notificationInit) {
            notificationInit = true
            notification = delegate.notification?.let { GNotification(it) }
        }

        return notification
    }

    private class GNotification(private val delegate: RemoteMessage.Notification): com.renteto.kits.push.model.RemoteMessage.Notification {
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
