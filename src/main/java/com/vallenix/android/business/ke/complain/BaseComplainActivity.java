/*
 * Shows a report screen where the user picks one or more reason tags and submits them against a
 * target, with subclasses supplying the report type, target id, comment text and the source of
 * tags. onCreate wires the mask and cancel buttons to close the screen, loads tags off the main
 * thread behind a loading dialog, and lays them out two per row as ItemView cells. Selection state
 * lives inside each ItemView, and getSelectedTags reads it back by walking tagContainer, so
 * fillTags must have run first. On save, the selected tags are joined and sent to ComplainApi, and
 * a success code sets RESULT_OK and finishes.
 */
package com.vallenix.android.business.ke.complain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.ComplainApi;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

public abstract class BaseComplainActivity extends BaseActivity {

    /**
     * Holds one horizontal LinearLayout per row, each with exactly two ItemView children;
     * getSelectedTags casts on that shape, and the field is only assigned in onCreate before the
     * tags load.
     */
    public LinearLayout tagContainer;

    public abstract int getComplainType();

    public abstract String getComplainTargetId();

    public abstract String getCommentText();

    /**
     * Subscribed on the io scheduler with results on the main thread; an error shows a
     * load-failure toast and finishes the activity.
     */
    public abstract Observable<List<String>> requestTags();

    @Override
    public int getLayoutResId() {
        return R.layout.complain_activity;
    }

    /**
     * One toggleable tag cell; its selection is kept in the selected field and mirrored to the
     * TextView's selected state so the layout can style it.
     */
    public static class ItemView extends FbLinearLayout {
        public TextView textView;
        public boolean selected;
        public String tagText;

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
            this.textView = findViewById(R.id.tag_item);
            // A click on the whole cell only reports to analytics; the actual toggling is wired on
            // the TextView in bind.
            this.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        }

        /**
         * Overrides View.getTag to return the tag text, which stays null until bind receives
         * non-empty text.
         */
        @Override
        public String getTag() {
            return tagText;
        }

        /**
         * Empty or null text returns early, so the cell keeps no text, no toggle listener and
         * selected false; this keeps the padding cell of an odd-sized row inert. Each click
         * rebinds with the inverted flag, e.g. false, then true, then false again.
         */
        public void bind(final String text, final boolean selected) {
            if (CollectionUtils2.isEmptyString(text)) {
                return;
            }
            tagText = text;
            this.selected = selected;
            textView.setText(text);
            textView.setSelected(selected);
            textView.setOnClickListener(v -> {
                bind(text, !this.selected);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Reports the cell's own flag rather than the View's selected state, which getSelectedTags
         * relies on.
         */
        @Override
        public boolean isSelected() {
            return selected;
        }
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Makes the status bar transparent with colour 0 and light mode, so the screen draws
        // behind it.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mask = findViewById(R.id.mask);
        // Tapping the dimmed mask closes the screen without sending anything.
        mask.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewHelper2 helper = new ViewHelper2(mask);
        // The container's listener only tracks the click, so a tap on the panel is handled there
        // instead of by the mask's close handler.
        helper.setClickListener(R.id.container, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        helper.setText(R.id.comment, getCommentText());
        helper.setClickListener(R.id.cancel, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // At least one tag must be selected; otherwise a toast asks the user to choose a reason
        // and no request is made.
        helper.setClickListener(R.id.save, v -> {
            List<String> tags = getSelectedTags();
            if (CollectionUtils2.isEmpty(tags)) {
                ToastUtils.showMessage("请选择举报原因");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Selected tags are joined with commas, e.g. ["a", "b"] becomes "a,b"; the request
            // runs on io and the result is delivered on the main thread.
            ComplainApi.getInstance().complain(getComplainType(), getComplainTargetId(), StringUtils2.join(tags, ",")).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                        @Override
                        public void onData(BaseRsp<Boolean> rsp) {
                            // Only code 1 counts as success; any other code shows the server
                            // message and leaves the screen open so the user can try again.
                            if (rsp.getCode() != 1) {
                                ToastUtils.showMessage(rsp.getMsg());
                            } else {
                                ToastUtils.showMessage("举报成功");
                                // RESULT_OK tells the calling screen that the report went through.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tagContainer = findViewById(R.id.complain_tag);

        // The loading dialog is dismissed only on success; on failure the activity finishes
        // instead.
        getDialogManager().showDialog(BaseComplainActivity.this, "");
        requestTags().subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(tags -> {
                    fillTags(tags);
                    getDialogManager().dismissDialog();
                }, throwable -> {
                    ToastUtils.showMessageRes(R.string.load_data_fail);
                    finish();
                });
    }

    /**
     * Clears old rows first so a refill does not duplicate cells. Rows are built by stepping two
     * at a time: for 5 tags, i = 0, 2, 4 gives three rows, and the last row's second cell is bound
     * with "" and stays blank.
     */
    public final void fillTags(final List<String> tags) {
        tagContainer.removeAllViews();
        if (CollectionUtils2.isEmpty(tags)) {
            return;
        }
        // two tags per row, the second slot stays empty when the count is odd
        for (int i = 0; i < tags.size(); i += 2) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setDividerDrawable(getResources().getDrawable(R.drawable.complain_tag_item_divider_horizontal));
            rowLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // One params object is shared by both cells: width 0 with weight 1 splits each row
            // into equal halves, with the divider drawn between them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            ItemView itemView = new ItemView(this);
            itemView.bind(tags.get(i), false);
            rowLayout.addView(itemView, params);
            ItemView itemView2 = new ItemView(this);
            itemView2.bind((i + 1) < tags.size() ? tags.get(i + 1) : "", false);
            rowLayout.addView(itemView2, params);

            tagContainer.addView(rowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The result follows display order, row by row and left then right. Blank padding cells are
     * never selected, so they never add an entry.
     */
    public final List<String> getSelectedTags() {
        List<String> list = new ArrayList<String>();
        for (int row = 0; row < tagContainer.getChildCount(); row++) {
            LinearLayout rowLayout = (LinearLayout) tagContainer.getChildAt(row);
            ItemView item1 = (ItemView) rowLayout.getChildAt(0);
            if (item1.isSelected()) {
                list.add(item1.getTag());
            }
            ItemView item2 = (ItemView) rowLayout.getChildAt(1);
            if (item2.isSelected()) {
                list.add(item2.getTag());
            }
        }
        return list;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }
}
