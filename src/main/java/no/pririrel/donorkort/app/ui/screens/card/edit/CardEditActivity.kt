/*
 * Screen for editing the card's name and relatives. The presenter delivers the profile through
 * showProfile, and edits from the text and hierarchy listeners run through applyUiState to enable
 * the update button. The update button sends the current fields to the presenter, which can close
 * the screen with closeScreen. Relatives can be picked from contacts, and the result comes back
 * through onActivityResult. Back navigation compares the fields with the last loaded profile and
 * asks before discarding changes.
 */
package no.pririrel.donorkort.app.ui.screens.card.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OneShotPreDrawListener
import kotlin.LazyThreadSafetyMode.NONE
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.CardEditActivityBinding
import no.pririrel.donorkort.app.extensions.animateChanges
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.extensions.integer
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.utils.ContactPickingHelper
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative

class CardEditActivity : BaseActivity(R.layout.card_edit_activity), CardEditPresenter.View {

    private lateinit var presenter: CardEditPresenter
    private lateinit var contactPickingHelper: ContactPickingHelper

    private var profile: Profile? = null
    /**
     * Stays false while showProfile refills the relatives, so the hierarchy listener does not
     * animate that initial fill.
     */
    private var isInitialized = false
    /**
     * Set when the contact picker is launched; the next showProfile call is then skipped once, so
     * a reloaded profile does not overwrite edits in progress.
     */
    private var isRelativePickingInProgress = false
    /**
     * NONE skips synchronization; the binding is read only from lifecycle and UI callbacks.
     */
    private val binding: CardEditActivityBinding by lazy(NONE) {
        CardEditActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter = managePresenter(view = this) {
            Injector.presenters.cardEdit()
        }

        contactPickingHelper = ContactPickingHelper(this)

        binding.cardEditToolbar.apply {
            setNavigationIcon(R.drawable.ic_close_24px)
            setNavigationOnClickListener {
                onBackPressed()
            }
            setTitle(R.string.edit_card_title)
        }

        binding.cardEditScroll.dispatchLiftOnScroll(bottom = binding.cardEditBottomBar)

        binding.cardEditName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                applyUiState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.cardEditNameClear.setOnClickListener {
            binding.cardEditName.text = null
        }

        binding.cardEditRelatives.apply {
            setOnTextChangeListener {
                applyUiState()
            }

            setOnPickRelativeListener {
                isRelativePickingInProgress = true
                contactPickingHelper.pickContact(REQUEST_CONTACT)
            }

            // Hides the add button bar once the relatives reach the configured maximum. With a
            // maximum of 3, two children keep it visible and a third hides it.
            setOnHierarchyChangeListener { parent ->
                binding.cardEditButtonBar.visibility =
                    if (integer(R.integer.config_max_relatives) > parent.childCount) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                if (isInitialized) {
                    binding.cardEditScroll.animateChanges()
                }
            }
        }

        binding.cardEditAddRelative.setOnClickListener {
            binding.cardEditRelatives.addRelative(null)
        }

        binding.cardEditUpdate.setOnClickListener {
            presenter.updateProfile(
                name = binding.cardEditName.text.toString(),
                relatives = binding.cardEditRelatives.relatives
            )
        }

        // Runs once at creation, so the update button starts disabled until both the name and the
        // relatives are valid.
        applyUiState()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful pick with this request code is handled, and a null contact from the
        // helper adds nothing. Any other result goes to the superclass.
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            contactPickingHelper
                .handlePickContactResult(data)
                ?.let {
                    binding.cardEditRelatives.handlePickRelativeResult(
                        Relative(
                            name = it.name,
                            phone = it.phone
                        )
                    )
                }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val name = binding.cardEditName.text.toString()
        val relatives = binding.cardEditRelatives.relatives

        // When no profile has loaded, profile?.name is null and never equals the String name, so
        // the discard dialog always appears.
        if (profile?.name == name && profile?.relatives == relatives) {
            super.onBackPressed()
        } else {
            AlertDialog
                .Builder(this)
                .apply {
                    setTitle(R.string.discard_changes_title)
                    setMessage(R.string.discard_changes_message)
                    setNegativeButton(R.string.keep, null)
                    // Confirming calls the superclass directly, bypassing this comparison; the
                    // keep button has no listener and only dismisses the dialog.
                    setPositiveButton(R.string.discard) { _, _ ->
                        super.onBackPressed()
                    }
                }
                .show()
        }
    }

    override fun showProfile(profile: Profile) {
        if (isRelativePickingInProgress) {
            isRelativePickingInProgress = false
            return
        }

        isInitialized = false
        this.profile = profile

        binding.cardEditName.setText(profile.name)
        // Relatives are assigned just before the next draw of the relatives view, and only then is
        // isInitialized set, so rows added by this fill are not animated.
        OneShotPreDrawListener.add(binding.cardEditRelatives) {
            binding.cardEditRelatives.relatives = profile.relatives
            isInitialized = true
        }
        applyUiState()
    }

    override fun closeScreen() {
        finish()
    }

    private fun applyUiState() {
        // For example, a name of only spaces, or any name with no relatives, leaves the button
        // disabled and not clickable.
        val isValid = !binding.cardEditName.text.isNullOrBlank() &&
                binding.cardEditRelatives.relatives.isNotEmpty()

        binding.cardEditUpdate.apply {
            isClickable = isValid
            isEnabled = isValid
        }
    }

    companion object {
        /**
         * Request code for the contact picker, matched in onActivityResult.
         */
        private const val REQUEST_CONTACT = 99
    }
}

/**
 * Builds an explicit intent for this screen with no extras; the profile comes later from the
 * presenter.
 */
fun newCardEditIntent(context: Context) = Intent(context, CardEditActivity::class.java)
