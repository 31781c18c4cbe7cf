/*
 * Holds the user's profile in UserPreferences and mirrors it in a BehaviorSubject, so subscribers
 * get the latest profile and each later change. The constructor loads any stored profile into the
 * subject on the I/O scheduler. Every write goes through updateProfile(Profile), which saves and
 * then emits, and relative edits first take the current profile from the subject.
 */
package no.pririrel.donorkort.data.services.user

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import no.pririrel.donorkort.data.domain.analytics.Event
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.extensions.toCompletable
import no.pririrel.donorkort.data.extensions.toMaybe
import no.pririrel.donorkort.data.services.analytics.AnalyticsService
import no.pririrel.donorkort.data.services.user.prefs.UserPreferences

class UserRepository(
        private val prefs: UserPreferences,
        private val analyticsService: AnalyticsService,
        private val ioScheduler: Scheduler
) {

    /**
     * Starts with no value, and stays empty when nothing is stored until a profile is created.
     */
    private val _profile = BehaviorSubject.create<Profile>()

    init {
        { prefs.profile }.toMaybe()
                .subscribeOn(ioScheduler)
                .doOnSuccess { _profile.onNext(it) }
                .subscribe()
    }

    fun getProfile(): Observable<Profile> {
        return _profile
    }

    fun createProfile(name: String): Completable {
        return updateProfile(Profile(name, listOf()))
                .doOnComplete { analyticsService.logEvent(Event.REGISTERED_NAME) }
    }

    fun addRelative(relative: Relative): Completable {
        // On an empty subject, firstOrError waits for the first profile instead of failing.
        return getProfile()
                .firstOrError()
                .map { profile ->
                    profile.copy(relatives = profile.relatives.toMutableList().also { it.add(relative) })
                }
                .flatMapCompletable { profile ->
                    updateProfile(profile)
                            .doOnComplete {
                                // The count includes the new relative, so adding to an empty list
                                // logs RELATIVE1 and adding to a one-item list logs RELATIVE2.
                                when (profile.relatives.size) {
                                    1 -> analyticsService.logEvent(Event.REGISTERED_RELATIVE1)
                                    2 -> analyticsService.logEvent(Event.REGISTERED_RELATIVE2)
                                }
                            }
                }
    }

    fun updateRelatives(relatives: List<Relative>): Completable {
        return getProfile()
                .firstOrError()
                .map { profile -> profile.copy(relatives = relatives) }
                .flatMapCompletable { profile -> updateProfile(profile) }
    }

    fun updateProfile(name: String, relatives: List<Relative>): Completable {
        return updateProfile(Profile(name, relatives))
    }

    /**
     * The lock covers only building the Completable; the save and emit run later on ioScheduler
     * when it is subscribed.
     */
    @Synchronized internal fun updateProfile(profile: Profile): Completable {
        return {
            prefs.profile = profile
            _profile.onNext(profile)
        }.toCompletable().subscribeOn(ioScheduler)
    }

}
