/*
 * Connects the confirmation activity's toolbar and footer fields to views under a root and wires
 * the footer tap to onBreakdownConfirmationFooterClicked. unbind later clears the fields and the
 * listener. Both lookups are required, so a layout missing either id throws while binding instead
 * of leaving a null field.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class BreakdownConfirmationActivity_ViewBinding implements Unbinder {
    private BreakdownConfirmationActivity target;

    private View footerView;

    public BreakdownConfirmationActivity_ViewBinding(BreakdownConfirmationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BreakdownConfirmationActivity_ViewBinding(final BreakdownConfirmationActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.breakdown_confirmation_footer, "field 'mANWBTextView' and method 'onBreakdownConfirmationFooterClicked'");
        target.mANWBTextView = Utils.castView(view, R.id.breakdown_confirmation_footer, "field 'mANWBTextView'", AppCompatTextView.class);
        // The footer is looked up once and serves as both text field and click source. It is kept
        // here so unbind can detach the listener from that same view.
        footerView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBreakdownConfirmationFooterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BreakdownConfirmationActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mANWBTextView = null;

        footerView.setOnClickListener(null);
        footerView = null;
    }
}
