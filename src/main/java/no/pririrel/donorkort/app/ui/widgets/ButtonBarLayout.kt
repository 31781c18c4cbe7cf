package no.pririrel.donorkort.app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of secondary buttons, such as the one that adds a relative.
 */
class ButtonBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
