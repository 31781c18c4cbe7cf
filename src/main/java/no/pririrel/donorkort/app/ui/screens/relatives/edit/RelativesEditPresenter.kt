/*
 * Loads the user's relatives for the edit screen and saves edited lists through UserRepository,
 * delivering results on uiScheduler and ending each subscription when the view detaches.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.edit

import io.reactivex.Scheduler
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.services.user.UserRepository

class RelativesEditPresenter(
    private val userRepo: UserRepository,
    private val uiScheduler: Scheduler
) : BasePresenter<RelativesEditPresenter.View>() {

    override fun onAttachView(view: View) {
        super.onAttachView(view)
        userRepo.getProfile()
            .firstOrError()
            .observeOn(uiScheduler)
            .subscribe { user -> view.showRelatives(user.relatives) }
            .unsubscribeOnDetach()
    }

    fun updateRelatives(relatives: List<Relative>) {
        // Rows with both name and phone blank, such as an added but untouched row, are dropped;
        // closeScreen is reached only if a view is still attached.
        userRepo.updateRelatives(relatives.filter { relative -> relative.name.isNotBlank() || relative.phone.isNotBlank() })
            .observeOn(uiScheduler)
            .subscribe { view?.closeScreen() }
            .unsubscribeOnDetach()
    }

    interface View {

        fun showRelatives(relatives: List<Relative>)

        fun closeScreen()
    }
}
