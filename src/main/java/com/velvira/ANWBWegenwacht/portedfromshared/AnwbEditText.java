/*
 * An edit text that can take a custom typeface from an XML attribute, opens the soft keyboard when
 * focused, and shows a clear icon on the right while it holds text. The right compound drawable is
 * remembered in setCompoundDrawables; onTextChanged shows or hides it, and a touch released over
 * its zone in onTouchEvent empties the text.
 */
package com.velvira.ANWBWegenwacht.portedfromshared;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvira.ANWBWegenwacht.R;

public class AnwbEditText extends AppCompatEditText {

    public static final String EMPTY_STRING = "";
    /**
     * Last non-null right drawable passed in; kept when the right slot is set to null so it can be
     * shown again once text appears.
     */
    private Drawable mClearRightDrawable;

    public AnwbEditText(Context context) {
        super(context);
    }

    public AnwbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        customize(context, attrs);
    }

    public AnwbEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        customize(context, attrs);
    }

    private void customize(final Context context, final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnwbEditText);
        if (ta != null) {
            try {
                // Only attributes given a value in XML or a style are iterated, so an unset font
                // attribute leaves the default typeface.
                for (int i = 0, value = ta.getIndexCount(); i < value; i++) {

                    final int attr = ta.getIndex(i);

                    // attribute index 0 holds the font name
                    if (attr == 0) {
                        final String fontFlavour = ta.getString(attr);
                        // Skipped in the layout editor, where FontLoader is not called.
                        if (!TextUtils.isEmpty(fontFlavour) && !isInEditMode()) {
                            Typeface newFont = FontLoader.getInstance().getFont(fontFlavour, context);
                            setTypeface(newFont);
                        }
                    }
                }
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Checks the view's current focus rather than the focused argument.
        if (this.isFocused()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Drawable[] drawables = getCompoundDrawables();
        if (text.length() > 0) {
            // Adds the stored icon only if the right slot is empty, so a right drawable already
            // shown is not replaced.
            if (drawables[DRAWABLE.RIGHT] == null) {
                setCompoundDrawablesWithIntrinsicBounds(drawables[DRAWABLE.LEFT], drawables[DRAWABLE.TOP], mClearRightDrawable, drawables[DRAWABLE.BOTTOM]);
            }

        } else {
            // This goes through setCompoundDrawables with a null right drawable, which leaves
            // mClearRightDrawable unchanged.
            setCompoundDrawablesWithIntrinsicBounds(drawables[DRAWABLE.LEFT], drawables[DRAWABLE.TOP], null, drawables[DRAWABLE.BOTTOM]);
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mClearRightDrawable != null) {
                // The hit zone spans the icon width plus twice the right padding from the right
                // edge; for a 300 px wide view with 10 px padding and a 24 px icon, releases at x
                // 256 to 300 clear the text.
                int clearDwrZoneLeft = getWidth() - (getPaddingRight() * 2 + mClearRightDrawable.getBounds().width());
                int evX = (int) event.getX();
                int evY = (int) event.getY();
                if (
                        (evX >= clearDwrZoneLeft && evX <= getWidth()) &&
                        (evY >= 0 && evY <= getHeight())
                   ) {
                    clearText();
                    // Passing the release on as a cancel keeps the superclass from handling it as
                    // an ordinary tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            mClearRightDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    private void clearText() {
        setText(AnwbEditText.EMPTY_STRING);
    }

    /**
     * Indices into the four-element array from getCompoundDrawables, in left, top, right, bottom
     * order.
     */
    private static final class DRAWABLE {
        public static final int LEFT = 0x00;
        public static final int TOP = 0x01;
        public static final int RIGHT = 0x02;
        public static final int BOTTOM = 0x03;
    }
}
