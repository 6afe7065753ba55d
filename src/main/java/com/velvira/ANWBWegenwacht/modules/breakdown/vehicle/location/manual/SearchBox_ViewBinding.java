/*
 * Connects a SearchBox's annotated fields and handlers to the views inside it. The back button,
 * clear button, text field and loading indicator are looked up by id; clear clicks go to
 * onClearSearchClicked, and each text change goes to onTextChanged. Every lookup is required, so a
 * layout lacking one of these ids fails while binding rather than later. The clicked view and the
 * text field are kept here so unbind can detach the click listener and text watcher and null the
 * target's fields; a second unbind throws.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class SearchBox_ViewBinding implements Unbinder {

    private SearchBox target;

    private View clearButtonView;
    private View editTextView;

    private TextWatcher editTextWatcher;

    public SearchBox_ViewBinding(SearchBox target) {
        // Uses the SearchBox itself as the view tree to search, which fits binding after the
        // layout has been attached to it.
        this(target, target);
    }

    public SearchBox_ViewBinding(final SearchBox target, View source) {
        this.target = target;

        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.search_toolbar_back,
            "field 'mBackButton'", ImageButton.class);

        View clearButtonView = Utils.findRequiredView(source, R.id.search_toolbar_clear,
            "field 'mClearButton' and method 'onClearSearchClicked'");

        target.mClearButton = Utils.castView(clearButtonView, R.id.search_toolbar_clear,
            "field 'mClearButton'", ImageButton.class);
        this.clearButtonView = clearButtonView;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // triggers one clear.
        clearButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClearSearchClicked();
            }
        });

        View editTextView = Utils.findRequiredView(source, R.id.search_box_edittext,
            "field 'mEditText' and method 'onTextChanged'");

        target.mEditText = Utils.castView(editTextView, R.id.search_box_edittext,
            "field 'mEditText'", EditText.class);
        this.editTextView = editTextView;

        // The watcher is kept in a field because removeTextChangedListener in unbind needs the
        // same instance.
        this.editTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        ((TextView) editTextView).addTextChangedListener(editTextWatcher);

        target.mLoadingIndicator = Utils.findRequiredView(source, R.id.search_toolbar_loading_indicator,
            "field 'mLoadingIndicator'");
    }

    @Override
    public void unbind() {
        SearchBox target = this.target;
        // target doubles as the bound flag: it is cleared right after this check, so any later
        // call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackButton = null;
        target.mClearButton = null;
        target.mEditText = null;
        target.mLoadingIndicator = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;

        ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
        editTextWatcher = null;
        editTextView = null;
    }
}
