/*
 * Shows the splash screen as an Activity that hands itself to a presenter supplied by Injector,
 * and finishes itself when that presenter calls closeScreen.
 */
package no.pririrel.donorkort.app.ui.screens.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter

class SplashActivity : BaseActivity(), SplashPresenter.View {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    managePresenter(this, this, Injector.presenters::splash)
  }

  override fun closeScreen() {
    finish()
  }
}

/**
 * Builds an explicit intent that starts the splash screen from any Context.
 */
fun Context.newSplashIntent(): Intent = Intent(this, SplashActivity::class.java)
