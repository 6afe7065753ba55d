/*
 * Makes an ExpandableListView size itself to all of its rows by overriding measurement, and asks
 * for a fresh layout once it is attached to a window.
 */
package nl.cyrevel.component.myanwb.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView

class NonScrollExpandableListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ExpandableListView(context, attrs, defStyleAttr) {

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    requestLayout()
  }

  // Measure with the largest possible height so the list shows all rows instead of scrolling
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Int.MAX_VALUE shr 2 is 536870911, the largest size that fits beside the two mode bits of a
    // MeasureSpec. AT_MOST lets the list choose any height up to that.
    val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
    super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    // Pins the layout params to the measured pixel height, so the parent's next measure pass uses
    // this exact height instead of the XML value.
    layoutParams.height = measuredHeight
  }
}
