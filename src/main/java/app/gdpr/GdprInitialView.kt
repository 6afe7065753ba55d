/*
 * Presents an optional icon, a title and a description above a submit button and a
 * change-permission button, which are exposed so callers can attach handlers. The content comes
 * from a ViewModel, either read from XML attributes or assigned to data, whose setter renders each
 * field into the inflated binding.
 */
package app.gdpr

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import attributes.AttrBindable

import androidx.core.content.ContextCompat

import nl.cyrevel.libs.R

import ui.binding.GdprInitialViewBinding

class GdprInitialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AttrBindable<GdprInitialView.ViewModel> {

    /**
     * Returns the model's icon id rather than the shown drawable. For -1, which means no icon, the
     * setter leaves the current drawable unchanged.
     */
    var icon: Int
        get() = data.icon
        set(value) {
            if (value != -1) binding.gdprInitialViewIcon.setImageDrawable(ContextCompat.getDrawable(context, value))
        }

    var title: CharSequence
        get() = binding.gdprInitialViewTitle.text
        set(value) {
            binding.gdprInitialViewTitle.text = value
        }

    var description: CharSequence
        get() = binding.gdprInitialViewDescription.text
        set(value) {
            binding.gdprInitialViewDescription.text = value
        }

    val submitButton: View
        get() = binding.submitButton

    val changePermissionButton: View
        get() = binding.changePermissionButton

    override var data: ViewModel = ViewModel.create()
        set(value) {
            // Rendering happens before the field is stored, so the icon getter still returns the
            // previous model's value during render.
            render(value)
            field = value
        }

    /**
     * Declared after data but before the init block, so it exists by the time initAttributes runs.
     */
    private val binding = GdprInitialViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAttributes(attrs, R.styleable.gdpr_initial_view)
    }

    override fun readData(array: TypedArray): ViewModel {
        // -1 marks an absent icon attribute and matches the skip in the icon setter. Missing text
        // becomes an empty string.
        return ViewModel(
            icon = array.getResourceId(R.styleable.gdpr_initial_view_icon, -1),
            title = array.getString(R.styleable.gdpr_initial_view_title).orEmpty(),
            description = array.getString(R.styleable.gdpr_initial_view_description).orEmpty()
        )
    }

    private fun render(value: ViewModel) {
        icon = value.icon
        title = value.title
        description = value.description
    }

    data class ViewModel(
        val icon: Int,
        val title: String,
        val description: String
    ) {
        companion object {
            fun create() = ViewModel(
                icon = -1,
                title = "",
                description = ""
            )
        }
    }
}
