package no.pririrel.donorkort.app.ui.screens.relatives.list

import io.reactivex.Scheduler
import no.pririrel.donorkort.app.ui.Navigator
import no.pririrel.donorkort.app.ui.screens.BasePresenter
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.services.card.CardRepository
import no.pririrel.donorkort.data.services.user.UserRepository

class RelativesListPresenter(
    private val userRepo: UserRepository,
    private val cardRepo: CardRepository,
    private val navigator: Navigator,
    private val uiScheduler: Scheduler
) : BasePresenter<RelativesListPresenter.View>() {

    override fun onAttachView(view: View) {
        super.onAttachView(view)
        // Every profile emission is shown while the view is attached, so relatives added on
        // another screen are listed on return.
        userRepo.getProfile()
            .observeOn(uiScheduler)
            .subscribe { profile -> view.showRelatives(profile.relatives) }
            .unsubscribeOnDetach()
    }

    /**
     * Navigation runs only after the card is created, on uiScheduler.
     */
    fun createCard() {
        cardRepo.createCard()
            .observeOn(uiScheduler)
            .subscribe { navigator.openNext() }
            .unsubscribeOnDetach()
    }

    interface View {

        fun showRelatives(relatives: List<Relative>)
    }
}
