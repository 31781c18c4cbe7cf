/*
 * Builds the data layer's repositories and their preference stores from one Context, analytics
 * service, logger and IO scheduler. Everything is lazy except the Gson instance, which every
 * preference store shares. Creating this object runs the migration at once, which forces the old
 * and terms preferences and the user and card repositories, with their dependencies, to be built
 * inside the constructor.
 */
package no.pririrel.donorkort.data

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Scheduler
import no.pririrel.donorkort.data.services.analytics.AnalyticsService
import no.pririrel.donorkort.data.services.card.CardRepository
import no.pririrel.donorkort.data.services.card.prefs.CardPreferences
import no.pririrel.donorkort.data.services.image.ImageService
import no.pririrel.donorkort.data.services.logging.Logger
import no.pririrel.donorkort.data.services.migration.MigrationHandler
import no.pririrel.donorkort.data.services.migration.prefs.OldPreferences
import no.pririrel.donorkort.data.services.terms.TermsRepository
import no.pririrel.donorkort.data.services.terms.prefs.TermsPreferences
import no.pririrel.donorkort.data.services.user.UserRepository
import no.pririrel.donorkort.data.services.user.prefs.UserPreferences
import no.pririrel.donorkort.push.PushServices
import no.pririrel.donorkort.push.services.notification.NotificationManager

class DataServices(
    context: Context,
    analyticsService: AnalyticsService,
    logger: Logger,
    ioScheduler: Scheduler
) {
    private val gson: Gson = Gson()

    /**
     * The same instance is passed to TermsRepository and MigrationHandler, so both work on one
     * preferences object.
     */
    private val termsPreferences by lazy { TermsPreferences(context, gson) }

    val termsRepository by lazy {
        TermsRepository(
            termsPreferences,
            analyticsService,
            ioScheduler
        )
    }

    private val userPreferences by lazy { UserPreferences(context, gson) }

    val userRepository by lazy { UserRepository(userPreferences, analyticsService, ioScheduler) }

    private val cardPreferences by lazy { CardPreferences(context, gson) }

    private val imageService by lazy { ImageService(context, ioScheduler) }

    private val notificationManager: NotificationManager by lazy { PushServices.notificationManager }

    /**
     * This depends on userRepository, so building it also builds the user repository if that has
     * not happened yet.
     */
    val cardRepository by lazy {
        CardRepository(
            context, cardPreferences,
            userRepository, imageService, notificationManager,
            analyticsService, logger, ioScheduler
        )
    }

    private val oldPreferences by lazy { OldPreferences(context, gson) }

    /**
     * This needs both repositories, so it is what first instantiates them when the init block
     * runs.
     */
    private val migrationHandler by lazy {
        MigrationHandler(
            oldPreferences,
            termsPreferences,
            userRepository,
            cardRepository,
            ioScheduler
        )
    }

    /**
     * This block must stay below every delegate it reaches. Kotlin runs initializers in
     * declaration order, so moving it higher would touch unset delegate fields and throw at
     * construction.
     */
    init {
        migrationHandler.migrateIfNeeded()
    }
}
