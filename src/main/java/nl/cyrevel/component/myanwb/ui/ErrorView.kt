/*
 * Shows an error state with an image, a title, a body and a retry button, set up from XML
 * attributes or from an ErrorViewModel. Setting data replaces the private viewModel, and its
 * setter pushes every field into the views through bindModel before storing the model. readData
 * builds a model from a TypedArray by copying the current data. The layout is therefore inflated
 * in init before the attributes are applied.
 */
package nl.cyrevel.component.myanwb.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import nl.cyrevel.libs.R
import nl.cyrevel.ui.AnwbButton
import attributes.AttrBindable

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), AttrBindable<ErrorView.ErrorViewModel> {

  @DrawableRes
  var drawableResourceId: Int = 0
    set(drawableResourceId) {
      findViewById<ImageView>(R.id.error_view_drawable).setImageResource(drawableResourceId)
      field = drawableResourceId
    }

  /**
   * The initial default goes straight to the backing field, so it is never bound; only later
   * assignments run bindModel.
   */
  private var viewModel: ErrorViewModel = ErrorViewModel()
    set(value) {
      // Binding runs before the field is stored, so the views already show the new model by the
      // time data is read back.
      bindModel(value)
      field = value
    }

  init {
    LayoutInflater.from(context).inflate(R.layout.error_view, this)

    // apply style
    @StyleableRes
    val styleableIds = R.styleable.error_view

    initAttributes(attrs, styleableIds)
  }

  var titleText: CharSequence?
    get() = findViewById<TextView>(R.id.error_view_title).text
    set(value) {
      // Only null falls back to the default title. The model always holds non-null strings, so an
      // empty title from it shows as empty text.
      findViewById<TextView>(R.id.error_view_title).text = value ?: resources.getString(R.string.request_failed_default_title)
    }

  var bodyText: CharSequence?
    get() = findViewById<TextView>(R.id.error_view_body).text
    set(value) {
      findViewById<TextView>(R.id.error_view_body).text = value
    }

  val tryAgainButton: View
    get() {
      val button: AnwbButton = findViewById(R.id.error_view_button)
      return button
    }

  var tryAgainButtonText: CharSequence?
    get() = findViewById<AnwbButton>(R.id.error_view_button).text
    set(value) {
      // As with the title, only null gives the default button label.
      findViewById<AnwbButton>(R.id.error_view_button).text = value ?: resources.getString(R.string.request_failed_default_button)
    }

  private fun bindModel(value: ErrorViewModel) {
    drawableResourceId = value.drawableResourceId
    titleText = value.titleText
    bodyText = value.bodyText
    tryAgainButtonText = value.buttonText
  }

  override var data: ErrorViewModel
    get() = viewModel
    set(value) {
      viewModel = value
    }

  override fun readData(array: TypedArray): ErrorViewModel {
    val viewModel = data

    // The copy replaces all four fields. A missing drawable attribute gives 0 and a missing string
    // gives an empty string, so the result matches a fresh model filled only from the attributes.
    return viewModel.copy(
      drawableResourceId = array.getResourceId(R.styleable.error_view_error_view_drawable, 0)
      , titleText = array.getString(R.styleable.error_view_error_view_title)
        ?: ""
      , bodyText = array.getString(R.styleable.error_view_error_view_body)
        ?: ""
      , buttonText = array.getString(R.styleable.error_view_error_view_button_text)
        ?: ""
    )
  }

  data class ErrorViewModel(
    @DrawableRes
    val drawableResourceId: Int = 0,
    val titleText: String = "",
    val bodyText: String = "",
    val buttonText: String = ""
  ) {
    /**
     * For the default model this prints ViewModel(drawableResourceId=0, titleText=, bodyText=,
     * buttonText=).
     */
    override fun toString(): String =
      "ViewModel(drawableResourceId=$drawableResourceId, titleText=$titleText, bodyText=$bodyText, buttonText=$buttonText)"
  }
}
