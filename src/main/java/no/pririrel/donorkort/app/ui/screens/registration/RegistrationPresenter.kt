/*
 * Presenter behind the registration screen. On attach it pushes the stored profile to the view.
 * After createProfile it tells the navigator to open the next screen. Both results are observed on
 * uiScheduler and registered with unsubscribeOnDetach.
 */
package no.pririrel.donorkort.app.ui.screens.registration

import io.reactivex.Scheduler
import no.pririrel.donorkort.app.ui.Navigator
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.services.user.UserRepository

class RegistrationPresenter(
    private val userRepo: UserRepository,
    private val navigator: Navigator,
    private val uiScheduler: Scheduler
) : BasePresenter<RegistrationPresenter.View>() {

  override fun onAttachView(view: View) {
    super.onAttachView(view)

    userRepo.getProfile().observeOn(uiScheduler).subscribe { profile ->
      view.showProfile(profile)
    }.unsubscribeOnDetach()
  }

  /**
   * The name is not checked here, and openNext runs only once createProfile emits.
   */
  fun createProfile(name: String) {
    userRepo
      .createProfile(name)
      .observeOn(uiScheduler)
      .subscribe {
        navigator.openNext()
      }.unsubscribeOnDetach()
  }

  interface View {
    fun showProfile(profile: Profile)
  }
}
