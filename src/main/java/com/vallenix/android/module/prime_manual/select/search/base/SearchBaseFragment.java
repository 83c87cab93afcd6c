/*
 * Gives search result fragments a small header text view that reports how many results were found,
 * with the number drawn in a highlight colour.
 */
package com.vallenix.android.module.prime_manual.select.search.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.DensityUtils2;

public abstract class SearchBaseFragment extends FbFragment {

    public TextView resultCountView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Subclasses call super.onActivityCreated first, so this header view exists before they
        // attach it to their adapter.
        createResultView();
    }

    public void createResultView() {
        resultCountView = new TextView(getContext());
        resultCountView.setTextSize(12);
        resultCountView.setTextColor(Color.parseColor("#8A9095"));
        resultCountView.setPadding(DensityUtils2.dp2px(15), DensityUtils2.dp2px(25), DensityUtils2.dp2px(15), 0);
    }

    public void showResultCount(int count) {
        String text = "共搜到 " + count + " 条相关结果";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // The text before the number is three characters plus a space, so the number starts at
        // index 4; for count 23 the span covers indices 4 to 6.
        int startIndex = 4;
        int length = String.valueOf(count).length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF8700"));
        builder.setSpan(colorSpan, startIndex, startIndex + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        resultCountView.setText(builder);
    }

}
