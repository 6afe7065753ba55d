/*
 * Binds the activity_breakdown_cause layout, which needs a LinearLayout root containing a
 * RecyclerView, a text view and a toolbar. Both inflate overloads inflate the layout and then call
 * bind. bind looks up the three views in field order and stores them in a new binding, or throws a
 * NullPointerException naming the first id it could not find. The binding only locates views; it
 * fills none of them with data.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

/**
 * A class used to access the layout resource activity_breakdown_cause
 * safely.
 *
 */
public final class ActivityBreakdownCauseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound without an adapter or layout manager. A RecyclerView shows no items until the caller
     * sets both.
     */
    @NonNull
    public final RecyclerView breakdownCauseRecyclerView;

    /**
     * The layout must use AppCompatTextView or a subclass under breakdown_cause_title, or the
     * typed assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView breakdownCauseTitle;

    @NonNull
    public final AnwbToolbar toolbar;

    private ActivityBreakdownCauseBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView breakdownCauseRecyclerView,
            @NonNull AppCompatTextView breakdownCauseTitle, @NonNull AnwbToolbar toolbar) {
        this.rootView = rootView;
        this.breakdownCauseRecyclerView = breakdownCauseRecyclerView;
        this.breakdownCauseTitle = breakdownCauseTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreakdownCauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakdownCauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so a given parent only supplies layout parameters. If
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_breakdown_cause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakdownCauseBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order recycler view, title, toolbar. If both the title and the
        // toolbar are missing, the break after the title check stops the search, and the error
        // names breakdown_cause_title.
        missingId: {
            id = R.id.breakdown_cause_recycler_view;
            // The generic result of findChildViewById is cast to RecyclerView at this assignment.
            // A different view class under this id throws a ClassCastException before the null
            // check.
            RecyclerView breakdownCauseRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (breakdownCauseRecyclerView == null) {
                break missingId;
            }

            id = R.id.breakdown_cause_title;
            AppCompatTextView breakdownCauseTitle = ViewBindings.findChildViewById(rootView, id);
            if (breakdownCauseTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three views were found. The rootView cast to LinearLayout is
            // the last step that can fail.
            return new ActivityBreakdownCauseBinding((LinearLayout) rootView,
                    breakdownCauseRecyclerView, breakdownCauseTitle, toolbar);
        }
        // The message reads, for example, "Missing required view with ID:
        // com.velvira.ANWBWegenwacht:id/breakdown_cause_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
