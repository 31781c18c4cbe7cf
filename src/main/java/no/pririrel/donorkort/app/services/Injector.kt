/*
 * Builds and holds the app's shared object graph as a process-wide singleton. init must run before
 * anything else is used, because the localized context, analytics, crash logging, data services,
 * repositories and navigator are all created lazily from the stored Application on first access
 * and then kept for the life of the process. The two schedulers are created eagerly. Presenters
 * hands out a new presenter on each call, wired to those shared instances, except the card widget
 * presenter, which is created once and reused.
 */
package no.pririrel.donorkort.app.services

import android.app.Application
import android.content.Context

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import no.pririrel.donorkort.app.ui.Navigator
import no.pririrel.donorkort.app.ui.appwidgets.card.CardWidgetPresenter
import no.pririrel.donorkort.app.ui.screens.card.details.CardDetailsPresenter
import no.pririrel.donorkort.app.ui.screens.card.edit.CardEditPresenter
import no.pririrel.donorkort.app.ui.screens.registration.RegistrationPresenter
import no.pririrel.donorkort.app.ui.screens.relatives.add.RelativeAddPresenter
import no.pririrel.donorkort.app.ui.screens.relatives.edit.RelativesEditPresenter
import no.pririrel.donorkort.app.ui.screens.relatives.list.RelativesListPresenter
import no.pririrel.donorkort.app.ui.screens.splash.SplashPresenter
import no.pririrel.donorkort.app.ui.screens.terms.TermsPresenter
import no.pririrel.donorkort.app.ui.screens.tutorial.keyguard.TutorialKeyguardPresenter
import no.pririrel.donorkort.app.ui.utils.UiScheduler
import no.pririrel.donorkort.data.DataServices
import no.pririrel.donorkort.data.services.card.CardRepository
import no.pririrel.donorkort.data.services.terms.TermsRepository
import no.pririrel.donorkort.data.services.user.UserRepository
import no.pririrel.donorkort.lokalise.LokaliseServices

object Injector {

    // Application

    private lateinit var application: Application

    /**
     * A second call throws IllegalStateException, so the graph can never be rebuilt around a
     * different Application.
     */
    fun init(application: Application) {
        checkNotInitialized()
        this.application = application
    }

    private fun checkNotInitialized() {
        check(!this::application.isInitialized)
    }

    // General

    private val uiScheduler: UiScheduler = UiScheduler()
    private val ioScheduler: Scheduler = Schedulers.io()

    // Services

    val lokaliseServices: LokaliseServices by lazy {
        LokaliseServices(application)
    }

    /**
     * Analytics, data services and the widget presenter receive this Lokalise-wrapped context,
     * while Navigator receives the raw Application.
     */
    private val context: Context by lazy {
        lokaliseServices.wrap(application)
    }

    private val analyticsService: AnalyticsService by lazy {
        AnalyticsService(context)
    }

    private val crashlyticsService: CrashlyticsService by lazy {
        CrashlyticsService()
    }

    /**
     * The crash logger and IO scheduler are passed into the data layer, so the repositories below
     * share these single instances.
     */
    private val dataServices: DataServices by lazy {
        DataServices(context, analyticsService, crashlyticsService, ioScheduler)
    }

    // Data

    private val termsRepo: TermsRepository by lazy {
        dataServices.termsRepository
    }

    private val userRepo: UserRepository by lazy {
        dataServices.userRepository
    }

    private val cardRepo: CardRepository by lazy {
        dataServices.cardRepository
    }

    // App states

    private val navigator: Navigator by lazy {
        Navigator(application, termsRepo, userRepo, cardRepo, uiScheduler)
    }

    // Presenters

    class Presenters {
        // Single widget presenter shared by every call to cardWidget()
        private val cardWidgetPresenter: CardWidgetPresenter by lazy {
            // Created on first access and kept for as long as this Presenters instance lives, so
            // every widget caller gets the same object.
            CardWidgetPresenter(context, userRepo)
        }

        /**
         * Each factory below builds a new presenter on every call; only cardWidget returns a
         * reused instance.
         */
        fun splash() = SplashPresenter(navigator, uiScheduler)

        fun terms() = TermsPresenter(termsRepo, navigator, uiScheduler)

        fun registration() = RegistrationPresenter(userRepo, navigator, uiScheduler)

        fun relativeAdd() = RelativeAddPresenter(userRepo, navigator, uiScheduler)

        fun relativesEdit() = RelativesEditPresenter(userRepo, uiScheduler)

        fun relativesList() = RelativesListPresenter(userRepo, cardRepo, navigator, uiScheduler)

        fun cardDetails() = CardDetailsPresenter(userRepo, cardRepo, analyticsService, uiScheduler)

        fun cardEdit() = CardEditPresenter(userRepo, uiScheduler)

        fun cardWidget() = cardWidgetPresenter

        fun tutorialKeyguard() = TutorialKeyguardPresenter(cardRepo, analyticsService, uiScheduler)
    }

    /**
     * Created eagerly, but constructing it touches no lazy service, so it does not require init to
     * have run yet.
     */
    val presenters: Presenters = Presenters()
}
