/*
 * Exposes terms acceptance as Rx streams over TermsPreferences, with each preference access on the
 * injected I/O scheduler; accepting also logs an analytics event.
 */
package no.pririrel.donorkort.data.services.terms

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import no.pririrel.donorkort.data.domain.analytics.Event
import no.pririrel.donorkort.data.extensions.toCompletable
import no.pririrel.donorkort.data.extensions.toSingle
import no.pririrel.donorkort.data.services.analytics.AnalyticsService
import no.pririrel.donorkort.data.services.terms.prefs.TermsPreferences

class TermsRepository(
        private val prefs: TermsPreferences,
        private val analyticsService: AnalyticsService,
        private val ioScheduler: Scheduler
) {

    fun acceptTerms(): Completable {
        // The event sits in doOnComplete, so it is logged only after the flag has been written; a
        // failed write logs nothing.
        return { prefs.isTermsAccepted = true }.toCompletable()
                .subscribeOn(ioScheduler)
                .doOnComplete { analyticsService.logEvent(Event.ACCEPTED_TO_BE_DONOR) }
    }

    fun isTermsAccepted(): Single<Boolean> {
        // An unset flag reads as null, which maps to false, so nothing stored means terms are not
        // accepted.
        return { prefs.isTermsAccepted ?: false }.toSingle()
                .subscribeOn(ioScheduler)
    }

}
