/*
 * A push provider that does nothing: it never supplies a token, reports no id and ignores token
 * deletion.
 */
package com.renteto.kits.push

import com.renteto.kits.push.model.OnTokenChangedListener
import com.renteto.kits.push.model.PushProvider

class EmptyPushProvider: PushProvider() {
    override fun getToken(listener: OnTokenChangedListener) {
        // Nothing
    }

    override fun getId(): String? {
        return null
    }

    override fun deleteToken() {
        // Nothing
    }
}
