/*
 * Shows a loading message whose text comes from XML or from data. Setting data stores the string
 * and then writes it to the body text view. readData writes the styled text to the view directly
 * and returns what the view then shows.
 */
package nl.cyrevel.component.myanwb.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import nl.cyrevel.libs.R
import attributes.AttrBindable

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), AttrBindable<String> {

  private var loadingData: String = ""

  init {
    LayoutInflater.from(context).inflate(R.layout.loading_view, this)

    // apply style
    @StyleableRes
    val styleableIds = R.styleable.loading_view

    initAttributes(attrs, styleableIds)
  }

  override var data: String
    get() = loadingData
    set(value) {
      this.loadingData = value
      // The value is stored before it is shown, so data and the view stay in step. The text setter
      // only uses its default for null, which a String here never is.
      this.bindData(value)
    }

  private fun bindData(value: String) {
    text = value
  }

  var text: CharSequence?
    get() = findViewById<TextView>(R.id.loading_view_body).text
    set(value) {
      findViewById<TextView>(R.id.loading_view_body).text = value ?: resources.getString(R.string.loading_data_default_text)
    }

  override fun readData(array: TypedArray): String {
    val customText = array.getString(R.styleable.loading_view_loading_view_text) ?: ""

    // Writing here shows the text before data is ever set. A missing attribute becomes an empty
    // string, so the default loading text is not used.
    text = customText

    return text.toString();
  }
}
