/*
 * One choice in a multiple-options list, holding only its display text.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

public class OptionAnswer {

    private String mAnswerText;

    public OptionAnswer(String answerText){
        mAnswerText = answerText;
    }

    public String getAnswerText() {
        return mAnswerText;
    }

}
