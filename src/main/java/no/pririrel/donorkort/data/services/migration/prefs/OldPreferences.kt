/*
 * Reads a user name and two relatives' names and phone numbers from the "DonorkortAndroid"
 * preferences store through typed property delegates from BasePreferences.
 */
package no.pririrel.donorkort.data.services.migration.prefs

import android.content.Context
import com.google.gson.Gson
import no.pririrel.donorkort.data.services.BasePreferences

class OldPreferences(
        context: Context,
        gson: Gson
) : BasePreferences(
        context, gson, "DonorkortAndroid"
) {

    var name by get<String>("uname")
    var relative1Name by get<String>("fname")
    var relative1Phone by get<String>("fnum")
    var relative2Name by get<String>("sname")
    var relative2Phone by get<String>("snum")

}
