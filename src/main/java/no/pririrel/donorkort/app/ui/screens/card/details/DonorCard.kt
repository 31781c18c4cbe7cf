/*
 * Card view that renders a Profile: assigning profile rewrites the name and rebuilds one inflated
 * row per relative, while setOnEditClickListener wires the edit control.
 */
package no.pririrel.donorkort.app.ui.screens.card.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import no.pririrel.donorkort.app.databinding.DonorCardBinding
import no.pririrel.donorkort.app.databinding.DonorCardItemRelativeBinding
import no.pririrel.donorkort.data.domain.user.Profile

class DonorCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Inflated with this card as parent, so the layout is attached at construction.
     */
    private val binding = DonorCardBinding.inflate(layoutInflater, this)

    var profile: Profile? = null
        set(value) {
            with(binding) {
                donorCardName.text = value?.name
                // Cleared on every assignment so rows from a previous profile never pile up; a
                // null profile leaves the name and the relatives list empty.
                donorCardRelativesLayout.removeAllViews()

                value?.relatives?.forEach { relative ->
                    DonorCardItemRelativeBinding.inflate(layoutInflater).also {

                        it.cardDetailsRelativeItemName.text = relative.name
                        it.cardDetailsRelativeItemPhone.text = relative.phone
                        donorCardRelativesLayout.addView(it.root)
                    }
                }
            }
            field = value
        }

    /**
     * Passing null clears the edit control's click listener instead of installing a wrapper.
     */
    fun setOnEditClickListener(listener: ((View) -> Unit)?) {
        binding.donorCardEdit.setOnClickListener(listener?.let {
            OnClickListener(listener)
        })
    }
}
