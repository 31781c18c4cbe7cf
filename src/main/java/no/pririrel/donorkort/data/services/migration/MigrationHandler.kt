/*
 * Moves a profile kept in OldPreferences into the current repositories. The old data is read
 * inside a Maybe on ioScheduler. It completes empty when no old name is stored, so the method does
 * nothing once the old preferences are cleared. When a profile is found, three steps run in order:
 * terms are marked accepted, the profile is saved, and then the card is migrated.
 */
package no.pririrel.donorkort.data.services.migration

import io.reactivex.Scheduler

import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.extensions.toCompletable
import no.pririrel.donorkort.data.extensions.toMaybe
import no.pririrel.donorkort.data.services.card.CardRepository
import no.pririrel.donorkort.data.services.migration.prefs.OldPreferences
import no.pririrel.donorkort.data.services.terms.prefs.TermsPreferences
import no.pririrel.donorkort.data.services.user.UserRepository

class MigrationHandler(
    private val prefs: OldPreferences,
    private val termsPrefs: TermsPreferences,
    private val userRepo: UserRepository,
    private val cardRepo: CardRepository,
    private val ioScheduler: Scheduler
) {

    fun migrateIfNeeded() {

        val fetchOldState = toMaybe {

            val name = prefs.name
            if (name == null) return@toMaybe null

            val relative1Name = prefs.relative1Name
            val relative1Phone = prefs.relative1Phone
            val relative2Name = prefs.relative2Name
            val relative2Phone = prefs.relative2Phone

            val relatives = mutableListOf<Relative>()
            // A relative is kept only when both its name and phone are non-blank. For example, a
            // name with a blank phone is dropped.
            if (!relative1Name.isNullOrBlank() && !relative1Phone.isNullOrBlank()) relatives.add(Relative(relative1Name, relative1Phone))
            if (!relative2Name.isNullOrBlank() && !relative2Phone.isNullOrBlank()) relatives.add(Relative(relative2Name, relative2Phone))

            // The old preferences are cleared before any new data is written, so they are read at
            // most once even if a later step fails.
            prefs.clear()
            Profile(name, relatives)
        }
            .subscribeOn(ioScheduler)

        // There is no success or error handler, so nothing waits for or reports the outcome.
        fetchOldState.flatMapCompletable { profile ->
            toCompletable { termsPrefs.isTermsAccepted = true }
                .andThen(userRepo.updateProfile(profile))
                .andThen(cardRepo.migrateCard())
        }
            .subscribe()
    }
}
