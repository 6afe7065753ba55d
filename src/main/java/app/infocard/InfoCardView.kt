/*
 * A card that shows a title, subtitle, icon, bullet list and optional more-info button for one
 * ViewModel, and maps XML attributes to a model through readData. Setting data pushes each field
 * of the model into the child views through bindViewModel, then stores the model, which the getter
 * returns. The bullet list is a RecyclerView whose adapter is created once and receives new items
 * on every bind. A preferred model shows the subtitle bold in green; otherwise it is normal weight
 * in dark cyan.
 */
package app.infocard

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bulletlist.BulletView
import bulletlist.BulletViewAdapter
import nl.cyrevel.libs.R
import attributes.AttrBindable
import ui.binding.InfoCardBinding

class InfoCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), AttrBindable<InfoCardView.ViewModel> {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this card.
     */
    private val binding = InfoCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: ViewModel = ViewModel.createEmpty()
    /**
     * The adapter starts with the empty model's items, an empty list.
     */
    private val adapter = BulletViewAdapter(viewModel.items)

    init {
        binding.infoCardCheckmarkList.adapter = adapter
        binding.infoCardCheckmarkList.layoutManager = LinearLayoutManager(context)
        // RecyclerView.LayoutParams let the card fill the list width and wrap its height when used
        // as a list row.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initAttributes(attrs, R.styleable.info_card)
        bindViewModel(viewModel)
    }

    val infoCardCheckmarkList: RecyclerView
        get() = binding.infoCardCheckmarkList

    val infoCardSubtitle: TextView
        get() = binding.infoCardSubtitle

    val moreInfoButton: ImageView
        get() = binding.moreInfo

    var title: CharSequence
        get() = binding.infoCardTitle.text
        private set(value) {
            binding.infoCardTitle.text = value
        }

    var subtitle: CharSequence
        get() = binding.infoCardSubtitle.text
        private set(value) {
            binding.infoCardSubtitle.text = value
        }

    var icon: Int = 0
        set(value) {
            // Only a positive resource id is loaded, so 0, the default readData uses when the
            // attribute is absent, leaves the current drawable in place; a null drawable also
            // leaves it in place.
            if (value > 0) getIconDrawable(value)?.let { binding.infoCardIcon.setImageDrawable(it) }
            field = value
        }

    var extraInformationIsVisible: Boolean
        get() = moreInfoButton.visibility == View.VISIBLE
        set(value) {
            moreInfoButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    // Initialized after the init block, so the field takes the initial model's value directly
    var prefered: Boolean = viewModel.prefered
        set(value) {
            if (value) {
                // Passing the current typeface keeps the font family and changes only its style.
                binding.infoCardSubtitle.setTypeface(binding.infoCardSubtitle.typeface, Typeface.BOLD)
                binding.infoCardSubtitle.setTextColor(getColor(R.color.green))
            } else {
                binding.infoCardSubtitle.setTypeface(binding.infoCardSubtitle.typeface, Typeface.NORMAL)
                binding.infoCardSubtitle.setTextColor(getColor(R.color.cyan_dark))
            }
            field = value
        }

    var items: List<BulletView.ViewModel>
        get() = adapter.data
        set(value) { adapter.data = value }

    override var data: ViewModel
        get() = viewModel
        set(value) {
            // The views are updated before viewModel is replaced, so data still returns the
            // previous model while bindViewModel runs.
            bindViewModel(value)
            viewModel = value
        }

    override fun readData(array: TypedArray): ViewModel {
        // Only the five attribute-backed fields are overridden; value, items and extraInformation
        // keep the current model's values. A missing string becomes empty, and missing booleans
        // become false.
        return viewModel.copy(
            title = array.getString(R.styleable.info_card_title).orEmpty(),
            subtitle = array.getString(R.styleable.info_card_subtitle).orEmpty(),
            selected = array.getBoolean(R.styleable.info_card_selected, false),
            prefered = array.getBoolean(R.styleable.info_card_prefered, false),
            icon = array.getResourceId(R.styleable.info_card_icon, 0),
        )
    }

    private fun bindViewModel(model: ViewModel) {
        title = model.title
        subtitle = model.subtitle
        icon = model.icon
        items = model.items
        // isSelected is the View's selected state, which drawable state lists can react to.
        isSelected = model.selected
        prefered = model.prefered
        // The button is shown only when extra information exists, which matches the null check in
        // the adapter's more-info handler.
        extraInformationIsVisible = model.extraInformation != null
    }

    private fun getColor(color: Int) = ContextCompat.getColor(context, color)
    private fun getIconDrawable(icon: Int) = ContextCompat.getDrawable(context, icon)


    /**
     * An immutable description of one card. value is the number the adapter reports on clicks, and
     * icon must be a drawable resource id.
     */
    data class ViewModel(
        val title: String,
        val value: Int,
        val subtitle: String,
        val selected: Boolean,
        val prefered: Boolean,
        @DrawableRes val icon: Int,
        val items: List<BulletView.ViewModel>,
        val extraInformation: InfoView.ViewModel?,
    ) {
        companion object {
            /**
             * Blank texts, value 0, the information drawable as icon, no bullets and no extra
             * information, so the more-info button starts hidden.
             */
            fun createEmpty(): ViewModel {
                return ViewModel(
                    title = "",
                    subtitle = "",
                    value = 0,
                    selected = false,
                    prefered = false,
                    icon = R.drawable.information,
                    items = emptyList(),
                    extraInformation = null,
                )
            }
        }
    }
}
