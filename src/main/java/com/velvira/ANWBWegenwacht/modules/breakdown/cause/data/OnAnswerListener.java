/*
 * Callback carrying the question number, answer code and any stored value.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

public interface OnAnswerListener {
    void onAnswerGiven(int questionNumber, int answerValue, StoredValue storedValue);
}
