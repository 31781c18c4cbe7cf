/*
 * Works out which screen the app should show next and opens it from whichever activity is
 * currently started. It keeps two pieces of state: the latest profile from the user repository
 * stream, and the started activity, which lifecycle callbacks track. openNext combines the
 * terms-accepted and card-created results, switches to the UI scheduler and picks a back stack of
 * intents. It then starts that stack, finishes the old task affinity and fades between them. If no
 * activity is started, openNext does nothing.
 */
package no.pririrel.donorkort.app.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import no.pririrel.donorkort.app.ui.screens.card.details.newCardDetailsIntent
import no.pririrel.donorkort.app.ui.screens.registration.newRegistrationIntent
import no.pririrel.donorkort.app.ui.screens.relatives.add.newRelativeAddIntent
import no.pririrel.donorkort.app.ui.screens.relatives.list.newRelativesListIntent
import no.pririrel.donorkort.app.ui.screens.terms.newTermsIntent
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.services.card.CardRepository
import no.pririrel.donorkort.data.services.terms.TermsRepository
import no.pririrel.donorkort.data.services.user.UserRepository

class Navigator(application: Application,
                private val termsRepo: TermsRepository,
                userRepo: UserRepository,
                private val cardRepo: CardRepository,
                private val uiScheduler: Scheduler) {
    /**
     * Stays null until getProfile first emits, and openNext's else branch then sends the user to
     * terms and registration.
     */
    private var profile: Profile? = null
    /**
     * Only cleared when the same activity stops, so when A opens B, B's start replaces A before
     * A's stop runs, and A's stop leaves B in place.
     */
    private var topActivity: Activity? = null

    init {
        // Each emission overwrites the cached profile, so openNext always reads the most recent
        // one.
        userRepo.getProfile()
                .doOnNext { profile = it }
                .subscribe()

        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                topActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                topActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {
                if (topActivity == activity) {
                    topActivity = null
                }
            }
        })
    }

    fun openNext() {
        // Taken before the async zip, so the stack is started from the activity that was on top
        // when openNext was called.
        val activity = topActivity ?: return

        zipWith(termsRepo.isTermsAccepted(), cardRepo.isCardCreated())
                .observeOn(uiScheduler)
                .doOnSuccess {
                    val (termsAccepted, cardCreated) = it
                    val profile = profile
                    val intents = mutableListOf<Intent>()
                    // Branch order matters; for example, unaccepted terms show only the terms
                    // screen whatever the profile holds.
                    when {
                        !termsAccepted -> {
                            intents += newTermsIntent(activity)
                        }
                        // A profile with relatives and a created card goes straight to card
                        // details.
                        profile != null && !profile.relatives.isEmpty() && cardCreated -> {
                            intents += newCardDetailsIntent(activity)
                        }
                        profile != null -> {
                            // With no relatives, the stack is terms, then registration, then
                            // relative add, and relative add ends up on top. With relatives but no
                            // card, the stack is the relatives list alone.
                            if (profile.relatives.isEmpty()) {
                                intents += newTermsIntent(activity)
                                intents += newRegistrationIntent(activity)
                                intents += newRelativeAddIntent(activity)
                            } else {
                                intents += newRelativesListIntent(activity)
                            }
                        }
                        else -> {
                            intents += newTermsIntent(activity)
                            intents += newRegistrationIntent(activity)
                        }
                    }
                    // The last intent in the array is on top, so pressing back from relative add
                    // returns to registration and then to terms.
                    activity.startActivities(intents.toTypedArray())
                    // Closes the current activity and those below it in the task with the same
                    // affinity, so the old screens don't stay under the new stack.
                    activity.finishAffinity()
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                .subscribe()
    }

    /**
     * If either source fails, the zipped Single fails and the success block in openNext does not
     * run.
     */
    private fun <T, R> zipWith(source: Single<T>, other: Single<R>): Single<Pair<T, R>> {
        return source.zipWith(other, BiFunction { first: T, second: R -> first to second })
    }

    /**
     * The bodies are empty so the anonymous callback object in init only has to override the three
     * events it uses.
     */
    private abstract class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    }
}
