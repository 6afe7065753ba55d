/*
 * Builds a search toolbar from an inflated layout holding a back button, a clear button, a text
 * field and a loading indicator. It keeps the clear button in step with the field's text, enabled
 * state and loading state. Each constructor passes into init, which inflates the layout into this
 * frame, binds the views and only then applies XML attributes, because those attributes write to
 * the bound views. Text edits and clear clicks reach onTextChanged and onClearSearchClicked
 * through the bindings, and setLoading swaps the clear button for the indicator and back.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvira.ANWBWegenwacht.R;

import org.apache.commons.lang3.StringUtils;

public class SearchBox extends FrameLayout {

    @BindView(R.id.search_toolbar_back)
    ImageButton mBackButton;
    @BindView(R.id.search_toolbar_clear)
    ImageButton mClearButton;
    @BindView(R.id.search_box_edittext)
    EditText mEditText;
    @BindView(R.id.search_toolbar_loading_indicator)
    View mLoadingIndicator;
    /**
     * Holds the field's key listener while disabled, so setEnabled(true) can put it back; null
     * until the first disable.
     */
    private KeyListener mKeyListener;
    /**
     * Optional hook that may take over the clear action; when it is null, the clear button just
     * empties the field.
     */
    private onClearSearchClickListener mOnClearSearchClickListener;

    public SearchBox(Context context) {
        super(context);
        init(context, null);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SearchBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Returns the field's live Editable, so typing after the call shows up in a reference the
     * caller holds.
     */
    public Editable getText() {
        return mEditText.getText();
    }

    private void handleCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarSearchBoxStyle);

        if (typedArray != null) {
            int count = typedArray.getIndexCount();

            int attrIndex;
            int color;
            // Only attributes actually set in XML are visited, so an unset hint, input type or
            // tint leaves the layout's own value in place.
            for (int i = 0; i < count; i++) {
                attrIndex = typedArray.getIndex(i);
                // Positions of the attributes within ToolbarSearchBoxStyle
                switch (attrIndex) {
                    case 0:
                        // Goes through the overridden setEnabled, so a box disabled in XML also
                        // loses its key listener from the start.
                        setEnabled(typedArray.getBoolean(attrIndex, true));
                        break;
                    case 1:
                        mEditText.setHint(typedArray.getString(attrIndex));
                        break;
                    case 2:
                        mEditText.setInputType(typedArray.getInt(attrIndex, 0));
                        break;
                    case 3:
                        // Without a tint in XML, the back and clear icons fall back to the cyan
                        // color resource.
                        color = context.getResources().getColor(R.color.cyan);
                        mBackButton.setColorFilter(typedArray.getColor(attrIndex, color));
                        break;
                    case 4:
                        color = context.getResources().getColor(R.color.cyan);
                        mClearButton.setColorFilter(typedArray.getColor(attrIndex, color));
                        break;
                }
            }
            typedArray.recycle();
        }
    }

    private void hideLoadingIndicator() {
        mLoadingIndicator.setVisibility(View.GONE);
        // The clear button was hidden while loading, so it is checked again against the current
        // text and enabled state.
        refreshClearButton();
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.location_search_box, this, true);
        // The inflate call attaches to this frame and returns it, so the bindings look up the
        // toolbar views inside this SearchBox; they must be bound before handleCustomAttributes
        // writes to them.
        ButterKnife.bind(view);
        handleCustomAttributes(context, attrs);
    }

    private void refreshClearButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the text field does not shift as
        // text appears or disappears.
        if (mEditText.getText().length() > 0 && mEditText.isEnabled()) {
            mClearButton.setVisibility(View.VISIBLE);
        } else {
            mClearButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.search_box_edittext)
    public void onTextChanged() {
        refreshClearButton();
    }

    @OnClick(R.id.search_toolbar_clear)
    public void onClearSearchClicked() {
        // A listener returning true handles the clear itself and the text stays. With no listener,
        // or a false return, the field is emptied, which fires onTextChanged and hides the button.
        if (mOnClearSearchClickListener == null
                || !mOnClearSearchClickListener.onClearSearch()) {
            mEditText.setText("");
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the text field is switched; removing its key listener stops typing into it while
        // disabled.
        mEditText.setEnabled(enabled);
        if (!enabled) {
            mKeyListener = mEditText.getKeyListener();
            mEditText.setKeyListener(null);
        } else if (mKeyListener != null) {
            mEditText.setKeyListener(mKeyListener);
        }
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingIndicator();
        } else {
            hideLoadingIndicator();
        }
    }

    public void setOnBackPressedListener(View.OnClickListener onBackPressedListener) {
        mBackButton.setOnClickListener(onBackPressedListener);
    }

    public void setOnClearSearchClickListener(onClearSearchClickListener onClearSearchClickListener) {
        mOnClearSearchClickListener = onClearSearchClickListener;
    }

    public void setText(int stringResourceId) {
        mEditText.setText(stringResourceId);
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        // isNotEmpty is false for null and for empty text, so the cursor is moved to the end only
        // when there is text to place it after.
        if (StringUtils.isNotEmpty(text))
            mEditText.setSelection(text.length());
    }

    private void showLoadingIndicator() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        // Hidden while loading so the indicator takes its place; hideLoadingIndicator re-evaluates
        // it afterwards.
        mClearButton.setVisibility(View.INVISIBLE);
    }

    public interface onClearSearchClickListener {

        /**
         * Return true to handle the clear yourself and keep the current text; return false to let
         * the box empty the field.
         */
        boolean onClearSearch();
    }
}
