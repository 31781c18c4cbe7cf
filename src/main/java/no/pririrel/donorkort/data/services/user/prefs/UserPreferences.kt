package no.pririrel.donorkort.data.services.user.prefs

import android.content.Context
import com.google.gson.Gson
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.services.BasePreferences

/**
 * The profile is stored as JSON; null until a profile is created or migrated.
 */
class UserPreferences(
        context: Context,
        gson: Gson
) : BasePreferences(
        context, gson, "${context.packageName}.user"
) {

    var profile by get<Profile>("profile")

}
