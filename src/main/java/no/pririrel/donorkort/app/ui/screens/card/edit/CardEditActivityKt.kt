@file:JvmName("CardEditActivityKt")

package no.pririrel.donorkort.app.ui.screens.card.edit

import android.content.Context
import android.content.Intent

private const val REQUEST_CONTACT = 99

/**
 * Builds an explicit intent that opens CardEditActivity.
 */
fun newCardEditIntent(context: Context) = Intent(context, CardEditActivity::class.java)
