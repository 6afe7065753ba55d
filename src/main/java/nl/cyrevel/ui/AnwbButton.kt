/*
 * Compound button view that inflates its own layout into this LinearLayout and writes each text
 * and colour setting to two text views, with regularText choosing which one is visible. Icons on
 * both sides share one tint, and showTextLayout swaps them for a progress bar while showIcons
 * swaps them back. Styled XML attributes are read once in init through the same property setters
 * that code uses. Enabling or disabling passes the state on to every direct child and fades the
 * whole view to disabledAlpha.
 */
package nl.cyrevel.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import ui.binding.AnwbButtonBinding
import nl.cyrevel.libs.R

/**
 * A common button with optional icons left and right, a shared icon tint
 * and a choice between regular and light text.
 */
class AnwbButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's views at construction, so the
     * property setters can reach them from init.
     */
    private val binding = AnwbButtonBinding.inflate(LayoutInflater.from(context), this)

    // <editor-fold desc="Properties">
    var text: CharSequence?
        get() = binding.anwbButtonText.text
        set(value) {
            binding.anwbButtonText.text = value
            binding.anwbButtonTextLight.text = value
        }

    /**
     * The getter reports only the regular text view's colours, while the setter keeps both text
     * views in step.
     */
    var textColor: ColorStateList?
        get() = binding.anwbButtonText.textColors
        set(value) {
            binding.anwbButtonText.setTextColor(value)
            binding.anwbButtonTextLight.setTextColor(value)
        }

    var iconLeft: Drawable?
        get() = binding.anwbButtonIconLeft.drawable
        set(value) {
            binding.anwbButtonIconLeft.setImageDrawable(value)
        }

    var iconRight: Drawable?
        get() = binding.anwbButtonIconRight.drawable
        set(value) {
            binding.anwbButtonIconRight.setImageDrawable(value)
        }

    var iconTint: ColorStateList?
        get() = binding.anwbButtonIconLeft.imageTintList
        set(value) {
            binding.anwbButtonIconLeft.imageTintList = value
            binding.anwbButtonIconRight.imageTintList = value
        }

    var regularText: Boolean = false
        set(regular) {
            field = regular
            binding.anwbButtonText.visibility = when (regular) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            // This reads regularText, which already holds the new value from the assignment above,
            // so the light view is shown exactly when the regular one is hidden.
            binding.anwbButtonTextLight.visibility = when (regularText) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

    /**
     * Overwritten in init with the XML value or 0.5, so this 0 only holds until init runs.
     */
    var disabledAlpha: Float = 0.0f

    // </editor-fold>

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AnwbButton).apply {
            text = getText(R.styleable.AnwbButton_android_text)
            // Keeps the colour already set by the inflated layout when the attribute is absent.
            textColor = getColorStateList(R.styleable.AnwbButton_android_textColor) ?: textColor
            isEnabled = getBoolean(R.styleable.AnwbButton_android_enabled, isEnabled)
            disabledAlpha = getFloat(R.styleable.AnwbButton_android_disabledAlpha, 0.5f)
            iconLeft = getDrawable(R.styleable.AnwbButton_iconLeft)
            iconRight = getDrawable(R.styleable.AnwbButton_iconRight)
            iconTint = getColorStateList(R.styleable.AnwbButton_iconTint)
            regularText = getBoolean(R.styleable.AnwbButton_regularText, regularText)
            // The TypedArray must be recycled after reading, so no attribute may be read past this
            // point.
            recycle()
        }
    }

    fun showIcons() {
        binding.actionButtonLoadingProgressbar.visibility = View.GONE
        binding.anwbButtonIconLeft.visibility = View.VISIBLE
        binding.anwbButtonIconRight.visibility = View.VISIBLE
    }

    fun showTextLayout() {
        binding.actionButtonLoadingProgressbar.visibility = View.VISIBLE
        binding.anwbButtonIconLeft.visibility = View.GONE
        binding.anwbButtonIconRight.visibility = View.GONE
    }

    // <editor-fold desc="Tweaks">
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Reapplied on every drawable state change; for example, a disabled button with the
        // default 0.5 is drawn half transparent.
        alpha = if (isEnabled) 1.0f else disabledAlpha
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }
    // </editor-fold>
}
