package com.renteto.kits.push.model.google

import android.content.Context
import android.util.Log

import com.renteto.kits.push.model.OnTokenChangedListener
import com.renteto.kits.push.model.PushProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class GPushProvider(context: Context, config: GooglePushConfig?): PushProvider() {
    private var id: String?

    init {
        // Without a config, the id comes from the default FirebaseApp, which must already be
        // initialized. With a config, a separate app named after the sender id is created, so
        // building twice with the same config fails because the name is taken.
        this.id = if (config == null) {
            FirebaseApp.getInstance().options.gcmSenderId
        } else {
            val options = FirebaseOptions.Builder()
                .setGcmSenderId(config.senderId)
                .setApplicationId(config.appId)
                .setApiKey(config.apiKey)
                .build()
            FirebaseApp.initializeApp(context, options, config.senderId)

            config.senderId
        }
    }

    override fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    override fun getToken(listener: OnTokenChangedListener) {
        // This reads the default FirebaseMessaging instance, not the named app created above. Only
        // a successful non-null result reaches the listener.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {
                if (it != null) {
                    listener.onNewToken(it)
                }
            }
    }

    override fun deleteToken() {
        FirebaseMessaging.getInstance().deleteToken()

        // The outcome is only logged, and callers get no result.
        FirebaseInstallations.getInstance().delete().addOnCompleteListener { task ->
            if (task.isSuccessful)
                Log.d("FirebaseInstallations", "Installation deleted")
            else
                Log.e("FirebaseInstallations", "Unable to delete Installation")
        }
    }
}
