/*
 * Binding for a question row with a question text and yes, no and unknown buttons. bind searches
 * for the four children in a fixed order, no_button, question_text, unknown_button, yes_button,
 * and throws a NullPointerException naming the first one absent. When all four are present it
 * builds the binding from the root cast to LinearLayout. The inflate overloads only create the
 * view, optionally attach it, and delegate to bind.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YesNoDontKnowQuestionBinding implements ViewBinding {

    public final Button noButton;
    public final AppCompatTextView questionText;
    private final LinearLayout rootView;
    public final Button unknownButton;
    public final Button yesButton;
    public final LinearLayout yesNoDontKnowQuestion;

    private YesNoDontKnowQuestionBinding(LinearLayout linearLayout, Button button, AppCompatTextView iconAppCompatTextView, Button button2, Button button3, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.noButton = button;
        this.questionText = iconAppCompatTextView;
        this.unknownButton = button2;
        this.yesButton = button3;
        this.yesNoDontKnowQuestion = linearLayout2;
    }

    public static YesNoDontKnowQuestionBinding bind(View view) {
        // i always holds the id being searched. If no_button and question_text exist but
        // unknown_button does not, i is unknown_button's id when the throw is reached, and
        // yes_button is never searched.
        int i = com.velvira.ANWBWegenwacht.R.id.no_button;
        Button iconButton = ViewBindings.findChildViewById(view, i);
        if (iconButton != null) {
            i = com.velvira.ANWBWegenwacht.R.id.question_text;
            AppCompatTextView iconAppCompatTextView = ViewBindings.findChildViewById(view, i);
            if (iconAppCompatTextView != null) {
                i = com.velvira.ANWBWegenwacht.R.id.unknown_button;
                Button iconButton2 = ViewBindings.findChildViewById(view, i);
                if (iconButton2 != null) {
                    i = com.velvira.ANWBWegenwacht.R.id.yes_button;
                    Button iconButton3 = ViewBindings.findChildViewById(view, i);
                    if (iconButton3 != null) {

                        // The root layout is also the yesNoDontKnowQuestion view
                        LinearLayout iconLinearLayout = (LinearLayout) view;
                        // No lookup is made for yesNoDontKnowQuestion because findChildViewById
                        // searches only below the root; passing the root twice makes getRoot() and
                        // yesNoDontKnowQuestion return the same object, so changing one changes
                        // the whole row.
                        return new YesNoDontKnowQuestionBinding(iconLinearLayout, iconButton, iconAppCompatTextView, iconButton2, iconButton3, iconLinearLayout);
                    }
                }
            }
        }
        // Shared exit for any failed lookup; the message carries the full resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static YesNoDontKnowQuestionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YesNoDontKnowQuestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so bind receives the question root; the parent only supplies
        // layout parameters unless z adds the view next.
        View inflate = layoutInflater.inflate(com.velvira.ANWBWegenwacht.R.layout.yes_no_dont_know_question, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
