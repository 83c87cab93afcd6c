/*
 * Shows a question's related laws in an overlay. The course and a JSON form of the LawAccessory
 * are stored as arguments, then Router injects them into the @RequestParam fields. The fragment
 * gathers the primary law ids, then the second ones, requests them all in one comma-joined call,
 * and splits the reply by position. The first primary-count entries go to the first container and
 * the rest to the second, which assumes the reply keeps the request order.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.accessory.LawAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardLauncher;
import unnamed.QuestionBankApiUrls;
import unnamed.DimenUtils;
import unnamed.JsonUtils2;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.Router;
import unnamed.ToastUtils;

public class LawFragment extends BackConsumeFragment{
    @BindView(R.id.mask_bg)
    public View maskBg;
    @BindView(R.id.container_first)
    public LinearLayout firstLayout;
    @BindView(R.id.label_second)
    public TextView secondLabelView;
    @BindView(R.id.container_second)
    public LinearLayout secondLayout;
    /**
     * Filled by Router.inject from the "lawAccessory" JSON argument. It is null until
     * onActivityCreated runs.
     */
    @RequestParam
    public LawAccessory lawAccessory;
    @RequestParam
    public String tiCourse;

    public static Fragment newInstance(String tiCourse, LawAccessory lawAccessory) {
        Fragment fragment = new LawFragment();
        Bundle args = new Bundle();
        // These argument keys match the names of the @RequestParam fields they fill.
        args.putString("tiCourse", tiCourse);
        args.putString("lawAccessory", JsonUtils2.toJson(lawAccessory));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.solution_law_dialog, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Router.getInstance().inject(getArguments(), this);
        // Primary ids come first, then second ids. With primary [3, 5] and second [9], the request
        // string is "3,5,9".
        final List<Integer> lawIds = new ArrayList<>();
        if (lawAccessory.getPrimary() != null) {
            for (Law law : lawAccessory.getPrimary()) {
                lawIds.add(law.getId());
            }
        }
        if (lawAccessory.getSecond() != null) {
            for (Law law : lawAccessory.getSecond()) {
                lawIds.add(law.getId());
            }
        }

        QuestionApi api = RetrofitServiceCache.getDefault()
                .getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class);
        // On error a load-failure toast is shown and the fragment removes itself, the same as
        // dismiss().
        api.getLaws(TextUtils.join(",", lawIds))
                .subscribe(this::showLaws, e -> {
                    ToastUtils.toast(R.string.load_data_fail);
                    dismiss();
                });
    }

    public final void dismiss() {
        AnswerCardLauncher.removeFragment(this, 0);
    }

    public final void showLaws(List<Law> laws) {
    maskBg.setOnClickListener(v -> {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    // The number of primary laws decides where the reply is split. With no primary array it is 0,
    // and every returned law goes to the second container.
    int firstLength = lawAccessory.getPrimary() == null ?
            0 : lawAccessory.getPrimary().length;
    for (int i = 0; i < laws.size(); i++) {
        UbbView ubbView = new UbbView(getActivity());
        ubbView.setUbb(laws.get(i).getDesc());
        ubbView.setTextColor(getResources().getColor(R.color.text_content));
        ubbView.setTextSize(DimenUtils.spToPx(getActivity(), 14.0F));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first law of each section gets no margin.
        if (!(i == 0 || i == firstLength)) {
            // With 2 primary laws and 3 returned: index 0 has no margin, index 1 gets a 5dp left
            // margin, and index 2 starts the second section with no margin.
            layoutParams.setMargins(DimenUtils.dpToPx(5), 0, 0, 0);
        }
        if (i < firstLength) {
            firstLayout.addView(ubbView, layoutParams);
        } else {
            secondLayout.addView(ubbView, layoutParams);
        }
    }

    int secondLength = lawAccessory.getSecond() == null ?
            0 : lawAccessory.getSecond().length;
    // Only the second label is hidden. The second container is left as it is, and it stays empty
    // in this case unless the reply holds more laws than the primary array.
    if (secondLength == 0) {
        secondLabelView.setVisibility(View.GONE);
    }
}
}
