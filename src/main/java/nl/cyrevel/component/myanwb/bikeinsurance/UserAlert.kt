/*
 * Shows a coloured alert bar with an icon, a message and an optional close button, styled by one
 * of four alert types. An AlertModel is read from XML attributes or assigned to data, and each
 * assignment redraws the views through bindModel. The type selects a RenderProperties entry that
 * supplies the background, text colour and icons, and buildMessage underlines the first match of
 * the chosen section. The close, link and timeout callbacks are wired when they are assigned, and
 * the link and timeout callbacks read data, so data should be set before them.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import nl.cyrevel.libs.R
import attributes.AttrBindable

class UserAlert @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle), AttrBindable<UserAlert.AlertModel> {

    /**
     * Posts the timeout callback on the looper of the thread that built the view.
     */
    private val handler = Handler()

    /**
     * The initializer writes the backing field directly and skips the setter, so the default model
     * is not drawn until data is assigned.
     */
    override var data: AlertModel = AlertModel.createDefault()
        set(value) {
            field = value
            bindModel(value)
        }

    var closeAction: (View) -> Unit = {}
        set(value) {
            // The listener is attached as soon as the action is assigned, so the close icon must
            // already be inflated by init.
            findViewById<ImageView>(R.id.user_alert_image_close).setOnClickListener { value.invoke(this@UserAlert) }
        }

    var linkAction: (View) -> Unit = {}
        set(value) {
            // Only reacts when the message actually contains the underlined section
            findViewById<TextView>(R.id.user_alert_text_view).setOnClickListener {
                // The range is checked at click time against the current data, so a message with
                // no underline ignores taps.
                if (findUnderlineRange(data.message, data.underlineMessageSection) != null) {
                    value.invoke(this@UserAlert)
                }
            }
        }

    var timeOutAction: (View) -> Unit = {}
        set(value) {
            // The interval comes from data at the moment of assignment: with an interval of 3000
            // the callback runs about three seconds later, and with 0 nothing is posted.
            if (data.timeOutInterval > 0L) {
                handler.postDelayed({ value.invoke(this@UserAlert) }, data.timeOutInterval)
            }
        }

    init {
        inflateLayout(attrs)
    }

    enum class AlertType {
        Error,
        Success,
        Warning,
        Information
    }

    private fun inflateLayout(attrs: AttributeSet?) {
        // Inflation comes first so the child views looked up by id exist before any attribute
        // handling touches them.
        LayoutInflater.from(context).inflate(R.layout.user_alert, this)
        initAttributes(attrs, R.styleable.UserAlert)
    }

    private fun bindModel(model: AlertModel) {
        setType(model.type)
        findViewById<ImageView>(R.id.user_alert_image_close).visibility = getCloseVisibility(model)
        findViewById<TextView>(R.id.user_alert_text_view).text = buildMessage(model.message, model.underlineMessageSection)
    }

    override fun readData(typedArray: TypedArray): AlertModel {
        // A missing type attribute gives -1, which becomes Information, and a missing message
        // becomes an empty string.
        return AlertModel(
                alertTypeAt(typedArray.getInt(R.styleable.UserAlert_user_alert_type, -1)),
                typedArray.getString(R.styleable.UserAlert_user_alert_message) ?: "",
                typedArray.getString(R.styleable.UserAlert_user_alert_underline_message_section),
                typedArray.getBoolean(R.styleable.UserAlert_user_alert_hide_close_button, false),
                typedArray.getInteger(R.styleable.UserAlert_user_alert_time_out_interval, 0).toLong()
        )
    }

    data class RenderProperties(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int, @DrawableRes val icon: Int, @DrawableRes val close: Int)

    data class AlertModel(
            val type: AlertType,
            val message: String,
            val underlineMessageSection: String? = null,
            val hideCloseButton: Boolean = false,
            val timeOutInterval: Long = 0
    ) {
        override fun toString(): String {
            return "ViewModel(type=" + type + ", message=" + message + ", underlineMessageSection=" + underlineMessageSection +
                    ", hideCloseButton=" + hideCloseButton + ", timeOutInterval=" + timeOutInterval + ")"
        }

        companion object Factory {
            fun createDefault(): AlertModel {
                return AlertModel(AlertType.Information, "")
            }
        }
    }

    companion object {
        /**
         * Each of the four alert types has an entry, so setType always finds its colours and
         * icons.
         */
        private val renderPropertiesByType: HashMap<AlertType, RenderProperties> = hashMapOf(
                AlertType.Error to RenderProperties(R.color.red_extra_light, R.color.red, R.drawable.alert_icon_error_red, R.drawable.icon_close_red),
                AlertType.Success to RenderProperties(R.color.green_extra_light, R.color.green, R.drawable.alert_icon_success_green, R.drawable.icon_close_green),
                AlertType.Warning to RenderProperties(R.color.orange_extra_light, R.color.orange, R.drawable.alert_icon_warning_orange, R.drawable.icon_close_orange),
                AlertType.Information to RenderProperties(R.color.blue_extra_light, R.color.blue_dark, R.drawable.alert_icon_information_cyan, R.drawable.icon_close_cyan)
        )
    }

    fun getRenderProperties(type: AlertType): RenderProperties? = renderPropertiesByType[type]

    fun getCloseVisibility(model: AlertModel): Int = if (model.hideCloseButton) View.GONE else View.VISIBLE

    fun setType(type: AlertType) {
        // Colours and drawables are resolved through the view's context on each call.
        getRenderProperties(type)?.let {
            setBackgroundColor(resolveColor(it.backgroundColor))
            findViewById<TextView>(R.id.user_alert_text_view).setTextColor(resolveColor(it.textColor))
            findViewById<ImageView>(R.id.user_alert_image_left).setImageDrawable(resolveDrawable(it.icon))
            findViewById<ImageView>(R.id.user_alert_image_close).setImageDrawable(resolveDrawable(it.close))
        }
    }

    private fun resolveColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

    private fun resolveDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)

    fun buildMessage(message: String, section: String?): Spannable {
        return findUnderlineRange(message, section)?.let {
            SpannableString(message).apply {
                // For "Tap here now" with section "here", the range is (4, 8) and characters 4 to
                // 7 are underlined, because the span end is exclusive.
                setSpan(UnderlineSpan(), it.first, it.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } ?: SpannableString(message)
    }

    private fun findUnderlineRange(message: String, section: String?): Pair<Int, Int>? {
        // Only the first occurrence is found, and an empty section matches at 0 and gives the
        // empty range (0, 0).
        return section?.let { part ->
            message.indexOf(part)
                    .takeIf { it != -1 }
                    ?.let { Pair(it, it + part.length) }
        }
    }

    private fun alertTypeAt(index: Int) =
            if (index == -1) {
                AlertType.Information
            } else {
                // Index 0 maps to Error and 3 to Information, following declaration order, and any
                // other value throws.
                AlertType.values()[index]
            }
}
