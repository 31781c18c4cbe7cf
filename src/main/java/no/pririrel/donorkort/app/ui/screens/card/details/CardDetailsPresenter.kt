/*
 * Drives the card details screen. On attach it subscribes to the user's profile and passes each
 * emission to the view on uiScheduler. On share it asks the card repository to draw an image file,
 * logs an event and hands the file to the view. Both subscriptions are registered through
 * unsubscribeOnDetach.
 */
package no.pririrel.donorkort.app.ui.screens.card.details

import io.reactivex.Scheduler
import java.io.File
import no.pririrel.donorkort.app.services.AnalyticsService
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.services.card.CardRepository
import no.pririrel.donorkort.data.services.user.UserRepository

class CardDetailsPresenter(
    private val userRepo: UserRepository,
    private val cardRepo: CardRepository,
    private val analyticsService: AnalyticsService,
    private val uiScheduler: Scheduler
) : BasePresenter<CardDetailsPresenter.View>() {

    override fun onAttachView(view: View) {
        super.onAttachView(view)

        userRepo
                .getProfile()
                .observeOn(uiScheduler)
                .subscribe {
                    view.showProfile(it)
                }
                .unsubscribeOnDetach()
    }

    fun onInformRelativesClicked() {
        analyticsService.logEvent("SENT_SMS_TO_RELATIVE")
    }

    fun onShareCardClicked() {
        cardRepo.drawShareImage()
            .observeOn(uiScheduler)
            .subscribe { file ->
                analyticsService.logEvent("OPENED_SHARED_CARD_DIALOG")
                // Reads the nullable view property rather than a captured reference, so nothing is
                // shared if no view is set when the file arrives.
                view?.shareCard(file)
            }
            .unsubscribeOnDetach()
    }

    interface View {
        fun showProfile(profile: Profile)
        fun shareCard(file: File)
    }
}
