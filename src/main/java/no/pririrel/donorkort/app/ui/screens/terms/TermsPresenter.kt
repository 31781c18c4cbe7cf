/*
 * Asks the repository whether the terms were already accepted and, if so, has the view tick its
 * checkbox. acceptTerms stores the acceptance and then opens the next screen on the UI scheduler.
 * Both subscriptions are handed to unsubscribeOnDetach.
 */
package no.pririrel.donorkort.app.ui.screens.terms

import io.reactivex.Scheduler

import no.pririrel.donorkort.app.ui.Navigator
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.services.terms.TermsRepository

/** Terms Business Logic. */
class TermsPresenter(
    private val termsRepo: TermsRepository,
    private val navigator: Navigator,
    private val uiScheduler: Scheduler
) : BasePresenter<TermsPresenter.View>() {

  override fun onAttachView(view: View) {
    super.onAttachView(view)
    val initialState = termsRepo.isTermsAccepted().observeOn(uiScheduler)
    // Only a true result changes the view; false leaves the checkbox as the user set it.
    val subscription = initialState.subscribe { termsAccepted ->
      if (termsAccepted) view.markTermsAccepted()
    }
    unsubscribeOnDetach(subscription)
  }

  fun acceptTerms() {
    val subscription = termsRepo.acceptTerms().observeOn(uiScheduler)
        .subscribe { navigator.openNext() }
    unsubscribeOnDetach(subscription)
  }

  interface View {
    fun markTermsAccepted()
  }
}
