/*
 * Inflates a layout against a parent, either returning it unattached or adding it, and animates
 * the group's next layout changes.
 */
package no.pririrel.donorkort.app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

inline fun <reified T : View> ViewGroup.inflate(layoutRes: Int) =
    LayoutInflater
        .from(context)
        .inflate(layoutRes, this, false) as T

inline fun <reified T : View> ViewGroup.attach(layoutRes: Int) =
    LayoutInflater
        .from(context)
        .inflate(layoutRes, this, false).also { addView(it) } as T

fun ViewGroup.animateChanges(duration: Long = 150) =
    AutoTransition().run {
        setDuration(duration)
        // Changes made to this group right after the call animate over the given duration, 150 ms
        // by default.
        TransitionManager.beginDelayedTransition(this@animateChanges, this)
    }
