/*
 * Binds the activity_account layout. Its LinearLayout root must contain a FrameLayout with id
 * account_content_container and a view with id toolbar of class AnwbToolbar. Both inflate
 * overloads inflate the layout and then call bind. bind looks up the two views,
 * account_content_container first, and either returns a new binding holding them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

/**
 * A class used to access the layout resource activity_account
 * safely.
 *
 */
public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id account_content_container. This binding does not add child views to it or
     * otherwise change it.
     */
    @NonNull
    public final FrameLayout accountContentContainer;

    @NonNull
    public final AnwbToolbar toolbar;

    private ActivityAccountBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout accountContentContainer, @NonNull AnwbToolbar toolbar) {
        this.rootView = rootView;
        this.accountContentContainer = accountContentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a given parent only provides layout parameters. If attachToParent
        // is true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves id at the lookup that failed. If account_content_container is absent,
        // toolbar is never searched, and the message names account_content_container even when
        // both views are missing.
        missingId: {
            id = R.id.account_content_container;
            FrameLayout accountContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountContentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children were found, so a wrong root type
            // surfaces as a ClassCastException rather than as the missing-view message.
            return new ActivityAccountBinding((LinearLayout) rootView, accountContentContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
