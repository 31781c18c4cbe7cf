/*
 * Lets the user enter a relative's name and phone number, either by typing them or by picking a
 * device contact, and passes them to RelativeAddPresenter when the add button is tapped. Both text
 * watchers and the initial call in onCreate run applyUiState, so the button is enabled only while
 * both fields are non-blank. The presenter ends the flow by calling closeScreen. Pressing back
 * while both fields hold text first asks the user to confirm discarding the input.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.RelativeAddActivityBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.utils.ContactPickingHelper
import no.pririrel.donorkort.app.ui.utils.InsetsHelper

/**
 * Request code for the contact picker, matched in onActivityResult so other results reach super.
 */
private const val REQUEST_CONTACT = 99

fun newRelativeAddIntent(context: Context): Intent =
        Intent(context, RelativeAddActivity::class.java)

class RelativeAddActivity : BaseActivity(R.layout.relative_add_activity), RelativeAddPresenter.View {
    // Inflated on first access, which is setContentView in onCreate; later accesses reuse the same
    // view tree.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RelativeAddActivityBinding.inflate(layoutInflater)
    }
    private lateinit var presenter: RelativeAddPresenter
    private lateinit var contactPickingHelper: ContactPickingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter = managePresenter(this, this, Injector.presenters::relativeAdd)
        contactPickingHelper = ContactPickingHelper(this)


        // Read once, before any insets arrive, so each insets pass adds the inset to the original
        // padding, e.g. 16 + 48 = 64 every time rather than 112 on a second pass.
        val bottomBarPaddingBottom = binding.relativesAddBottomBar.paddingBottom
        InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root takes only the side insets; its top and bottom padding stay as they are
            // because the toolbar and the bottom bar absorb those insets themselves.
            v.setPadding(
                    systemBarInsets.left,
                    v.paddingTop,
                    systemBarInsets.right,
                    v.paddingBottom)
            binding.relativeAddToolbar.updatePadding(top = systemBarInsets.top)
            binding.relativesAddBottomBar.updatePadding(bottom = bottomBarPaddingBottom + systemBarInsets.bottom)
        }


        binding.relativeAddToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24px)
        binding.relativeAddToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.relativeAddScroll.dispatchLiftOnScroll(binding.relativeAddToolbar, binding.relativesAddBottomBar)

        binding.relativeAddSelectContact.setOnClickListener {
            contactPickingHelper.pickContact(REQUEST_CONTACT)
        }

        // The watchers also fire on setText from a picked contact, so filling both fields this way
        // enables the button.
        binding.relativeAddName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = applyUiState()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.relativeAddPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = applyUiState()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.relativeAddButton.setOnClickListener {
            presenter.onAddRelativeClicked(
                    binding.relativeAddName.text.toString(),
                    binding.relativeAddPhone.text.toString())
        }

        // Sets the button state for the fields' starting contents, since the watchers run only on
        // later edits.
        applyUiState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick carries the same request code but a different result code, so it also
        // falls through to super.
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            val contact = contactPickingHelper.handlePickContactResult(data)
            // A null contact leaves whatever the user had already typed.
            if (contact != null) {
                binding.relativeAddName.setText(contact.name)
                binding.relativeAddPhone.setText(contact.phone)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The dialog is shown only when both fields hold text; with either field blank the screen
        // closes without asking.
        if (binding.relativeAddName.text.isNullOrBlank()
                || binding.relativeAddPhone.text.isNullOrBlank()) {
            super.onBackPressed()
        } else {
            // The discard button calls super.onBackPressed, because calling this override again
            // would just reopen the dialog.
            AlertDialog.Builder(this)
                    .setTitle(R.string.discard_changes_title)
                    .setMessage(R.string.discard_changes_message)
                    .setNegativeButton(R.string.keep, null)
                    .setPositiveButton(R.string.discard) { _, _ -> super.onBackPressed() }
                    .show()
        }
    }

    override fun closeScreen() = finish()

    private fun applyUiState() {
        val enabled = !binding.relativeAddName.text.isNullOrBlank()
                && !binding.relativeAddPhone.text.isNullOrBlank()
        binding.relativeAddButton.apply {
            // Setting isClickable as well as isEnabled keeps the click listener from firing while
            // the fields are incomplete.
            isClickable = enabled
            isEnabled = enabled
        }
    }
}
