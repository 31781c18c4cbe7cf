@file:JvmName("RegistrationActivityKt")

package no.pririrel.donorkort.app.ui.screens.registration

import android.content.Context
import android.content.Intent

/**
 * Explicit intent with no extras. The screen loads its data through its presenter.
 */
fun newRegistrationIntent(context: Context): Intent = Intent(context, RegistrationActivity::class.java)
