/*
 * Holds the analytics event names as string constants, each spelled exactly like its own name, for
 * passing to AnalyticsService.logEvent.
 */
package no.pririrel.donorkort.data.domain.analytics

/**
 * Internal, so only code in this module can use these names.
 */
internal object Event {
    const val ACCEPTED_TO_BE_DONOR = "ACCEPTED_TO_BE_DONOR"
    const val CREATED_DONORCARD = "CREATED_DONORCARD"
    const val UPGRADED_DONORCARD = "UPGRADED_DONORCARD"
    const val REGISTERED_NAME = "REGISTERED_NAME"
    const val REGISTERED_RELATIVE1 = "REGISTERED_RELATIVE1"
    const val REGISTERED_RELATIVE2 = "REGISTERED_RELATIVE2"
    const val OPENED_SHARED_CARD_DIALOG = "OPENED_SHARED_CARD_DIALOG"
    const val SAVED_DONORCARD_TO_GALLERY = "SAVED_DONORCARD_TO_GALLERY"
    const val SENT_SMS_TO_RELATIVE = "SENT_SMS_TO_RELATIVE"
}
