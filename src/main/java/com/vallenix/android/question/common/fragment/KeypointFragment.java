/*
 * Shows a keypoint's details in an overlay. It reads the course prefix and keypoint id from
 * arguments, requests the detail from the course's question API, then fills the ancestor path
 * text, the frequency bar and an optional description. If the arguments are invalid or the request
 * fails, the fragment removes itself through AnswerCardLauncher. The path is built by following
 * parent ids through the detail's path array and putting each ancestor's name in front.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.KeypointDetail;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardLauncher;
import unnamed.QuestionBankApiUrls;
import unnamed.CollectionUtils2;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.ToastUtils;
import unnamed.ViewStateHelper;

public class KeypointFragment extends BackConsumeFragment {

    /**
     * Argument keys shared by newInstance and onActivityCreated. Both must use the same strings.
     */
    private static final String KEY_PREFIX = "ti.course.prefix";
    private static final String KEY_KEYPOINT_ID = "key.keypoint.id";

    @BindView(R.id.mask_bg)
    public View maskBg;
    @BindView(R.id.container_bg)
    public View containerBg;
    @BindView(R.id.text_keypoints)
    public TextView keypointView;
    @BindView(R.id.label_frequency)
    public TextView frequencyLabel;
    @BindView(R.id.frequency_progress)
    public DiscreteProgressBar progressBar;
    @BindView(R.id.container_desc)
    public View containerDesc;
    @BindView(R.id.label_desc)
    public TextView descLabel;
    @BindView(R.id.ubb_desc)
    public UbbView descUbb;

    public String coursePrefix;
    public int keypointId;

    public static KeypointFragment newInstance(String prefix, int keypointId) {
        KeypointFragment fragment = new KeypointFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PREFIX, prefix);
        args.putInt(KEY_KEYPOINT_ID, keypointId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.solution_keypoint_dialog, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the fields keep their defaults, null and 0, so the next check
        // dismisses the fragment.
        if (getArguments() != null) {
            coursePrefix = getArguments().getString(KEY_PREFIX);
            keypointId = getArguments().getInt(KEY_KEYPOINT_ID);
        }

        // An empty prefix or a non-positive id dismisses the fragment before any request is made.
        if (CollectionUtils2.isEmpty(coursePrefix) || keypointId <= 0) {
            dismiss();
            return;
        }

        QuestionApi api = RetrofitServiceCache.getDefault()
                .getService(QuestionBankApiUrls.getBaseUrl(coursePrefix), QuestionApi.class);
        // On success the detail goes to bindDetail. On error a load-failure toast is shown and the
        // fragment dismisses itself.
        api.getKeypointDetail(keypointId)
                .subscribe(this::bindDetail, e -> {
                    ToastUtils.toast(R.string.load_data_fail);
                    dismiss();
                });
    }

    public final void dismiss() {
        AnswerCardLauncher.removeFragment(this, 0);
    }

    public final void bindDetail(KeypointDetail detail) {
        // The background tap listener is set only once data has arrived, so before that, tapping
        // the mask does not dismiss through this listener.
        maskBg.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        showKeypointPath(detail);
        setFrequency(detail.getFrequency());
        showDesc(detail.getKeypoint().getDesc());
    }

    public final void showDesc(String desc) {
        // A null or empty description hides the whole description container instead of showing an
        // empty UBB view.
        if (!TextUtils.isEmpty(desc)) {
            ViewStateHelper.show(containerDesc);
            descUbb.setUbb(desc);
        } else {
            ViewStateHelper.hide(containerDesc);
        }
    }

    public final void setFrequency(int frequency) {
        progressBar.setProgress(frequency);
    }

    /**
     * Walks up from the keypoint itself. If C has parent B, B has parent A, and A has parent 0,
     * the text becomes "A > B > C". If a parent id is missing from the path array, the walk stops
     * and only the part found so far is shown.
     */
    public final void showKeypointPath(KeypointDetail detail) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getKeypointName(detail.getKeypoint()));

        Keypoint parent = detail.getKeypoint();
        while (parent.getParentId() != 0) {
            parent = findKeypointById(detail.getPath(), parent.getParentId());
            if (parent == null) {
                break;
            }
            ssb.insert(0, " > ").insert(0, getKeypointName(parent));
        }
        keypointView.setText(ssb);
    }

    public static String getKeypointName(Keypoint keypoint) {
        return keypoint.getName();
    }

    /**
     * Linear search that returns the first keypoint with a matching id, or null. keypoints must be
     * non-null.
     */
    public final Keypoint findKeypointById(Keypoint[] keypoints, int id) {
        for (Keypoint keypoint : keypoints) {
            if (keypoint.getId() == id) {
                return keypoint;
            }
        }
        return null;
    }
}
