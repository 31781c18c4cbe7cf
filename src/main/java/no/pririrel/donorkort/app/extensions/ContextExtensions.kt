/*
 * Gives a Context one-call access to colors, theme colors, pixel sizes, drawables, strings and
 * integers; each function reads directly from the context's resources or theme and keeps no state.
 */
package no.pririrel.donorkort.app.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun Context.attrColor(@AttrRes attrId: Int): Int =
    obtainStyledAttributes(null, intArrayOf(attrId)).run {
        // Index 0 is read because only one attribute was requested; a theme lacking it yields
        // transparent, and the typed array is recycled after the read.
        getColor(0, Color.TRANSPARENT).also { recycle() }
    }

/**
 * getDimensionPixelOffset drops the fraction, so 4.6px becomes 4.
 */
fun Context.dimen(@DimenRes resId: Int): Int = resources.getDimensionPixelOffset(resId)

fun Context.drawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun Context.string(@StringRes resId: Int): String = getString(resId)

fun Context.integer(@IntegerRes resId: Int): Int = resources.getInteger(resId)
