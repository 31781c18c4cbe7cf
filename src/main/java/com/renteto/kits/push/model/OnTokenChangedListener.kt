/*
 * Callback that receives a new push token as a plain string.
 */
package com.renteto.kits.push.model

interface OnTokenChangedListener {
    fun onNewToken(token: String)
}
