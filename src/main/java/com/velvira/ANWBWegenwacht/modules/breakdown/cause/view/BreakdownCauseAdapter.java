/*
 * Lists BreakdownSymptom entries in a RecyclerView, with one text row per symptom showing its name
 * and an optional leading icon. Each row's text view forwards taps to its ViewHolder. The holder
 * looks up the symptom at its current adapter position and passes it to the listener set with
 * setClickListener. The adapter keeps a reference to the list it is given rather than a copy.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;

import java.util.List;

public class BreakdownCauseAdapter extends RecyclerView.Adapter<BreakdownCauseAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLinearLayout;
        AppCompatTextView mTextView;

        ViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            mLinearLayout = linearLayout;
            mTextView = linearLayout.findViewById(R.id.breakdown_case_list_item_text);
            mTextView.setOnClickListener(this::onClick);
        }

        public void onClick(View v) {
            // Reads the position at tap time, not bind time, so a row reused for another symptom
            // reports the right one. setClickListener must be called before any row is tapped.
            BreakdownSymptom breakdownSymptom = mDataset.get(getAdapterPosition());
            mClickListener.onClick(breakdownSymptom);
        }
    }

    private List<BreakdownSymptom> mDataset;
    private RecyclerViewClickListener mClickListener;

    public BreakdownCauseAdapter(List<BreakdownSymptom> list) {
        mDataset = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BreakdownSymptom breakdownSymptom = mDataset.get(position);
        holder.mTextView.setText(breakdownSymptom.getNameStringRes());

        if (breakdownSymptom.getIconResId() != null ) {
            Drawable drawable = holder
                    .mTextView
                    .getContext()
                    .getResources()
                    .getDrawable(mDataset.get(position).getIconResId());
            holder
                    .mTextView
                    .setCompoundDrawablesWithIntrinsicBounds(
                            drawable, null, null, null);
        } else {
            holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout inflate = (LinearLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.breakdown_cause_recycler_view_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }



    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public BreakdownSymptom itemAtPosition(int pos) {
        return mDataset.get(pos);
    }

    public void setClickListener(RecyclerViewClickListener listener) {
        mClickListener = listener;
    }
}
