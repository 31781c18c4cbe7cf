/*
 * Waits 1500 milliseconds after a view attaches, then, on the UI scheduler, opens the next screen
 * through the navigator and closes the splash view. The timer subscription is handed to
 * unsubscribeOnDetach.
 */
package no.pririrel.donorkort.app.ui.screens.splash

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import no.pririrel.donorkort.app.ui.Navigator
import no.pririrel.donorkort.app.ui.screens.BasePresenter

/** Splash Business Logic. */
class SplashPresenter(
    private val navigator: Navigator,
    private val uiScheduler: Scheduler
) : BasePresenter<SplashPresenter.View>() {

  override fun onAttachView(view: View) {
    super.onAttachView(view)
    val delay = Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(uiScheduler)
    val subscription = delay.subscribe {
      // Navigation comes before closeScreen, so the next screen is requested before the splash
      // Activity finishes.
      navigator.openNext()
      view.closeScreen()
    }
    unsubscribeOnDetach(subscription)
  }

  interface View {
    fun closeScreen()
  }
}
