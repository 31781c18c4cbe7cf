package no.pririrel.donorkort.app.ui.screens.relatives.edit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import no.pririrel.donorkort.app.databinding.RelativesEditItemBinding
import no.pririrel.donorkort.data.domain.user.Relative

/**
 * Vertical list of editable relative rows, one relatives_edit_item per relative.
 */
class RelativesEditViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val layoutInflater = LayoutInflater.from(context)

    private var onTextChangeListener: (() -> Unit)? = null
    private var onPickRelativeListener: (() -> Unit)? = null
    private var onHierarchyChangeListener: ((RelativesEditViewGroup) -> Unit)? = null

    /**
     * The row whose select-contact button was tapped last; the next pick result fills it.
     */
    private var pickingItem: RelativesEditItemBinding? = null

    /**
     * Every row in order, blank rows included. Setting it replaces all rows.
     */
    var relatives: List<Relative>
        get() = (0 until childCount).map { index ->
            RelativesEditItemBinding.bind(getChildAt(index)).run {
                Relative(
                    name = relativesEditItemName.text.toString(),
                    phone = relativesEditItemPhone.text.toString()
                )
            }
        }
        set(value) {
            removeAllViews()
            value.forEach { addRelative(it) }
        }

    init {
        orientation = VERTICAL
    }

    /**
     * Appends a row filled from the relative, or a blank row for null.
     */
    fun addRelative(relative: Relative?) {
        val item = RelativesEditItemBinding.inflate(layoutInflater, this, false)
        item.relativesEditItemName.setText(relative?.name)
        item.relativesEditItemPhone.setText(relative?.phone)

        // Installed after the initial text; the row as a whole is reported once it is added.
        item.relativesEditItemName.doAfterTextChanged { onTextChangeListener?.invoke() }
        item.relativesEditItemPhone.doAfterTextChanged { onTextChangeListener?.invoke() }
        item.relativesEditItemRemove.setOnClickListener {
            removeView(item.root)
            onHierarchyChangeListener?.invoke(this)
            onTextChangeListener?.invoke()
        }
        item.relativesEditItemSelectContact.setOnClickListener {
            pickingItem = item
            onPickRelativeListener?.invoke()
        }
        addView(item.root)
        onHierarchyChangeListener?.invoke(this)
        onTextChangeListener?.invoke()
    }

    /**
     * Fills the row that started the last pick. setText fires the text change listener.
     */
    fun handlePickRelativeResult(relative: Relative) {
        pickingItem?.apply {
            relativesEditItemName.setText(relative.name)
            relativesEditItemPhone.setText(relative.phone)
        }
    }

    fun setOnTextChangeListener(listener: () -> Unit) {
        onTextChangeListener = listener
    }

    fun setOnPickRelativeListener(listener: () -> Unit) {
        onPickRelativeListener = listener
    }

    /**
     * Called with this group after a row is added or removed, once childCount counts the change
     * (the framework's own listener hears of a removal before it).
     */
    fun setOnHierarchyChangeListener(listener: (RelativesEditViewGroup) -> Unit) {
        onHierarchyChangeListener = listener
    }
}
