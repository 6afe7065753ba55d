/*
 * Connects CaseSolvedActivity's close button to its onCloseButtonClicked method and disconnects it
 * again on unbind. The one-argument constructor searches the activity's whole window. The click
 * listener debounces repeated taps before it calls the activity.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class CaseSolvedActivity_ViewBinding implements Unbinder {
    private CaseSolvedActivity target;

    private View closeButton;
    public CaseSolvedActivity_ViewBinding(CaseSolvedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public void unbind() {
        // A second unbind throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }

    public CaseSolvedActivity_ViewBinding(final CaseSolvedActivity target, View source) {
        this.target = target;
        // Throws if the layout has no case_solved_close_button view. The description names the
        // bound method in that error.
        closeButton = Utils.findRequiredView(source, R.id.case_solved_close_button,
                "method 'onCloseButtonClicked'");

        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
    }
}
