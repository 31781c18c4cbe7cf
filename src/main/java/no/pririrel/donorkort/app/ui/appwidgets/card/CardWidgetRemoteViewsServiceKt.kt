@file:JvmName("CardWidgetRemoteViewsServiceKt")

package no.pririrel.donorkort.app.ui.appwidgets.card

import android.content.Context
import android.content.Intent

/**
 * This explicit intent is given to setRemoteAdapter as the relatives list adapter.
 */
fun Context.newCardWidgetRemoteViewsIntent() = Intent(this, CardWidgetRemoteViewsService::class.java)
