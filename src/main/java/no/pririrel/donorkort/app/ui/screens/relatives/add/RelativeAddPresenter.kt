/*
 * Saves a new relative through the repository and, once that completes, opens the next screen and
 * closes the view on the UI scheduler. The subscription is tied to the view's lifetime through
 * unsubscribeOnDetach.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.add

import io.reactivex.Scheduler
import no.pririrel.donorkort.app.ui.Navigator
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.services.user.UserRepository

class RelativeAddPresenter(
        private val userRepo: UserRepository,
        private val navigator: Navigator,
        private val uiScheduler: Scheduler)
    : BasePresenter<RelativeAddPresenter.View>() {

    fun onAddRelativeClicked(name: String, phone: String) =
            userRepo.addRelative(Relative(name = name, phone = phone))
                    .observeOn(uiScheduler)
                    .subscribe {
                        navigator.openNext()
                        // view is nullable, so closing is skipped when no view is attached.
                        view?.closeScreen()
                    }
                    .let { unsubscribeOnDetach(it) }

    interface View {
        fun closeScreen()
    }
}
