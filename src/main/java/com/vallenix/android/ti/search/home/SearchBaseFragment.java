/*
 * Common base for the search result fragments. SearchActivity calls them only through search,
 * clearResults and resetSearch. The base owns a small grey count label, created when the activity
 * is ready, that shows the number of results with the number drawn in orange.
 */
package com.vallenix.android.ti.search.home;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ti.R;

import unnamed.DensityUtils;

public abstract class SearchBaseFragment extends FbFragment
{

    /**
     * Created in onActivityCreated; calling setCountVisible or showResultCount before then finds
     * it null.
     */
    public TextView resultCountView;

    public SearchBaseFragment()
    {
    }

    public abstract void clearResults();

    public void initCountView()
    {
        resultCountView = new TextView(getContext());
        resultCountView.setTextSize(12F);
        resultCountView.setTextColor(getContext().getResources().getColor(R.color.ti_color_8a9095));
        resultCountView.setPadding(DensityUtils.dp2px(15F), DensityUtils.dp2px(25F), DensityUtils.dp2px(15F), 0);
    }

    public abstract void resetSearch();

    public abstract void search(String s, boolean flag);

    /**
     * true maps to 0 (View.VISIBLE) and false to 8 (View.GONE).
     */
    public void setCountVisible(boolean flag)
    {
        char c;
        if (flag)
        {
            c = '\0';
        } else
        {
            c = '\b';
        }
        resultCountView.setVisibility(c);
    }

    public void showResultCount(int i)
    {
        // Highlight the count between the two surrounding texts
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder((new StringBuilder()).append(getString(R.string.ti_total_get)).append(i).append(getString(R.string.ti_relate_result)).toString());
        // The colour span covers exactly the digits of i; for example, a prefix of length 4 and i
        // = 12 gives span start 4 and end 6. Flag 34 is Spannable.SPAN_EXCLUSIVE_INCLUSIVE.
        spannablestringbuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.ti_color_ff8700)), getString(R.string.ti_total_get).length(), getString(R.string.ti_total_get).length() + String.valueOf(i).length(), 34);
        resultCountView.setText(spannablestringbuilder);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        initCountView();
    }
}
