/*
 * ButterKnife view binding for BreakdownCauseActivity: the constructor looks up the recycler view
 * in a root view and assigns it to the activity's field, and unbind clears it again.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class BreakdownCauseActivity_ViewBinding implements Unbinder {
  private BreakdownCauseActivity target;

  public BreakdownCauseActivity_ViewBinding(BreakdownCauseActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BreakdownCauseActivity_ViewBinding(BreakdownCauseActivity target, View source) {
    this.target = target;

    // ButterKnife throws if no view has this id or if it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.breakdown_cause_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreakdownCauseActivity target = this.target;
    // Clearing target makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
