package no.pririrel.donorkort.lokalise

import android.app.Application
import android.content.Context

/**
 * Stand-in for the translation service's context wrapper. No package of that service is served,
 * so the wrapped context is the given one, and it gives the app's bundled strings.
 */
class LokaliseServices(application: Application) {

    fun wrap(context: Context): Context = context
}
