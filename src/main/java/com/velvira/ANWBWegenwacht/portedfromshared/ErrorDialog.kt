/*
 * Dialog showing a title, a message and up to three text buttons, all taken from the dialog_error
 * layout. Each constructor inflates that same layout and looks the views up with safe casts, so a
 * view that is missing or of another type is stored as null and every setter touching it silently
 * does nothing. Callers fill it after construction: title and content text, then any buttons
 * through setLeftButton, setMiddleButton or setRightButton, each of which labels the button,
 * attaches its listener and makes it visible.
 */
package com.velvira.ANWBWegenwacht.portedfromshared

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.velvira.ANWBWegenwacht.R
import nl.cyrevel.ui.AnwbTextView

class ErrorDialog : AppCompatDialog {

    private val LOG_TAG = "ErrorDialog"

    /**
     * Null whenever the lookup in the constructor found no view of the expected type; every use
     * goes through a safe call.
     */
    private val titleTextView: AnwbTextView?
    private val contentTextView: AnwbTextView?
    private val leftButton: AnwbTextView?
    private val middleButton: AnwbTextView?
    private val rightButton: AnwbTextView?
    private val buttonContainer: LinearLayout?

    constructor(context: Context) : super(context) {
        // The layout has to be set before the lookups below, otherwise findViewById has nothing to
        // search.
        setContentView(R.layout.dialog_error)
        titleTextView = findViewById<View>(R.id.error_dialog_title) as? AnwbTextView
        contentTextView = findViewById<View>(R.id.error_dialog_content) as? AnwbTextView
        leftButton = findViewById<View>(R.id.error_dialog_left_button) as? AnwbTextView
        middleButton = findViewById<View>(R.id.error_dialog_middle_button) as? AnwbTextView
        rightButton = findViewById<View>(R.id.error_dialog_right_button) as? AnwbTextView
        buttonContainer = findViewById<View>(R.id.error_dialog_buttons_container) as? LinearLayout
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(R.layout.dialog_error)
        titleTextView = findViewById<View>(R.id.error_dialog_title) as? AnwbTextView
        contentTextView = findViewById<View>(R.id.error_dialog_content) as? AnwbTextView
        leftButton = findViewById<View>(R.id.error_dialog_left_button) as? AnwbTextView
        middleButton = findViewById<View>(R.id.error_dialog_middle_button) as? AnwbTextView
        rightButton = findViewById<View>(R.id.error_dialog_right_button) as? AnwbTextView
        buttonContainer = findViewById<View>(R.id.error_dialog_buttons_container) as? LinearLayout
    }

    /**
     * Same setup as the other constructors, with cancel behaviour handed to the dialog base class.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, cancelable, cancelListener) {
        setContentView(R.layout.dialog_error)
        titleTextView = findViewById<View>(R.id.error_dialog_title) as? AnwbTextView
        contentTextView = findViewById<View>(R.id.error_dialog_content) as? AnwbTextView
        leftButton = findViewById<View>(R.id.error_dialog_left_button) as? AnwbTextView
        middleButton = findViewById<View>(R.id.error_dialog_middle_button) as? AnwbTextView
        rightButton = findViewById<View>(R.id.error_dialog_right_button) as? AnwbTextView
        buttonContainer = findViewById<View>(R.id.error_dialog_buttons_container) as? LinearLayout
    }

    fun setContent(resid: Int) {
        contentTextView?.setText(resid)
    }

    fun setContentText(content: CharSequence) {
        contentTextView?.text = content
    }

    /**
     * Writes only into the layout's title view; super is not called, so the dialog's own window
     * title stays unset.
     */
    override fun setTitle(resid: Int) {
        titleTextView?.setText(resid)
    }

    override fun setTitle(title: CharSequence?) {
        titleTextView?.text = title
    }

    /**
     * Makes the button visible once it has text and a listener; nothing in this class hides it
     * again.
     */
    fun setup(button: AnwbTextView, textres: Int, listener: View.OnClickListener) {
        button.setText(textres)
        button.setOnClickListener(listener)
        button.visibility = View.VISIBLE
    }

    /**
     * Changes only how the buttons are laid out next to each other, not which ones are shown.
     */
    fun setButtonsHorizontal() {
        buttonContainer?.orientation = LinearLayout.HORIZONTAL
    }

    fun setButtonsVertical() {
        buttonContainer?.orientation = LinearLayout.VERTICAL
    }

    fun setLeftButton(textres: Int, listener: View.OnClickListener) {
        // When the left button was not found, the call is skipped and no error is raised.
        leftButton?.let { setup(it, textres, listener) }
    }

    fun setMiddleButton(textres: Int, listener: View.OnClickListener) {
        middleButton?.let { setup(it, textres, listener) }
    }

    fun setRightButton(textres: Int, listener: View.OnClickListener) {
        rightButton?.let { setup(it, textres, listener) }
    }
}
