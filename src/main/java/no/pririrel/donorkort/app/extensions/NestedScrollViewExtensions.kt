/*
 * Raises the elevation of a top and a bottom view as the scroll view moves away from its edges;
 * one closure computes both values and runs on every scroll change and every global layout.
 */
package no.pririrel.donorkort.app.extensions

import android.view.View

import androidx.core.widget.NestedScrollView

import kotlin.math.max
import kotlin.math.min

import no.pririrel.donorkort.app.R

fun NestedScrollView.dispatchLiftOnScroll(
    top: View? = null,
    bottom: View? = null
) {
    val invalidateOn = invalidateLiftOnScrollOn(top, bottom)
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> invalidateOn(scrollY) })
    viewTreeObserver.addOnGlobalLayoutListener { invalidateOn(scrollY) }
}

private fun NestedScrollView.invalidateLiftOnScrollOn(
    top: View? = null,
    bottom: View? = null
): (Int) -> Unit {
    val maxTopElevation = context.dimen(R.dimen.toolbar_elevation)
    val maxBottomElevation = context.dimen(R.dimen.bottom_bar_elevation)
    return { scrollY ->
        getChildAt(0)?.let { child ->
            top?.elevation = max(0, min(scrollY, maxTopElevation)).toFloat()
            // Remaining scroll distance is child bottom minus visible height minus scrollY,
            // clamped to zero and the maximum; child 1000, height 600 and scrollY 350 give 50.
            bottom?.elevation = max(0, min(child.bottom - height - scrollY, maxBottomElevation)).toFloat()
        }
    }
}
