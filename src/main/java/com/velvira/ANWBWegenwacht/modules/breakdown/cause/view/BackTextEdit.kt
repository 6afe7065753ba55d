package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * When a handler is set, a pre-IME back key press calls it once (on down) and both the down and up
 * events are consumed, so the keyboard never receives them. Other keys pass through.
 */
class BackTextEdit : AppCompatEditText {
    var backButtonIsDown: (() -> Unit)? = null

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {

    }

    /**
     * Reroutes the key handling before the keyboard gets it to [backButtonIsDown], if one is set.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val handler = backButtonIsDown
        if (handler == null || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyPreIme(keyCode, event)
        }
        else {
            if (event.action == KeyEvent.ACTION_DOWN) {
                handler()
            }
            return true
        }
    }
}
