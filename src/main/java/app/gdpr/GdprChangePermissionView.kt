/*
 * Shows a titled list of permission cards with a more-information button and a submit button, all
 * driven by one ViewModel. Assigning data renders each field into the inflated binding and into
 * the card adapter. The options property reads from and writes to the adapter's items. Card clicks
 * are forwarded to replaceable callbacks, and an XML attribute can supply the title.
 */
package app.gdpr

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import app.infocard.InfoCardAdapter
import app.infocard.InfoCardView
import app.infocard.InfoView

import attributes.AttrBindable

import gdpr.VerticalSpaceItemDecoration

import nl.cyrevel.libs.R

import ui.binding.GdprChangePermissionsBinding

class GdprChangePermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AttrBindable<GdprChangePermissionView.ViewModel> {

    /**
     * Inflated and attached to this layout before any other field is set up, because every
     * accessor and render reads through it.
     */
    private val binding = GdprChangePermissionsBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence
        get() = binding.changePermissionTitle.text
        /**
         * Only render sets the title, so callers change it through data.
         */
        private set(value) {
            binding.changePermissionTitle.text = value
        }

    var externalLinkLabel: CharSequence
        get() = binding.moreInfoButton.text.toString()
        set(value) {
            binding.moreInfoButton.text = value
        }

    var submitLabel: CharSequence
        get() = binding.acceptAndSaveButton.text.toString()
        set(value) {
            binding.acceptAndSaveButton.text = value
        }

    val moreInformationButton: View
        get() = binding.moreInfoButton

    val permissionChangeView: View
        get() = binding.acceptAndSaveButton

    var options: List<InfoCardView.ViewModel>
        get() = adapter.items
        set(value) {
            adapter.items = value
        }

    var onPermissionSelected: (Int) -> Unit = {}

    var onInformationClicked: (InfoView.ViewModel) -> Unit = {}

    /**
     * The initializer fills the backing field without calling the setter. The setter renders the
     * new value before storing it, so data still holds the old model during render.
     */
    override var data: ViewModel = ViewModel.create()
        set(value) {
            render(value)
            field = value
        }

    /**
     * Declared before the init block, which render depends on, and it starts with the default
     * model's empty option list.
     */
    private val adapter = InfoCardAdapter(data.options)

    init {
        // Each listener reads the callback property at click time, so callbacks assigned after
        // construction still receive the clicked position or info model.
        adapter.positionClickListener = { position -> onPermissionSelected.invoke(position) }
        adapter.infoClickListener = { infoViewModel -> onInformationClicked.invoke(infoViewModel) }
        with(binding.infoCards) {
            adapter = this@GdprChangePermissionView.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.ui_spacing_xl)))
        }

        initAttributes(attrs, R.styleable.gdpr_change_permission)

        render(data)
    }

    override fun readData(array: TypedArray): ViewModel {
        // Keeps the current options and labels and replaces only the title. A missing attribute
        // gives an empty title.
        return data.copy(title = array.getString(R.styleable.gdpr_change_permission_title).orEmpty())
    }

    private fun render(value: ViewModel) {
        title = value.title
        options = value.options
        submitLabel = value.submitLabel
        externalLinkLabel = value.externalLinkLabel
    }

    data class ViewModel(
        val title: String,
        val options: List<InfoCardView.ViewModel>,
        val submitLabel: String,
        val externalLinkLabel: String
    ) {
        companion object {
            fun create() = ViewModel(
                title = "",
                options = emptyList(),
                externalLinkLabel = "",
                submitLabel = ""
            )
        }
    }
}
