package no.pririrel.donorkort.app.services

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's side of the data module's analytics: every event goes to Firebase Analytics, without
 * parameters.
 */
class AnalyticsService(context: Context) : no.pririrel.donorkort.data.services.analytics.AnalyticsService {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(name: String) {
        analytics.logEvent(name, null)
    }
}
