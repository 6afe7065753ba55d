/*
 * Binding for a yes/no question that shows an image with a title and text above the question. bind
 * searches below the LinearLayout root for six required children in alphabetical id order: image,
 * image_text, image_title, no_button, question_text, yes_button. It stops at the first one missing
 * and throws a NullPointerException with that id's resource name, so a returned binding never has
 * a null field. Both inflate overloads create the view, optionally attach it, and end in bind.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YesNoTitleImageQuestionBinding implements ViewBinding {

    public final ImageView image;
    public final AppCompatTextView imageText;
    public final AppCompatTextView imageTitle;
    public final Button noButton;
    public final AppCompatTextView questionText;
    private final LinearLayout rootView;
    public final Button yesButton;

    private YesNoTitleImageQuestionBinding(LinearLayout linearLayout, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, Button button, AppCompatTextView appCompatTextView3, Button button2) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.imageText = appCompatTextView;
        this.imageTitle = appCompatTextView2;
        this.noButton = button;
        this.questionText = appCompatTextView3;
        this.yesButton = button2;
    }

    public static YesNoTitleImageQuestionBinding bind(View view) {

        // iD is set to each id just before the matching lookup, so the exception names the first
        // missing child. If image and image_text are found but image_title is not, iD is
        // image_title and the three later lookups are skipped.
        int iD = com.velvira.ANWBWegenwacht.R.id.image;
        ImageView iconImageView = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.image);
        if (iconImageView != null) {

            iD = com.velvira.ANWBWegenwacht.R.id.image_text;
            AppCompatTextView iconAppCompatTextView = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.image_text);
            if (iconAppCompatTextView != null) {

                iD = com.velvira.ANWBWegenwacht.R.id.image_title;
                AppCompatTextView iconAppCompatTextView2 = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.image_title);
                if (iconAppCompatTextView2 != null) {

                    iD = com.velvira.ANWBWegenwacht.R.id.no_button;
                    Button iconButton = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.no_button);
                    if (iconButton != null) {

                        iD = com.velvira.ANWBWegenwacht.R.id.question_text;
                        AppCompatTextView iconAppCompatTextView3 = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.question_text);
                        if (iconAppCompatTextView3 != null) {

                            iD = com.velvira.ANWBWegenwacht.R.id.yes_button;
                            Button iconButton2 = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.yes_button);
                            if (iconButton2 != null) {

                                // Three constructor parameters are AppCompatTextView and two are
                                // Button, so the argument order must match the field order in the
                                // constructor; a swap would still compile but bind the wrong
                                // views.
                                return new YesNoTitleImageQuestionBinding((LinearLayout) view, iconImageView, iconAppCompatTextView, iconAppCompatTextView2, iconButton, iconAppCompatTextView3, iconButton2);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName turns the int id into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iD)));
    }

    public static YesNoTitleImageQuestionBinding inflate(LayoutInflater layoutInflater) {

        // With no parent the root gets no parent layout parameters and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static YesNoTitleImageQuestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {

        // Inflated detached so bind gets the question root rather than the parent; the parent only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(com.velvira.ANWBWegenwacht.R.layout.yes_no_title_image_question, viewGroup, false);
        if (z) {

            // Reached only when z is true, which needs a non-null viewGroup; the view becomes its
            // last child.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
