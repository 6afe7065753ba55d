/*
 * Connects LocationSearchActivity to its layout. The constructor looks up the three view fields by
 * id and attaches a text watcher that calls onSearchTextChanged on each change, and unbind
 * releases them. A lookup throws an exception naming the field or method if the id is missing or
 * the view has the wrong type.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
    private LocationSearchActivity target;

    private View searchBoxEditTextView;
    private TextWatcher searchBoxEditTextWatcher;

    public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchBox.class);
        target.mSearchResultsHolder = Utils.findRequiredView(source, R.id.search_results_holder, "field 'mSearchResultsHolder'");
        target.mSearchResults = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'mSearchResults'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_box_edittext, "method 'onSearchTextChanged'");
        searchBoxEditTextView = view;
        searchBoxEditTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSearchTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(searchBoxEditTextWatcher);
    }

    @Override
    public void unbind() {
        LocationSearchActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and removing the watcher drops the references between the activity
        // and its views.
        target.mSearchView = null;
        target.mSearchResultsHolder = null;
        target.mSearchResults = null;

        ((TextView) searchBoxEditTextView).removeTextChangedListener(searchBoxEditTextWatcher);
        searchBoxEditTextWatcher = null;
        searchBoxEditTextView = null;
    }
}
