/*
 * Caches the latest profile for the card widget and asks every placed widget to redraw whenever it
 * changes.
 */
package no.pririrel.donorkort.app.ui.appwidgets.card

import android.content.Context
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.services.user.UserRepository
import java.util.concurrent.TimeUnit

class CardWidgetPresenter(private val context: Context,
                          userRepo: UserRepository) {
    var profile: Profile? = null
        private set

    init {
        userRepo.getProfile()
                .debounce(1, TimeUnit.SECONDS)
                .doOnNext {
                    profile = it
                    CardWidgetProvider.updateWidgets(context)
                }
                .subscribe()
    }
}
