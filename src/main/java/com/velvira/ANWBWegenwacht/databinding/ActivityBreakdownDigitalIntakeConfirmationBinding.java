/*
 * Binds the activity_breakdown_digital_intake_confirmation layout, which needs a LinearLayout root
 * containing an ImageView, a text view and a toolbar. Both inflate overloads inflate the layout
 * and then call bind. bind finds the children by id, image first, and returns a new binding
 * holding them, or throws a NullPointerException naming the first id it could not find. It shares
 * the breakdown_confirmation_footer id with the activity_breakdown_confirmation layout, but each
 * binding searches only under its own root.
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
 * A class used to access the layout resource activity_breakdown_digital_intake_confirmation
 * safely.
 *
 */
public final class ActivityBreakdownDigitalIntakeConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView under breakdown_confirmation_digital_intake_image, found and stored as is. This
     * binding sets no drawable on it.
     */
    @NonNull
    public final ImageView breakdownConfirmationDigitalIntakeImage;

    /**
     * The layout must use AppCompatTextView or a subclass under breakdown_confirmation_footer, or
     * bind fails with a ClassCastException at the typed assignment.
     */
    @NonNull
    public final AppCompatTextView breakdownConfirmationFooter;

    @NonNull
    public final AnwbToolbar toolbar;

    private ActivityBreakdownDigitalIntakeConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView breakdownConfirmationDigitalIntakeImage,
            @NonNull AppCompatTextView breakdownConfirmationFooter, @NonNull AnwbToolbar toolbar) {
        this.rootView = rootView;
        this.breakdownConfirmationDigitalIntakeImage = breakdownConfirmationDigitalIntakeImage;
        this.breakdownConfirmationFooter = breakdownConfirmationFooter;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreakdownDigitalIntakeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakdownDigitalIntakeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only shapes the root's layout parameters.
        // Attaching happens through addView below, and that call needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_breakdown_digital_intake_confirmation,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakdownDigitalIntakeConfirmationBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The image is checked before the footer and the toolbar. If both the image and the footer
        // are missing, the image id is reported, and the later lookups are skipped.
        missingId: {
            id = R.id.breakdown_confirmation_digital_intake_image;
            ImageView breakdownConfirmationDigitalIntakeImage = ViewBindings.findChildViewById(rootView, id);
            if (breakdownConfirmationDigitalIntakeImage == null) {
                break missingId;
            }

            id = R.id.breakdown_confirmation_footer;
            AppCompatTextView breakdownConfirmationFooter = ViewBindings.findChildViewById(rootView, id);
            if (breakdownConfirmationFooter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The LinearLayout cast of rootView comes
            // last, so a wrong root type fails only after every child was found.
            return new ActivityBreakdownDigitalIntakeConfirmationBinding((LinearLayout) rootView,
                    breakdownConfirmationDigitalIntakeImage, breakdownConfirmationFooter, toolbar);
        }
        // Names the missing view, for example "Missing required view with ID:
        // com.velvira.ANWBWegenwacht:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails as a whole: no instance with null fields is ever returned, and a caller
        // that catches this exception gets no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
