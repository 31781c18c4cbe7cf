/*
 * Firebase Cloud Messaging backend for PushProvider. Without a config it uses the default
 * FirebaseApp and takes that app's sender id as the provider id; with a config it builds a
 * separate named FirebaseApp from the given sender id, app id and API key and uses the sender id
 * as the id. Token fetch and deletion then run against that app's FirebaseMessaging instance.
 */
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
    private val app: FirebaseApp

    init {
        // Apps are named by sender id, so each sender id can be initialized only once per process;
        // FirebaseApp rejects a name that is already in use.
        this.id = if (config == null) {
            app = FirebaseApp.getInstance()
            app.options.gcmSenderId
        } else {
            val options = FirebaseOptions.Builder()
                .setGcmSenderId(config.senderId)
                .setApplicationId(config.appId)
                .setApiKey(config.apiKey)
                .build()
            app = FirebaseApp.initializeApp(context, options, config.senderId)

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
        // This reads the FirebaseMessaging instance of this provider's app. Only a successful
        // non-null result reaches the listener.
        app.get(FirebaseMessaging::class.java).token
            .addOnSuccessListener {
                if (it != null) {
                    listener.onNewToken(it)
                }
            }
    }

    /**
     * Deletes the messaging token and, as a separate step, the Firebase installation of this app;
     * only the installation result is logged.
     */
    override fun deleteToken() {
        app.get(FirebaseMessaging::class.java).deleteToken()

        FirebaseInstallations.getInstance(app).delete().addOnCompleteListener { task ->
            if (task.isSuccessful)
                Log.d("FirebaseInstallations", "Installation deleted")
            else
                Log.e("FirebaseInstallations", "Unable to delete Installation")
        }
    }
}
