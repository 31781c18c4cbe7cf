/*
 * Callback for push registration failures, which PushProvider wraps in a RuntimeException.
 */
package com.renteto.kits.push.model

interface OnPushRegistrationErrorListener {
    fun onError(ex: Exception)
}
