/*
 * A LinearLayout that inflates the GDPR setting layout and shows level, description, button labels
 * and a permission line. Values arrive either from XML attributes through initAttributes and
 * readData or through the data setter, which pushes each ViewModel field into the bound views. The
 * permission text setter reads permissionDate, so that date must be assigned before the text. The
 * date is written with a Dutch long-month pattern and shown in bold after the text.
 */
package app.gdpr

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nl.cyrevel.ui.AnwbButton
import ui.binding.GdprSettingBinding
import attributes.AttrBindable

class GdprSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), AttrBindable<GdprSettingsView.ViewModel> {
    private val binding: GdprSettingBinding =
        GdprSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read only when permissionDateText is assigned, so changing it afterwards leaves the shown
     * text unchanged until that text is set again.
     */
    var permissionDate: Date? = null

    /**
     * Holds the last ViewModel handed to data; until then the getter returns the all-empty model.
     */
    private var state = ViewModel.empty()

    private val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale("nl", "NL"))

    init {
        initAttributes(attrs, nl.cyrevel.libs.R.styleable.gdpr_settings)
    }

    override var data: ViewModel
        get() = state
        set(value) {
            // The views are updated first, and state only then records the new model.
            applyViewModel(value)
            state = value
        }

    private fun applyViewModel(value: ViewModel) {
        gdprLevel = value.gdprLevel
        description = value.description
        externalLinkTitle = value.externalLinkTitle
        // Must stay before permissionDateText, because that setter reads permissionDate to decide
        // whether to append the bold date.
        permissionDate = value.permissionDate
        permissionDateText = value.permissionDateText
        goToChangeGdprLevel = value.goToChangeGdprLevel
    }

    /**
     * Any missing attribute becomes an empty string, and permissionDate keeps its null default
     * because no attribute supplies it.
     */
    override fun readData(array: TypedArray) = ViewModel(
        gdprLevel = array.getString(nl.cyrevel.libs.R.styleable.gdpr_settings_gdprLevel)
            ?: "",
        description = array.getString(nl.cyrevel.libs.R.styleable.gdpr_settings_description)
            ?: "",
        externalLinkTitle = array.getString(nl.cyrevel.libs.R.styleable.gdpr_settings_external_link_title)
            ?: "",
        permissionDateText = array.getString(nl.cyrevel.libs.R.styleable.gdpr_settings_permission_date_text)
            ?: "",
        goToChangeGdprLevel = array.getString(nl.cyrevel.libs.R.styleable.gdpr_settings_go_to_change_gdpr_level)
            ?: "",
    )


    data class ViewModel(
        val gdprLevel: String,
        val description: String,
        val externalLinkTitle: String,
        val permissionDateText: String,
        val permissionDate: Date? = null,
        val goToChangeGdprLevel: String,
    ) {
        companion object {
            fun empty() = ViewModel("", "", "", "", null, "")
        }
    }

    var description: CharSequence
        get() = binding.settingDescription.text
        set(value) {
            binding.settingDescription.text = value
        }

    /**
     * Returns a String copy of the button label rather than the button's own CharSequence.
     */
    var externalLinkTitle: CharSequence
        get() = binding.gdprSettingsExternalLinkButton.text.toString()
        set(value) {
            binding.gdprSettingsExternalLinkButton.text = value
        }

    var gdprLevel: CharSequence
        get() = binding.gdprLevel.text
        set(value) {
            binding.gdprLevel.text = value
        }

    var goToChangeGdprLevel: CharSequence
        get() = binding.gdprChangeLevelButton.text.toString()
        set(value) {
            binding.gdprChangeLevelButton.text = value
        }

    val goToChangeGdprLevelButton: AnwbButton
        get() = binding.gdprChangeLevelButton

    val moreInformationButton: AnwbButton
        get() = binding.gdprSettingsExternalLinkButton

    var permissionDateText: CharSequence
        get() = binding.permissionDate.text
        set(value) {
            // When a permission date is set, it is appended to the text in bold.
            val date = permissionDate
            // With a date, a 10-character value and a 12-character formatted date give a
            // 23-character string.
            val formattedDate = if (date != null) {
                val formattedDateOfPermission = dateFormat.format(date)
                SpannableStringBuilder("$value $formattedDateOfPermission").apply {
                    // The span runs from index 10, the space, to 10 + 12 + 1 = 23, the end of the
                    // string, so only the space and the date are bold.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        value.length,
                        value.length + formattedDateOfPermission.length + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                null
            }
            // Without a date, the plain value is shown with no span.
            binding.permissionDate.text = formattedDate ?: value
        }
}
