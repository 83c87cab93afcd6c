/*
 * Runs a report screen for one comment, shown as a panel over a transparent window. On start it
 * fetches the report reasons from the server and lays them out as toggleable tags, two per row.
 * Save walks those tag views to find the selected reasons and posts a report for the comment. A
 * failed reason fetch closes the screen, while a failed report shows a toast and leaves the screen
 * open.
 */
package com.vallenix.android.moment.complain;

import com.blankj.utilcode.util.ObjectUtils;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.HeraApi;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 评论举报
 */
@Route("/feed/comment/complain")
public class CommentComplainActivity extends BaseActivity {
    /**
     * Both fields are filled from the route's request parameters: commentId identifies what is
     * reported, and content is only displayed in the comment text view.
     */
    @RequestParam
    public String commentId;
    @RequestParam
    public String content;
    /**
     * Holds one horizontal row per pair of reasons. populateTypes builds it and getSelectedTypes
     * walks it, so both rely on every row holding exactly two ItemViews.
     */
    public LinearLayout tagContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.complain_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every SDK level except API 26, where the requested orientation is
        // left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View mask = findViewById(R.id.mask);
        mask.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The views below are looked up inside the mask. Giving the container its own click
        // listener makes it consume taps, so a tap inside the panel does not fall through to the
        // mask and close the screen.
        ViewHelper2 vh = new ViewHelper2(mask);

        vh.setClickListener(R.id.container, v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vh.setText(R.id.comment, content);
        vh.setClickListener(R.id.cancel, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Selection is read from the tag views at the moment of the click. With nothing selected,
        // a toast is shown and no request is sent. Only the first selected reason, in row order
        // and left before right, is reported: if the tags at index 1 and 2 are both chosen, index
        // 1's type is sent.
        vh.setClickListener(R.id.save, v -> {
            List<ComplainTypeInfo> selected = getSelectedTypes();
            if (CollectionUtils2.isEmpty(selected)) {
                ToastUtils.showText("请选择举报原因");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            HeraApi.createService().reportComment(commentId, selected.get(0).type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                        @Override
                        public void onApiException(ApiException e) {
                            super.onApiException(e);
                            ToastUtils.showRes(R.string.load_data_fail);
                        }

                        @Override
                        public void onData(BaseRsp<Boolean> rsp) {
                            // Any code other than 1 goes through onApiException, so it gets the
                            // same failure toast. The screen stays open and the user can press
                            // save again.
                            if (rsp.getCode() != 1) {
                                onApiException(new ApiException("Response error:" + rsp.getCode()));
                                return;
                            }
                            ToastUtils.showText("举报成功");
                            finish();
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tagContainer = findViewById(R.id.complain_tag);

        // The loading dialog is dismissed only on the success path. On failure the screen finishes
        // instead.
        getDialogManager().showDialog(this, "");
        HeraApi.createService().getCommentReportTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<List<ComplainTypeInfo>>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.showRes(R.string.load_data_fail);
                        finish();
                    }

                    @Override
                    public void onData(BaseRsp<List<ComplainTypeInfo>> rsp) {
                        if (rsp.getCode() != 1) {
                            onApiException(new ApiException("Error rsponse code:" + rsp.getCode()));
                            return;
                        }
                        getDialogManager().dismissDialog();
                        populateTypes(rsp.getData());
                    }
                });
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    /**
     * Rebuilds the tag grid from scratch. A null or empty list leaves it empty, so save can only
     * ever show the "choose a reason" toast. With five reasons the rows are (0,1), (2,3) and (4,
     * empty slot).
     */
    public final void populateTypes(List<ComplainTypeInfo> typeList) {
        tagContainer.removeAllViews();
        if (CollectionUtils2.isEmpty(typeList)) {
            return;
        }
        // Two tags per row; an odd count leaves the second slot empty
        for (int i = 0; i < typeList.size(); i += 2) {
            LinearLayout row = new LinearLayout(this);
            row.setDividerDrawable(getResources().getDrawable(R.drawable.complain_tag_item_divider_horizontal));
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Both children share these params, with width 0 and weight 1, so each takes half of
            // the row even when the right slot is empty.
            LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            childLp.weight = 1;
            ItemView tag1 = new ItemView(this);
            tag1.bind(typeList.get(i), false);
            row.addView(tag1, childLp);
            ItemView tag2 = new ItemView(this);
            // Binding null returns early, so the filler slot has no text, a null tag and a
            // selected flag that stays false, and getSelectedTypes never picks it.
            tag2.bind(i + 1 < typeList.size() ? typeList.get(i + 1) : null, false);
            row.addView(tag2, childLp);
            tagContainer.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Casts every row and both of its children without checks, so it depends on the exact layout
     * that populateTypes builds.
     */
    public final List<ComplainTypeInfo> getSelectedTypes() {
        List<ComplainTypeInfo> selectedList = new ArrayList<>();
        for (int i = 0; i < tagContainer.getChildCount(); ++i) {
            LinearLayout row = (LinearLayout) tagContainer.getChildAt(i);
            ItemView child0 = (ItemView) row.getChildAt(0);
            if (child0.isSelected()) {
                selectedList.add(child0.getTag());
            }
            ItemView child1 = (ItemView) row.getChildAt(1);
            if (child1.isSelected()) {
                selectedList.add(child1.getTag());
            }
        }
        return selectedList;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    /**
     * One reason tag. Its selection lives in the selected field rather than in the View's own
     * selected state, and only the inner TextView's selected state is changed for display.
     */
    public static class ItemView extends FbLinearLayout {
        public TextView textView;
        public ComplainTypeInfo typeInfo;
        public boolean selected;

        public ItemView(Context context) {
            super(context);
        }

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.initLayout(context, inflater, attrs);
            inflater.inflate(R.layout.complain_tag_item, this);
            textView = findViewById(R.id.tag_item);
            this.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public ComplainTypeInfo getTag() {
            return typeInfo;
        }

        /**
         * Each tap on the text calls bind again with the flag inverted, which also replaces the
         * listener. Tags therefore toggle on their own, and several can be selected at once. An
         * empty item leaves all earlier state unchanged.
         */
        public void bind(final ComplainTypeInfo item, boolean selected) {
            if (ObjectUtils.isEmpty(item)) {
                return;
            }
            this.typeInfo = item;
            this.selected = selected;
            textView.setText(typeInfo.desc);
            textView.setSelected(selected);
            textView.setOnClickListener(v -> {
                bind(typeInfo, !this.selected);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }
    }
}
