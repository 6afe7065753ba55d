/*
 * Compound view that inflates a title, a description and a close button into itself and shows the
 * two strings of a ViewModel in them. The strings come either from XML attributes, which readData
 * turns into a ViewModel, or from assigning data, whose setter pushes both strings to the text
 * views.
 */
package app.infocard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import nl.cyrevel.libs.R.styleable
import ui.binding.InfoViewBinding
import attributes.AttrBindable

class InfoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AttrBindable<InfoView.ViewModel> {

    data class ViewModel(val title: String, val description: String) {
        companion object {
            fun empty() = ViewModel("", "")
        }
    }

    /**
     * Initializers and init blocks run in declaration order, so the child views are inflated and
     * attached before the init block below runs.
     */
    private val binding = InfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAttributes(attrs, styleable.info_view)
    }

    // Assigned after the attributes were read, so it starts out empty.
    override var data: ViewModel = ViewModel.empty()
        set(value) {
            // The views are updated before the field is stored, so if applyData throws, data keeps
            // its previous value.
            applyData(value); field = value
        }

    /**
     * A missing attribute gives null from getString, and orEmpty turns that into an empty string.
     */
    override fun readData(array: TypedArray) = ViewModel(
        title = array.getString(styleable.info_view_title).orEmpty(),
        description = array.getString(styleable.info_view_description).orEmpty()
    )

    private fun applyData(data: ViewModel) {
        title = data.title
        description = data.description
    }

    val closeButton: ImageView get() = binding.infoViewCloseButton

    /**
     * Writes straight to the text view and leaves data untouched, so data can then differ from
     * what is shown.
     */
    var title: CharSequence
        set(value) { binding.infoViewTitle.text = value }
        get() = binding.infoViewTitle.text

    var description: CharSequence
        set(value) { binding.infoViewDescription.text = value }
        get() = binding.infoViewDescription.text
}
