/*
 * Shows the terms screen, where a checkbox controls whether the next button works, and pressing
 * that button asks the presenter to accept the terms. The presenter may tick the checkbox through
 * markTermsAccepted. Every checked change reruns applyUiState, so the button's enabled and
 * clickable state follows the checkbox. Window insets pad the root on the left and right, the
 * toolbar on top and the bottom bar below.
 */
package no.pririrel.donorkort.app.ui.screens.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.TermsActivityBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.utils.InsetsHelper

class TermsActivity : BaseActivity(R.layout.terms_activity), TermsPresenter.View {

  private lateinit var presenter: TermsPresenter

  private val binding by lazy(LazyThreadSafetyMode.NONE) { TermsActivityBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    presenter = managePresenter(this, this, Injector.presenters::terms)

    // This value is read once, before the listener is set. Each insets pass then adds the system
    // bar to the layout's own padding, not to padding that an earlier pass already grew. For
    // example, 16 plus a 48 bar gives 64 on every pass, not 112.
    val bottomPadding = binding.termsBottomBar.paddingBottom
    InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.updatePadding(
          left = systemBars.left,
          right = systemBars.right,
      )
      binding.termsToolbar.updatePadding(
          top = systemBars.top,
      )
      binding.termsBottomBar.updatePadding(
          bottom = bottomPadding + systemBars.bottom,
      )
    }
    binding.termsScroll.dispatchLiftOnScroll(binding.termsToolbar, binding.termsBottomBar)

    // A tap anywhere on the row toggles the checkbox, which fires the change listener below.
    binding.termsCheckLayout.setOnClickListener {
      binding.termsCheck.toggle()
    }
    binding.termsCheck.setOnCheckedChangeListener { _, _ ->
      applyUiState()
    }
    binding.termsNext.setOnClickListener {
      presenter.acceptTerms()
    }

    // Sets the starting button state, because the change listener runs only on later changes.
    applyUiState()
  }

  override fun markTermsAccepted() {
    binding.termsCheck.isChecked = true
  }

  private fun applyUiState() {
    val termsAccepted = binding.termsCheck.isChecked
    binding.termsNext.isClickable = termsAccepted
    binding.termsNext.isEnabled = termsAccepted
  }
}

/** Returns an explicit intent to navigate to this screen. */
fun newTermsIntent(context: Context) =
    Intent(context, TermsActivity::class.java)
