/*
 * Huawei Mobile Services backend for PushProvider. Each token fetch or deletion runs on a new
 * background thread, reads the app id from the AppGallery Connect config and calls HmsInstanceId
 * with the HCM scope. Failures go to onError, and the provider reports no id.
 */
package com.renteto.kits.push.model.huawei

import android.content.Context

import com.renteto.kits.push.model.OnTokenChangedListener
import com.renteto.kits.push.model.PushProvider
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

class HPushProvider(private val context: Context): PushProvider() {

    override fun getToken(listener: OnTokenChangedListener) {
        Thread {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")

                if (!token.isNullOrEmpty()) {
                    // This runs on the worker thread, so the listener, and through it
                    // notifyNewToken, is called off the main thread.
                    listener.onNewToken(token)
                }
            } catch (ex: Exception) {
                onError("Failed to get Huawei push token", ex)
            }
        }.start()
    }

    override fun deleteToken() {
        Thread {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")

                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
            } catch (ex: ApiException) {
                onError("Failed to invalidate Huawei push token", ex)
            }
        }.start()
    }

    override fun getId(): String? {
        return null
    }
}
