package no.pririrel.donorkort.app

import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.push.PushServices

class Application : android.app.Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs once per process, before any activity's onCreate, so Injector is ready for all
        // screens.
        Injector.init(this)
        // Push gets its context and hands its message listener to the push kit.
        PushServices.init(this)
    }
}
