/*
 * Gives typed access to the onboarding_tour_item layout's description text, icon and title. Both
 * inflate overloads create the view and hand it to bind. bind looks each child up once and keeps
 * it in a final field, so callers need no further findViewById calls. bind either returns a
 * binding whose child fields are all non-null or throws, and it casts the root to RelativeLayout,
 * so the layout's root must be of that type.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingTourItemBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatTextView onboardingTourItemDesc;
    public final ImageView onboardingTourItemIcon;
    public final AppCompatTextView onboardingTourItemTitle;

    private OnboardingTourItemBinding(RelativeLayout rootView, AppCompatTextView appCompatTextView, ImageView imageView, AppCompatTextView appCompatTextView2) {
        this.rootView = rootView;
        this.onboardingTourItemDesc = appCompatTextView;
        this.onboardingTourItemIcon = imageView;
        this.onboardingTourItemTitle = appCompatTextView2;
    }

    public static com.velvira.ANWBWegenwacht.databinding.OnboardingTourItemBinding bind(android.view.View view) {

        // iD is set to each id just before its lookup, so the exception names the missing view.
        // For example, if the description is found but the icon is not, iD holds
        // onboarding_tour_item_icon and the title is never searched.
        int iD = com.velvira.ANWBWegenwacht.R.id.onboarding_tour_item_desc;
        AppCompatTextView iconAppCompatTextView = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.onboarding_tour_item_desc);
        if (iconAppCompatTextView != null) {

            iD = com.velvira.ANWBWegenwacht.R.id.onboarding_tour_item_icon;
            ImageView iconImageView = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.onboarding_tour_item_icon);
            if (iconImageView != null) {

                iD = com.velvira.ANWBWegenwacht.R.id.onboarding_tour_item_title;
                AppCompatTextView iconAppCompatTextView2 = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.onboarding_tour_item_title);
                if (iconAppCompatTextView2 != null) {

                    return new OnboardingTourItemBinding((RelativeLayout) view, iconAppCompatTextView, iconImageView, iconAppCompatTextView2);
                }
            }
        }
        // Reached only after the first failed lookup; getResourceName turns the int id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iD)));
    }

    public static com.velvira.ANWBWegenwacht.databinding.OnboardingTourItemBinding inflate(android.view.LayoutInflater layoutInflater) {

        return inflate(layoutInflater, null, false);
    }

    public static com.velvira.ANWBWegenwacht.databinding.OnboardingTourItemBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean z) {

        // The parent is passed so the inflater can build layout parameters for it. attachToRoot
        // stays false because attaching would make inflate return the parent, while bind needs the
        // item's own root; attaching, when z is true, is done by hand next.
        View inflate = layoutInflater.inflate(com.velvira.ANWBWegenwacht.R.layout.onboarding_tour_item, viewGroup, false);
        if (z) {

            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
