/*
 * Binds the activity_breakdown_response_phonecall layout, which needs a LinearLayout root
 * containing an AnwbButton, two text views, an ImageView and a toolbar. Both inflate overloads
 * inflate the layout and then call bind. bind looks up the five children by id in field order,
 * stopping at the first one it cannot find, and throws a NullPointerException naming that id. If
 * all five are found, it passes them in the same order to a private constructor that stores them
 * in public final fields. The binding only locates views and sets no listeners or text.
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

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

/**
 * A class used to access the layout resource activity_breakdown_response_phonecall
 * safely.
 *
 */
public final class ActivityBreakdownResponsePhonecallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AnwbButton, so the view under breakdown_response_phone_call must be that class or a
     * subclass. Any click handling is up to the caller.
     */
    @NonNull
    public final AnwbButton breakdownResponsePhoneCall;

    @NonNull
    public final AppCompatTextView breakdownResponsePhoneCallFooter;

    @NonNull
    public final ImageView breakdownResponsePhoneCallImage;

    /**
     * Its id is spelled breakdown_response_phonecall_title, while the other three ids here use
     * phone_call. Renaming any of them in the layout needs the matching R.id constant in bind to
     * change too.
     */
    @NonNull
    public final AppCompatTextView breakdownResponsePhonecallTitle;

    @NonNull
    public final AnwbToolbar toolbar;

    /**
     * The three parameters of class AppCompatTextView or ImageView must stay in the same order as
     * bind's return arguments. The two AppCompatTextView parameters could be swapped without a
     * compile error, which would store the footer and title views in each other's fields.
     */
    private ActivityBreakdownResponsePhonecallBinding(@NonNull LinearLayout rootView,
            @NonNull AnwbButton breakdownResponsePhoneCall,
            @NonNull AppCompatTextView breakdownResponsePhoneCallFooter,
            @NonNull ImageView breakdownResponsePhoneCallImage,
            @NonNull AppCompatTextView breakdownResponsePhonecallTitle,
            @NonNull AnwbToolbar toolbar) {
        this.rootView = rootView;
        this.breakdownResponsePhoneCall = breakdownResponsePhoneCall;
        this.breakdownResponsePhoneCallFooter = breakdownResponsePhoneCallFooter;
        this.breakdownResponsePhoneCallImage = breakdownResponsePhoneCallImage;
        this.breakdownResponsePhonecallTitle = breakdownResponsePhonecallTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreakdownResponsePhonecallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakdownResponsePhonecallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a given parent only supplies layout parameters. If attachToParent
        // is true, parent must be non-null, or addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_breakdown_response_phonecall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakdownResponsePhonecallBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is button, footer, image, title, toolbar. For example, with the image and the
        // toolbar both missing, the break after the image check reports
        // breakdown_response_phone_call_image, and the title and toolbar are never searched.
        missingId: {
            id = R.id.breakdown_response_phone_call;
            // The generic result is cast to AnwbButton at this assignment. A plain button or
            // another view class under this id throws a ClassCastException instead of producing
            // the missing-view message.
            AnwbButton breakdownResponsePhoneCall = ViewBindings.findChildViewById(rootView, id);
            if (breakdownResponsePhoneCall == null) {
                break missingId;
            }

            id = R.id.breakdown_response_phone_call_footer;
            AppCompatTextView breakdownResponsePhoneCallFooter = ViewBindings.findChildViewById(rootView, id);
            if (breakdownResponsePhoneCallFooter == null) {
                break missingId;
            }

            id = R.id.breakdown_response_phone_call_image;
            ImageView breakdownResponsePhoneCallImage = ViewBindings.findChildViewById(rootView, id);
            if (breakdownResponsePhoneCallImage == null) {
                break missingId;
            }

            id = R.id.breakdown_response_phonecall_title;
            AppCompatTextView breakdownResponsePhonecallTitle = ViewBindings.findChildViewById(rootView, id);
            if (breakdownResponsePhonecallTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast of rootView to LinearLayout is
            // the last step that can fail.
            return new ActivityBreakdownResponsePhonecallBinding((LinearLayout) rootView,
                    breakdownResponsePhoneCall, breakdownResponsePhoneCallFooter,
                    breakdownResponsePhoneCallImage, breakdownResponsePhonecallTitle, toolbar);
        }
        // The message reads, for example, "Missing required view with ID:
        // com.velvira.ANWBWegenwacht:id/breakdown_response_phone_call". An unknown id
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // When a view is missing, the caller receives this exception and no binding, so no
        // instance with null fields can be created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
