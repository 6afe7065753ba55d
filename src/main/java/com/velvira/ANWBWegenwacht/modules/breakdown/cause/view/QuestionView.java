package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view;

import androidx.viewbinding.ViewBinding;

import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel;

/**
 * Each question type implements this; initView builds the view from the model and returns its
 * binding.
 */
public interface QuestionView {


    /**
     * Init this question view with the question from the model
     * @param viewModel the question model
     * @return the binding of the initialised view
     */
    ViewBinding initView(QuestionViewModel viewModel);

    void setOnAnswerListener(OnAnswerListener onAnswerListener);
}
