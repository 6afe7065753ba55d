/*
 * TextWatcher with empty before and after callbacks, so implementers, including lambdas through
 * fun interface, supply only onTextChanged.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher

fun interface TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    override fun afterTextChanged(s: Editable?) {}
}
