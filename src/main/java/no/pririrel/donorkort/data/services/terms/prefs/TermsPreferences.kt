/*
 * Stores the terms acceptance flag as a nullable Boolean in a preferences file named from the
 * app's package name plus ".terms".
 */
package no.pririrel.donorkort.data.services.terms.prefs

import android.content.Context
import com.google.gson.Gson
import no.pririrel.donorkort.data.services.BasePreferences

class TermsPreferences(
        context: Context,
        gson: Gson
) : BasePreferences(
        context, gson, "${context.packageName}.terms"
) {

    var isTermsAccepted by get<Boolean>("is_terms_accepted")

}
