package nl.cyrevel.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view, as the dialogs and forms use it. */
open class AnwbTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** [flavour] is the text style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, flavour: Int) : this(context, attrs, defStyleAttr) {
        setTypeface(typeface, flavour)
    }
}
