/*
 * Sets a view's margins, each omitted side keeping its current value; the view's layout params
 * must be MarginLayoutParams, or the cast throws.
 */
package no.pririrel.donorkort.app.extensions

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

fun View.updateMargin(
    left: Int = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as MarginLayoutParams).run {
        leftMargin = left
        topMargin = top
        rightMargin = right
        bottomMargin = bottom
        // Writing the params back to the view makes it request a new layout so the margins apply.
        layoutParams = this
    }
}
