/*
 * Sink for named analytics events, such as the Event constants.
 */
package no.pririrel.donorkort.data.services.analytics

interface AnalyticsService {

    fun logEvent(name: String)
}
