/*
 * Connects the three buttons of the safety screen to the activity's click handlers, and undoes
 * that connection in unbind. The constructor looks up each required view under the source view,
 * keeps a reference to it, and installs a debouncing click listener that calls the matching
 * activity method. unbind clears those listeners and references, so the buttons stop calling into
 * the activity.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.safety;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class SafetyCheckActivity_ViewBinding implements Unbinder {
    private SafetyCheckActivity target;

    private View unsafeHighwayButton;

    private View unsafeOtherButton;

    private View safeButton;

    public SafetyCheckActivity_ViewBinding(SafetyCheckActivity target) {
        // The window's decor view is the search root, so every button id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyCheckActivity_ViewBinding(final SafetyCheckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the
        // handler in that failure message.
        view = Utils.findRequiredView(source, R.id.unsafe_highway_btn, "method 'onUnsafeHighwayButtonClick'");
        unsafeHighwayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnsafeHighwayButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.unsafe_other_btn, "method 'onUnsafeOtherButtonClick'");
        unsafeOtherButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnsafeOtherButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.safe_btn, "method 'onSafeButtonClick'");
        safeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSafeButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is null after the first unbind, so a second call throws instead of detaching
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        unsafeHighwayButton.setOnClickListener(null);
        unsafeHighwayButton = null;
        unsafeOtherButton.setOnClickListener(null);
        unsafeOtherButton = null;
        safeButton.setOnClickListener(null);
        safeButton = null;
    }
}
