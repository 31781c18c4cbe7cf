/*
 * Saves the keyguard image through the card repository and turns the result into a string-resource
 * message for the View. Results are observed on uiScheduler and the subscription is released on
 * detach. Because view is nullable, a message that arrives while detached is dropped.
 */
package no.pririrel.donorkort.app.ui.screens.tutorial.keyguard

import androidx.annotation.StringRes
import io.reactivex.Scheduler
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.services.AnalyticsService
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.services.card.CardRepository

class TutorialKeyguardPresenter(
    private val cardRepo: CardRepository,
    private val analyticsService: AnalyticsService,
    private val uiScheduler: Scheduler
) : BasePresenter<TutorialKeyguardPresenter.View>() {

    interface View {
        fun showMessage(@StringRes messageId: Int)
    }

    /**
     * Each call starts a new, independent save subscription.
     */
    fun onSaveImageClicked() {
        unsubscribeOnDetach(
            cardRepo.saveKeyguardImage()
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        // Success logs the analytics event and then shows the message. Failure
                        // only shows the failure message, and the error itself is not logged.
                        analyticsService.logEvent("SAVED_DONORCARD_TO_GALLERY")
                        view?.showMessage(R.string.locked_screen_save_picture_success)
                    },
                    { view?.showMessage(R.string.locked_screen_save_picture_failure) }
                )
        )
    }
}
