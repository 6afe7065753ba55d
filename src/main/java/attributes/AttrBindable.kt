package attributes

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/**
 * A view whose content is one model, [data], which its layout attributes can set through
 * [initAttributes].
 */
interface AttrBindable<T> {
    var data: T

    /** The model that the view's attributes describe. */
    fun readData(array: TypedArray): T

    /** Reads the attributes of [styleable] from [attrs] into [data]; without attributes nothing changes. */
    fun initAttributes(attrs: AttributeSet?, styleable: IntArray) {
        if (attrs == null) return
        val array = (this as View).context.obtainStyledAttributes(attrs, styleable)
        try {
            data = readData(array)
        } finally {
            array.recycle()
        }
    }
}
