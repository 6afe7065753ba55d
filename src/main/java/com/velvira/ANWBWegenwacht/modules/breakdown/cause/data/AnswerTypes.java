/*
 * Integer answer codes that key each question's answer-action map; NO_ANSWER_GIVEN (-1) marks a
 * question as still unanswered.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

public abstract class AnswerTypes {

    public static final int ANSWER_NO = 0;
    public static final int ANSWER_YES = 1;
    public static final int ANSWER_DONT_KNOW = 2;
    public static final int ANSWER_MULTIPLE_CHOICE = 3;
    public static final int ANSWER_VALUE = 4;


    public static final int NO_ANSWER_GIVEN = -1;

    public @interface AnswerType {
    }

}
