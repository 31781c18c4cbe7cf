/*
 * Holds the Firebase sender id, app id and API key used to build a separate FirebaseApp.
 */
package com.renteto.kits.push.model.google

class GooglePushConfig(val senderId: String, val appId: String, val apiKey: String)
