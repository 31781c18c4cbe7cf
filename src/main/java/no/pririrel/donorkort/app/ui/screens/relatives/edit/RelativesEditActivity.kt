/*
 * Lets the user edit the stored list of relatives and save it. The presenter loads the profile
 * when the view attaches and calls showRelatives, which saves the loaded list as the baseline for
 * the discard check in onBackPressed. Edits happen inside the relatives view, and the update
 * button passes that view's current list to the presenter, which calls closeScreen after the save.
 * Picking a contact opens an external picker, and the isRelativePickingInProgress flag makes the
 * next showRelatives call return early, so the reload after coming back does not overwrite the
 * edits.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.RelativesEditActivityBinding
import no.pririrel.donorkort.app.extensions.animateChanges
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.extensions.integer
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.utils.ContactPickingHelper
import no.pririrel.donorkort.app.ui.utils.InsetsHelper
import no.pririrel.donorkort.data.domain.user.Relative

class RelativesEditActivity : BaseActivity(R.layout.relatives_edit_activity),
        RelativesEditPresenter.View {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RelativesEditActivityBinding.inflate(layoutInflater)
    }
    private lateinit var presenter: RelativesEditPresenter

    private lateinit var contactPickingHelper: ContactPickingHelper

    private var isInitialized: Boolean = false
    private var isRelativePickingInProgress: Boolean = false

    private var relatives: List<Relative>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        presenter = managePresenter(this, Injector.presenters::relativesEdit)
        contactPickingHelper = ContactPickingHelper(this)
        // The padding is read once, before any insets arrive, so each insets pass adds the system
        // bar height to the original padding instead of adding it to the last result.
        val contentAreaStartBottomPadding = binding.relativesEditBottomBar.paddingBottom
        InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = systemBars.left, right = systemBars.right)
            binding.relativesEditToolbar.updatePadding(top = systemBars.top)
            binding.relativesEditBottomBar.updatePadding(bottom = contentAreaStartBottomPadding + systemBars.bottom)
        }
        binding.relativesEditToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24px)
            setNavigationOnClickListener { onBackPressed() }
            setTitle(R.string.edit_relative_title)
        }
        binding.relativesEditScroll.dispatchLiftOnScroll(binding.relativesEditToolbar, binding.relativesEditBottomBar)

        binding.relativesEditRelatives.apply {
            setOnTextChangeListener { applyUiState() }
            setOnPickRelativeListener {
                isRelativePickingInProgress = true
                contactPickingHelper.pickContact(REQUEST_CONTACT)
            }
            setOnHierarchyChangeListener {
                // The add button bar shows only while the view has fewer child rows than
                // config_max_relatives; with a maximum of 3 and 3 rows, the bar is hidden.
                binding.relativesEditButtonBar.visibility = if (this@RelativesEditActivity.integer(R.integer.config_max_relatives) > it.childCount) View.VISIBLE else View.GONE
                // Only adds and removals after the first load are animated.
                if (isInitialized) {
                    binding.relativesEditScroll.animateChanges()
                }
            }
        }
        binding.relativesEditAddRelative.setOnClickListener { binding.relativesEditRelatives.addRelative(null) }

        binding.relativesEditUpdate.setOnClickListener {
            presenter.updateRelatives(binding.relativesEditRelatives.relatives)
        }
        applyUiState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK -> {
                // If the helper returns null, the list stays as it is; otherwise the contact's
                // name and phone become a Relative that the view places.
                contactPickingHelper.handlePickContactResult(data)?.let { contact ->
                    binding.relativesEditRelatives.handlePickRelativeResult(Relative(name = contact.name, phone = contact.phone))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The check uses list equality against the baseline from showRelatives, so any changed
        // entry or count asks the user to confirm before leaving.
        if (binding.relativesEditRelatives.relatives == relatives) {
            super.onBackPressed()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.discard_changes_title)
                .setMessage(R.string.discard_changes_message)
                .setNegativeButton(R.string.keep, null)
                .setPositiveButton(R.string.discard) { dialog, which -> super.onBackPressed() }
                .show()
        }
    }

    override fun showRelatives(relatives: List<Relative>) {
        // Returning from the contact picker re-attaches the view; keep the edited state instead of reloading.
        if (isRelativePickingInProgress) {
            isRelativePickingInProgress = false
            return
        }
        // This is cleared while the view is filled, so the hierarchy listener does not animate the
        // rows added by the load.
        isInitialized = false
        this.relatives = relatives
        binding.relativesEditRelatives.relatives = relatives
        applyUiState()
        isInitialized = true
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Save is disabled while the edited list is empty. This runs on every text change and after
     * loading, and reads the view's list fresh each time.
     */
    private fun applyUiState() {
        val hasRelatives = binding.relativesEditRelatives.relatives.isNotEmpty()
        binding.relativesEditUpdate.apply {
            isClickable = hasRelatives
            isEnabled = hasRelatives
        }
    }
}

/**
 * This request code links pickContact to the check in onActivityResult.
 */
private const val REQUEST_CONTACT: Int = 99

fun newRelativesEditIntent(context: Context): Intent = Intent(context, RelativesEditActivity::class.java)
