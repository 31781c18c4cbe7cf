@file:JvmName("InfoActivityKt")

package no.pririrel.donorkort.app.ui.screens.info

import android.content.Context
import android.content.Intent

/**
 * Builds an explicit intent, so it resolves only to InfoActivity.
 */
fun newInfoIntent(context: Context): Intent = Intent(context, InfoActivity::class.java)
