/*
 * Screen for entering a name and creating a profile from it. On create it wires the binding, gets
 * its presenter, and applies system-bar insets as padding. Whenever the presenter calls
 * showProfile, the name field is filled. A button tap sends the field's text to createProfile. The
 * button is enabled only while the field holds non-blank text, and applyUiState re-checks this
 * after every edit.
 */
package no.pririrel.donorkort.app.ui.screens.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.WindowInsetsCompat
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.RegistrationActivityBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.utils.InsetsHelper
import no.pririrel.donorkort.data.domain.user.Profile

class RegistrationActivity : BaseActivity(R.layout.registration_activity), RegistrationPresenter.View {
  /**
   * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { RegistrationActivityBinding.inflate(layoutInflater) }

  private lateinit var presenter: RegistrationPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    presenter = managePresenter(this, this, Injector.presenters::registration)

    // Paddings
    val paddingBottom = binding.registrationBottomBar.paddingBottom
    val rootView = binding.root
    // paddingBottom was read once, before this listener, so each pass adds the inset to the
    // original bottom padding instead of piling up: 16 + 48 gives 64 on every pass, not 112 on the
    // second.
    InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { _: View, insets: WindowInsetsCompat ->
      val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      // The root keeps its own top and bottom padding. Only left and right take the insets, while
      // top and bottom go to the toolbar and bottom bar.
      rootView.setPadding(systemBarsInsets.left, rootView.paddingTop, systemBarsInsets.right, rootView.paddingBottom)
      // The top inset replaces the toolbar's top padding rather than adding to it.
      binding.registrationToolbar.setPadding(binding.registrationToolbar.paddingLeft, systemBarsInsets.top, binding.registrationToolbar.paddingRight, binding.registrationToolbar.paddingBottom)
      binding.registrationBottomBar.setPadding(binding.registrationBottomBar.paddingLeft, binding.registrationBottomBar.paddingTop, binding.registrationBottomBar.paddingRight, paddingBottom + systemBarsInsets.bottom)
    }

    binding.registrationToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24px)
    binding.registrationToolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    binding.registrationScroll.dispatchLiftOnScroll(binding.registrationToolbar, binding.registrationBottomBar)

    // Re-evaluate the button state whenever the name changes
    binding.registrationName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      // This also fires when showProfile calls setText, so a filled-in name enables the button.
      override fun afterTextChanged(s: Editable?) = applyUiState()
    })

    binding.registrationButton.setOnClickListener {
      presenter.createProfile(binding.registrationName.text.toString())
    }

    // The initial call sets the button state before the user types, disabled while the field is
    // empty.
    applyUiState()
  }

  override fun showProfile(profile: Profile) {
    binding.registrationName.setText(profile.name)
    // Puts the cursor after the last character, or at 0 when the text is null.
    binding.registrationName.setSelection(binding.registrationName.text?.length ?: 0)
    binding.registrationName.requestFocus()
  }

  private fun applyUiState() {
    // A name of only spaces, such as "  ", counts as blank and disables the button.
    val hasName = binding.registrationName.text.isNullOrBlank().not()
    binding.registrationButton.isClickable = hasName
    binding.registrationButton.isEnabled = hasName
  }
}

/**
 * Builds an explicit intent for this screen with no extras.
 */
fun newRegistrationIntent(context: Context): Intent = Intent(context, RegistrationActivity::class.java)
