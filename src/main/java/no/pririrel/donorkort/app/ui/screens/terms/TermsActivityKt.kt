@file:JvmName("TermsActivityKt")

package no.pririrel.donorkort.app.ui.screens.terms

import android.content.Context
import android.content.Intent

/** Returns an explicit intent to navigate to this screen. */
fun newTermsIntent(context: Context) =
    Intent(context, TermsActivity::class.java)
