/*
 * A FrameLayout that claims every touch event, so its child views never receive touches and cannot
 * be clicked.
 */
package nl.cyrevel.component.gdpr.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The overloads provide the constructor signatures that XML inflation needs.
 */
class DisableInnerClickView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return true
    }
}
