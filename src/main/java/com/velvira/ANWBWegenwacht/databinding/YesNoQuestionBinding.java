/*
 * Binding for a yes/no question layout with a question text, an explanation text and two buttons
 * under a LinearLayout root. bind looks up the four children in the order no_button,
 * question_explanation, question_text, yes_button and throws a NullPointerException naming the
 * first one absent. Otherwise every public field it fills is non-null. The inflate overloads
 * create the view, add it to a parent only when asked, and delegate to bind.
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

public final class YesNoQuestionBinding implements ViewBinding {

    public final Button noButton;
    public final AppCompatTextView questionExplanation;
    public final AppCompatTextView questionText;
    private final LinearLayout rootView;
    public final Button yesButton;

    private YesNoQuestionBinding(LinearLayout linearLayout, Button button, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, Button button2) {
        this.rootView = linearLayout;
        this.noButton = button;
        this.questionExplanation = appCompatTextView;
        this.questionText = appCompatTextView2;
        this.yesButton = button2;
    }

    public static YesNoQuestionBinding bind(View view) {
        // i is updated before each lookup; if question_explanation is missing, for example, the
        // exception names that id even though question_text and yes_button were never searched.
        int i = com.velvira.ANWBWegenwacht.R.id.no_button;
        Button iconButton = ViewBindings.findChildViewById(view, i);
        if (iconButton != null) {
            i = com.velvira.ANWBWegenwacht.R.id.question_explanation;
            AppCompatTextView iconAppCompatTextView = ViewBindings.findChildViewById(view, i);
            if (iconAppCompatTextView != null) {
                i = com.velvira.ANWBWegenwacht.R.id.question_text;
                AppCompatTextView iconAppCompatTextView2 = ViewBindings.findChildViewById(view, i);
                if (iconAppCompatTextView2 != null) {
                    i = com.velvira.ANWBWegenwacht.R.id.yes_button;
                    Button iconButton2 = ViewBindings.findChildViewById(view, i);
                    if (iconButton2 != null) {
                        // Explanation comes before question text here, matching the constructor;
                        // both are AppCompatTextView, so swapping them would compile and bind each
                        // field to the other view.
                        return new YesNoQuestionBinding((LinearLayout) view, iconButton, iconAppCompatTextView, iconAppCompatTextView2, iconButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static YesNoQuestionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YesNoQuestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the question root that bind expects,
        // not viewGroup.
        View inflate = layoutInflater.inflate(com.velvira.ANWBWegenwacht.R.layout.yes_no_question, viewGroup, false);
        // A true z requires a non-null viewGroup.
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
