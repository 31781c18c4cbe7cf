/*
 * Sends caught exceptions to Firebase Crashlytics as the app's Logger, with automatic collection
 * and manual recording both gated by one build-time flag.
 */
package no.pririrel.donorkort.app.services

import com.google.firebase.crashlytics.FirebaseCrashlytics

import no.pririrel.donorkort.app.BuildConfig
import no.pririrel.donorkort.data.services.logging.Logger

class CrashlyticsService : Logger {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    init {
        crashlytics.setCrashlyticsCollectionEnabled(BuildConfig.IS_CRASHLYTICS_ENABLED)
    }

    override fun logException(throwable: Throwable) {

        // When the flag is off, exceptions are dropped without being recorded.
        if (BuildConfig.IS_CRASHLYTICS_ENABLED) {
            crashlytics.recordException(throwable)
        }
    }
}
