/*
 * A list row view that shows a checkmark icon beside a text, styled by a BulletType. Its state is
 * a ViewModel: assigning data pushes the text and type into the inflated views before storing the
 * model, and readData builds a model from the bullet_view XML attributes. The init block passes
 * the attributes to initAttributes and then binds the current model.
 */
package bulletlist

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import attributes.AttrBindable
import ui.binding.CheckmarkListItemBinding
import nl.cyrevel.libs.R

class BulletView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AttrBindable<BulletView.ViewModel> {

    private val binding = CheckmarkListItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var viewModel: BulletView.ViewModel = ViewModel.createDefault()

    // AttrBindable implementation
    override var data
        get() = viewModel
        set(value) {
            bindData(value)
            viewModel = value
        }

    /**
     * Both fields are replaced. A missing text becomes an empty string, and the type attribute is
     * an ordinal into BulletType: 0, the default, gives DEFAULT and 1 gives LIGHT.
     */
    override fun readData(array: TypedArray) = viewModel.copy(
        array.getString(R.styleable.bullet_view_text) ?: "",
        BulletType.values()[array.getInt(R.styleable.bullet_view_type, 0)]
    )
    private fun bindData(value: BulletView.ViewModel) {
        text = value.text
        type = value.type
    }

    init {
        initAttributes(attrs, R.styleable.bullet_view)
        bindData(viewModel)
    }

    /**
     * Always returns false, so touches go on to the child views instead of being taken by this
     * layout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = false

    enum class BulletType { DEFAULT, LIGHT }

    /**
     * The initializer writes the backing field directly without running the setter, so colors and
     * icon come from the setter calls made by bindData.
     */
    var type: BulletType = data.type
        set(value) {
            // Both types set the same icon and differ only in text color: cyan_dark for DEFAULT,
            // white for LIGHT.
            when (value) {
                BulletType.DEFAULT -> {
                    binding.checkmarkListItemText.setTextColor(getColor(R.color.cyan_dark))
                    binding.checkmarkIcon.setImageDrawable(getDrawable(R.drawable.usp))
                }
                BulletType.LIGHT -> {
                    binding.checkmarkListItemText.setTextColor(getColor(R.color.white))
                    binding.checkmarkIcon.setImageDrawable(getDrawable(R.drawable.usp))
                }
            }
            field = value
        }

    val checkmarkListItemText: TextView get() = binding.checkmarkListItemText

    /**
     * Setting this writes the text view only and does not update the stored ViewModel.
     */
    var text: CharSequence get() = binding.checkmarkListItemText.text; set(value) { binding.checkmarkListItemText.text = value }

    private fun getColor(id: Int) = ContextCompat.getColor(this.context, id)
    private fun getDrawable(id: Int) = ContextCompat.getDrawable(this.context, id)

    data class ViewModel(
        val text: String,
        val type: BulletType
    ) {
        companion object {
            fun createDefault() = BulletView.ViewModel("", BulletType.DEFAULT)
        }
    }
}
