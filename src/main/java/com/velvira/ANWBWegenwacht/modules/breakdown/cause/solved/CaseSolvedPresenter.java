/*
 * Holds the case-solved screen's logic. onCreate schedules an app review through the receiver, and
 * the close action clears stored breakdown data before it opens the home screen.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.review.AppReviewReceiver;

public class CaseSolvedPresenter {

    private CaseSolvedNavigator mCaseSolvedNavigator;

    private AppReviewReceiver mAppReviewReceiver;
    private Repository repository;
    CaseSolvedPresenter(CaseSolvedNavigator caseSolvedNavigator, Repository repository, AppReviewReceiver appReviewPreferences) {
        mCaseSolvedNavigator = caseSolvedNavigator;
        this.repository = repository;
        mAppReviewReceiver = appReviewPreferences;
    }

    void onCloseButtonClicked() {
        // Clearing happens before navigation, so the finished breakdown's data is gone by the time
        // the home screen opens.
        repository.clearBreakdownStorage();
        mCaseSolvedNavigator.openHomeScreen();

    }

    public void onCreate() {
        mAppReviewReceiver.scheduleAppReview();
    }
}
