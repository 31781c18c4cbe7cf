package no.pririrel.donorkort.data.services.analytics

internal interface AnalyticsService {

    fun logEvent(name: String)
}
