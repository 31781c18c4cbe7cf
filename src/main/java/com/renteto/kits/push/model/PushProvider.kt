/*
 * Base class for a push backend that keeps the last token and passes tokens, messages and errors
 * to one listener of each kind. Subclasses fetch tokens in getToken, which feeds notifyNewToken,
 * where null or empty tokens are dropped and the rest are cached and forwarded; failures they
 * report through onError reach the error listener wrapped in a RuntimeException.
 */
package com.renteto.kits.push.model

abstract class PushProvider {
    private var token: String? = null
    private var tokenListener: OnTokenChangedListener? = null

    fun setTokenListener(listener: OnTokenChangedListener?) {
        tokenListener = listener

        // Passing null only clears the listener; otherwise a cached token is replayed at once and
        // a fresh fetch follows, so the same token may arrive twice.
        listener?.let {
            if (token != null) {
                it.onNewToken(token!!)
            }
            getToken(object: OnTokenChangedListener {
                override fun onNewToken(token: String) {
                    notifyNewToken(token)
                }
            })
        }
    }

    fun notifyNewToken(token: String?) {
        if (token != null && token.isNotEmpty()) {
            this.token = token
            tokenListener?.onNewToken(token)
        }
    }

    private var messageListener: OnMessageReceivedListener? = null

    fun setMessageListener(listener: OnMessageReceivedListener?) {
        messageListener = listener
    }

    fun notifyMessageReceived(message: RemoteMessage) {
        messageListener?.onMessageReceived(message)
    }

    private var errorListener: OnPushRegistrationErrorListener? = null

    fun setErrorListener(errorListener: OnPushRegistrationErrorListener?) {
        this.errorListener = errorListener
    }

    protected fun onError(message: String, ex: Exception) {
        errorListener?.onError(RuntimeException(message, ex))
    }

    protected abstract fun getToken(listener: OnTokenChangedListener)

    abstract fun deleteToken()

    abstract fun getId(): String?
}
