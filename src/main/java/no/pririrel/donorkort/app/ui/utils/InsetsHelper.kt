package no.pririrel.donorkort.app.ui.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object InsetsHelper {

    /**
     * Lets the content draw behind the system bars; each screen pads itself from the insets.
     */
    fun setWindowInsetsFlags(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /**
     * The insets are passed on unconsumed, so child views still receive them.
     */
    fun setOnApplyWindowInsetsListener(view: View, listener: (View, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener(v, insets)
            insets
        }
    }
}
