/*
 * Stores whether the card has been created, in a preferences file named after the app package plus
 * ".card".
 */
package no.pririrel.donorkort.data.services.card.prefs

import android.content.Context

import com.google.gson.Gson

import no.pririrel.donorkort.data.services.BasePreferences

class CardPreferences(context: Context, gson: Gson) : BasePreferences(
    context,
    gson,
    context.packageName + ".card"
) {

    var isCardCreated: Boolean? by get("is_card_created", Boolean::class)

}
