/*
 * Binds the activity_breakdown_confirmation layout, which needs a LinearLayout root containing a
 * text view, an ImageView and a toolbar. Both inflate overloads inflate the layout and then call
 * bind. bind finds the three children by id in field order and wraps them in a new binding. If one
 * is absent, bind stops at that id and throws a NullPointerException naming it. The binding sets
 * no content on these views.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

/**
 * A class used to access the layout resource activity_breakdown_confirmation
 * safely.
 *
 */
public final class ActivityBreakdownConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout must use AppCompatTextView or a subclass under breakdown_confirmation_footer, or
     * the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView breakdownConfirmationFooter;

    /**
     * Located but not given an image by this binding, so it shows whatever the layout or a caller
     * sets.
     */
    @NonNull
    public final ImageView breakdownConfirmationImage;

    @NonNull
    public final AnwbToolbar toolbar;

    private ActivityBreakdownConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView breakdownConfirmationFooter,
            @NonNull ImageView breakdownConfirmationImage, @NonNull AnwbToolbar toolbar) {
        this.rootView = rootView;
        this.breakdownConfirmationFooter = breakdownConfirmationFooter;
        this.breakdownConfirmationImage = breakdownConfirmationImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreakdownConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakdownConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only contributes layout parameters, and addView below
        // does the attaching. attachToParent true with a null parent throws a NullPointerException
        // there.
        View root = inflater.inflate(R.layout.activity_breakdown_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakdownConfirmationBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The footer is checked first, then the image, then the toolbar. A break at any check
        // jumps past the return, so later ids are never searched once one is missing.
        missingId: {
            id = R.id.breakdown_confirmation_footer;
            AppCompatTextView breakdownConfirmationFooter = ViewBindings.findChildViewById(rootView, id);
            if (breakdownConfirmationFooter == null) {
                break missingId;
            }

            id = R.id.breakdown_confirmation_image;
            // If the view under breakdown_confirmation_image is not an ImageView, this typed
            // assignment throws a ClassCastException instead of leading to the missing-view
            // message.
            ImageView breakdownConfirmationImage = ViewBindings.findChildViewById(rootView, id);
            if (breakdownConfirmationImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout runs only after all three children were found.
            return new ActivityBreakdownConfirmationBinding((LinearLayout) rootView,
                    breakdownConfirmationFooter, breakdownConfirmationImage, toolbar);
        }
        // getResourceName turns the numeric id into a readable name such as
        // com.velvira.ANWBWegenwacht:id/breakdown_confirmation_image. It throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
