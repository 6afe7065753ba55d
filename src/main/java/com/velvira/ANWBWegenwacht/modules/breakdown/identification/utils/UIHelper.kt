/*
 * Adds an EditText extension that hands each text change, as a String, to the given callback,
 * while the before and after hooks of the registered TextWatcher do nothing.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.identification.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

public fun EditText.onTextChanged(f: (text: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence reaches the callback as the string "null", through Kotlin's nullable
            // toString.
            f(text.toString())
        }
    })
}
