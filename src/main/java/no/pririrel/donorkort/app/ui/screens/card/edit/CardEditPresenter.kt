/*
 * Fills an attached view with the stored profile once, then saves the edited name and relatives
 * and closes the screen. Both subscriptions deliver on uiScheduler and are passed to
 * unsubscribeOnDetach so that they end with the view.
 */
package no.pririrel.donorkort.app.ui.screens.card.edit

import io.reactivex.Scheduler
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.services.user.UserRepository

class CardEditPresenter(
    private val userRepo: UserRepository,
    private val uiScheduler: Scheduler
) : BasePresenter<CardEditPresenter.View>() {

    override fun onAttachView(view: View) {
        super.onAttachView(view)

        val profileDisposable = userRepo.getProfile().firstOrError()
            .observeOn(uiScheduler)
            .subscribe { view.showProfile(it) }

        unsubscribeOnDetach(profileDisposable)
    }

    fun updateProfile(name: String, relatives: List<Relative>) {
        // A relative is dropped only when its name and phone are both blank, so a relative with
        // just a phone number is kept.
        val filteredRelatives = relatives.filterNot { it.name.isBlank() && it.phone.isBlank() }

        val disposable = userRepo.updateProfile(name, filteredRelatives)
            .observeOn(uiScheduler)
            .subscribe { view?.closeScreen() }

        unsubscribeOnDetach(disposable)
    }

    interface View {
        fun showProfile(profile: Profile)

        fun closeScreen()
    }
}
