package no.pririrel.donorkort.app.ui.screens.relatives.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.RelativesListActivityBinding
import no.pririrel.donorkort.app.databinding.RelativesListItemBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.extensions.integer
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.screens.relatives.add.newRelativeAddIntent
import no.pririrel.donorkort.app.ui.screens.relatives.edit.newRelativesEditIntent
import no.pririrel.donorkort.app.ui.utils.InsetsHelper
import no.pririrel.donorkort.data.domain.user.Relative

class RelativesListActivity : BaseActivity(R.layout.relatives_list_activity),
        RelativesListPresenter.View {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RelativesListActivityBinding.inflate(layoutInflater)
    }
    private lateinit var presenter: RelativesListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        presenter = managePresenter(this, this, Injector.presenters::relativesList)
        // Captured once, so repeated inset dispatches add the system bar height to the layout's
        // own padding instead of stacking.
        val contentAreaStartBottomPadding = binding.relativesListBottomBar.paddingBottom
        InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = systemBars.left, right = systemBars.right)
            binding.relativesListToolbar.updatePadding(top = systemBars.top)
            binding.relativesListBottomBar.updatePadding(bottom = contentAreaStartBottomPadding + systemBars.bottom)
        }
        binding.relativesListToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24px)
            setNavigationOnClickListener { onBackPressed() }
            setTitle(R.string.relatives_list_title)
        }
        binding.relativesListScroll.dispatchLiftOnScroll(binding.relativesListToolbar, binding.relativesListBottomBar)

        binding.relativesListAddRelative.setOnClickListener { startActivity(newRelativeAddIntent(this)) }
        binding.relativesListCreateCard.setOnClickListener { presenter.createCard() }
    }

    /**
     * Rebuilds the rows on every call. A tap on a row opens the relatives editor.
     */
    override fun showRelatives(relatives: List<Relative>) {
        binding.relativesListContainer.removeAllViews()
        relatives.forEachIndexed { index, relative ->
            RelativesListItemBinding.inflate(layoutInflater, binding.relativesListContainer, true).apply {
                relativesListItemCount.text = (index + 1).toString()
                relativesListItemName.text = relative.name
                relativesListItemPhone.text = relative.phone
                root.setOnClickListener { startActivity(newRelativesEditIntent(this@RelativesListActivity)) }
            }
        }
        // Another relative can be added only while fewer than config_max_relatives are listed.
        binding.relativesListAddRelative.visibility = if (relatives.size < integer(R.integer.config_max_relatives)) View.VISIBLE else View.GONE
    }
}

fun newRelativesListIntent(context: Context): Intent = Intent(context, RelativesListActivity::class.java)
