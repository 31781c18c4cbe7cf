/*
 * Shows an informational screen with HTML body text and buttons that open the web page, the
 * Facebook page, a feedback email and the phone dialer. onCreate inflates the binding and sets it
 * as content. It pads the root, toolbar and bottom bar for the system bar insets, then wires each
 * button to start an intent built from string resources.
 */
package no.pririrel.donorkort.app.ui.screens.info

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlin.LazyThreadSafetyMode
import no.pririrel.donorkort.app.BuildConfig
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.InfoActivityBinding
import no.pririrel.donorkort.app.extensions.browser
import no.pririrel.donorkort.app.extensions.dial
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.extensions.email
import no.pririrel.donorkort.app.extensions.facebook
import no.pririrel.donorkort.app.extensions.string
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.utils.InsetsHelper

class InfoActivity : BaseActivity(R.layout.info_activity) {
    /**
     * Lazy without locking; the first access in onCreate inflates the layout before setContentView
     * uses binding.root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { InfoActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Read once before the listener is set, so each inset pass adds to the layout padding
        // rather than to the already-updated value; 16 plus a 48 navigation bar stays 64 on
        // repeated passes.
        val localBottomPadding = binding.infoBottomBar.paddingBottom

        InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root takes only the side insets, so the toolbar and bottom bar, not the whole
            // content, absorb the top and bottom system bars.
            view.updatePadding(
                left = windowInsets.left,
                right = windowInsets.right,
            )

            binding.infoToolbar.updatePadding(top = windowInsets.top)
            binding.infoBottomBar.updatePadding(bottom = localBottomPadding + windowInsets.bottom)
        }

        binding.infoToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24px)
            setNavigationOnClickListener { onBackPressed() }
        }
        binding.infoScroll.dispatchLiftOnScroll(binding.infoHeader, binding.infoBottomBar)

        binding.infoText.text = HtmlCompat.fromHtml(string(R.string.info_body), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.infoWeb.setOnClickListener {
            startActivity(Intent().browser(this, string(R.string.config_weblink)))
        }

        binding.infoFacebook.setOnClickListener {
            startActivity(Intent().facebook(this, string(R.string.config_facebook)))
        }

        binding.infoEmail.setOnClickListener {
            startActivity(
                Intent().email(
                    string(R.string.config_feedback_mail),
                    String.format(
                        string(R.string.info_feedback_mail_subject_android),
                        BuildConfig.VERSION_NAME_FULL,
                        Build.MODEL,
                        Build.VERSION.RELEASE
                    )
                )
            )
        }

        binding.infoPhone.setOnClickListener {
            startActivity(Intent().dial(string(R.string.config_phone)))
        }
    }
}

fun newInfoIntent(context: Context): Intent = Intent(context, InfoActivity::class.java)
