/*
 * Colors the first case-insensitive occurrence of a search query inside a result phrase with the
 * highlight color resource, leaving the phrase text itself unchanged.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.velvira.ANWBWegenwacht.R;

public class SearchHighlighter {

    Activity mContext;

    public SearchHighlighter(final Activity context) {
        mContext = context;
    }

    public Spannable highlight(String query, String phrase) {
        Spannable spannable = new SpannableString(phrase);
        String phraseInLowerCase = phrase.toLowerCase();
        String queryInLowerCase = query.toLowerCase();
        // Both sides are lowercased, so query "ams" in "Amsterdam" matches at 0 and characters 0
        // to 3 are colored; later matches stay plain.
        int indexOfQuery = phraseInLowerCase.indexOf(queryInLowerCase);
        // An empty query matches at 0 and gives a zero-length span, so nothing shows as colored.
        if (indexOfQuery != -1) {
            int startIndexHighlight = indexOfQuery;
            int endIndexHighlight = indexOfQuery + query.length();
            spannable.setSpan(new ForegroundColorSpan(getHighlightColor()), startIndexHighlight, endIndexHighlight, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private int getHighlightColor() {
        return ContextCompat.getColor(mContext, R.color.bluedisabled);
    }
}
