/*
 * Shows a static tutorial screen made of a toolbar over scrolling content, laid out edge to edge
 * by passing system bar insets to the views. The left and right insets go to the root, the top
 * inset to the toolbar and the bottom inset to the scroll view.
 */
package no.pririrel.donorkort.app.ui.screens.tutorial.appwidget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.TutorialAppwidgetActivityBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.extensions.updateMargin
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.utils.InsetsHelper

class TutorialAppWidgetActivity : BaseActivity(R.layout.tutorial_appwidget_activity) {

    /**
     * Inflated on first use, which is the setContentView call in onCreate. NONE skips locking
     * because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TutorialAppwidgetActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Runs on each inset dispatch. Every inset value replaces the one before rather than
        // adding to it, so repeated dispatches leave the same layout.
        InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only the sides are taken from the insets. The top and bottom padding are left alone
            // because the toolbar and the scroll view handle those edges.
            view.setPadding(
                systemBarsInsets.left,
                view.paddingTop,
                systemBarsInsets.right,
                view.paddingBottom
            )

            binding.tutorialAppwidgetToolbar.setPadding(
                binding.tutorialAppwidgetToolbar.paddingLeft,
                systemBarsInsets.top,
                binding.tutorialAppwidgetToolbar.paddingRight,
                binding.tutorialAppwidgetToolbar.paddingBottom
            )

            // Bottom inset becomes a margin, not padding, so the scroll view ends above the
            // navigation bar.
            binding.tutorialAppwidgetScroll.updateMargin(bottom = systemBarsInsets.bottom)
        }

        binding.tutorialAppwidgetToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24px)
        binding.tutorialAppwidgetToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tutorialAppwidgetScroll.dispatchLiftOnScroll(binding.tutorialAppwidgetToolbar)
    }
}

/**
 * Builds an explicit intent for this screen. The caller has to start it.
 */
fun newTutorialAppWidgetIntent(context: Context) = Intent(context, TutorialAppWidgetActivity::class.java)
