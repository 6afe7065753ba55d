/*
 * Binds the phone call activity's toolbar, title, call button and footer to views under a root,
 * and attaches a debouncing tap listener to the call button. unbind reverses all of this. Every
 * lookup is required, so a layout missing any of the four ids throws while binding instead of
 * leaving a null field. The button's view is kept separately from the field so the listener can
 * still be detached after the fields are cleared.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.response.phonecall;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;

public class BreakdownResponsePhoneCallActivity_ViewBinding implements Unbinder {
    private BreakdownResponsePhoneCallActivity target;

    private View phoneCallButtonView;

    public BreakdownResponsePhoneCallActivity_ViewBinding(BreakdownResponsePhoneCallActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public BreakdownResponsePhoneCallActivity_ViewBinding(final BreakdownResponsePhoneCallActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.breakdown_response_phonecall_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.breakdown_response_phone_call, "field 'mPhoneCallButton' and method 'onBreakdownResponsePhoneCallClicked'");
        target.mPhoneCallButton = Utils.castView(view, R.id.breakdown_response_phone_call, "field 'mPhoneCallButton'", AnwbButton.class);
        phoneCallButtonView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // been handled, so a quick double tap forwards one call request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBreakdownResponsePhoneCallClicked();
            }
        });
        target.mFooter = Utils.findRequiredViewAsType(source, R.id.breakdown_response_phone_call_footer, "field 'mFooter'", TextView.class);
    }

    @Override
    public void unbind() {
        BreakdownResponsePhoneCallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing fields twice.
        this.target = null;

        target.mToolbar = null;
        target.mTitle = null;
        target.mPhoneCallButton = null;
        target.mFooter = null;

        phoneCallButtonView.setOnClickListener(null);
        phoneCallButtonView = null;
    }
}
