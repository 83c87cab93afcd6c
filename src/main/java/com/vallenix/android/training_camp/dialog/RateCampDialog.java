/*
 * Lets the user rate a camp with stars and an optional comment, then posts the rating through the
 * session service. onCreate inflates the layout and wires a live character counter and the submit
 * button. submit checks the star score, builds a RateReq from the camp item of the status, and
 * sends it on the io scheduler. Only a successful response marks the camp item rated, closes the
 * dialog and hands the request to rateSuccess.
 */
package com.vallenix.android.training_camp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampRemarkBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.CampItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ResultFunction;
import unnamed.ShuatiServiceLocator;
import unnamed.ToastUtils;

/**
 * Asks the user to rate the camp (stars and a short comment) and posts the rating; on success the
 * request is handed to rateSuccess.
 */
public class RateCampDialog extends Dialog {

    /**
     * Shown as the denominator of the character counter, as in 37/200.
     */
    public static final int MAX_COMMENT = 200;

    /**
     * Request body of the rating: the ids come from the camp item, score is the rounded star count
     * and content is the comment text as typed.
     */
    public static class RateReq extends BaseData {
        public int classTypeId;
        public int shuatiContentId;
        public int score;
        public String content;
    }

    public final CampHomeStatus status;
    public final ResultFunction<BaseData, Boolean> rateSuccess;
    /**
     * Set in onCreate, and submit reads the rating and comment from it. submit may therefore run
     * only after the dialog was created, which holds because only the ok button's listener calls
     * it.
     */
    public CampRemarkBinding binding;

    public RateCampDialog(@NonNull Context context, CampHomeStatus status, ResultFunction<BaseData, Boolean> rateSuccess) {
        super(context, com.vallenix.android.app.ui.R.style.Fb_Dialog);
        this.status = status;
        this.rateSuccess = rateSuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CampRemarkBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Starts the counter at zero before any text is typed, since afterTextChanged fires only
        // on changes.
        binding.count.setText(String.format("0/%d", MAX_COMMENT));
        binding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the length of the whole text after each edit, so pasting 40 characters
                // updates the count to 40/200 at once.
                binding.count.setText(String.format("%d/%d", s.length(), MAX_COMMENT));
            }
        });
        binding.ok.setOnClickListener(v -> submit());
    }

    public void submit() {
        // Rounds the rating bar value to whole stars: 3.5 becomes 4, while 0.4 rounds to 0 and is
        // rejected below.
        int score = Math.round(binding.rate.getScore());
        // With no stars chosen, a toast asks for a rating and nothing is sent.
        if (score <= 0) {
            ToastUtils.show("请先评分");
            return;
        }
        CampItem campItem = status.getCampItem();
        RateReq req = new RateReq();
        req.classTypeId = campItem.getClassId();
        req.shuatiContentId = campItem.getShuatiContentId();
        req.score = score;
        req.content = binding.comment.getText().toString();
        ShuatiServiceLocator.getSessionService().comment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // onData is the only override here, so nothing in this dialog changes on a
                        // failed request and it stays open with its input.
                        campItem.setRated(true);
                        dismiss();
                        // rateSuccess may be null, and the callback's return value is ignored.
                        if (rateSuccess != null) {
                            rateSuccess.apply(req);
                        }
                    }
                });
    }
}
