/*
 * Shows one notice's detail and its attachments in a list, loaded from a subclass-supplied
 * NoticeService using the id from the route path. onCreate creates the service, sets up the list
 * and calls loadDetail, whose result goes to bindDetail. bindDetail fills the list and sets up the
 * two action buttons. A successful forward or feedback sets changed and reloads, so the buttons
 * follow the server state, and changed decides the result sent on back press.
 */
package com.vallenix.android.module.notification_center.detail;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.FileDownloadHelper;
import unnamed.FileUtils2;
import unnamed.NoticeService;

public abstract class NotificationDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.list_view)
    public RecyclerView recycler;

    @BindView(R.id.action_feedback)
    public TextView feedbackAction;
    @BindView(R.id.action_forward)
    public TextView forwardAction;
    @BindView(R.id.action_hint)
    public TextView actionHint;

    /**
     * Notice id taken from the route path; every request here uses it: detail, forward, feedback
     * and the attachment URL.
     */
    @PathVariable
    public long id;

    public NoticeDetailAdapter adapter;
    /**
     * Set once a forward or feedback call returns true and never reset, so any success makes back
     * press report RESULT_OK.
     */
    public boolean changed;
    public NoticeService service;

    @NonNull
    public abstract NoticeService createService();

    @Override
    public int getLayoutResId() {
        return R.layout.nc_notifacation_detail_activity;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells the caller that a forward or feedback succeeded on this screen;
        // otherwise RESULT_CANCELED.
        setResult(changed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service must exist before loadDetail runs at the end of onCreate.
        service = createService();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NoticeDetailAdapter(this::onAttachmentClick);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int count = parent.getAdapter().getItemCount();
                // Only the last row gets 50dp of bottom space, and only when attachments exist. A
                // detail plus two attachments gives count 3, so position 2 is padded; the detail
                // alone (count 1) is not.
                if (count > 1 && position == count - 1) {
                    outRect.bottom = DensityUtils.dpToPx(50.0f);
                }
            }
        });
        loadDetail();
    }

    public final void loadDetail() {
        // The error path clears the loading view and the blocking dialog itself and shows the
        // message in hint; success hands the payload to bindDetail, which does the same cleanup.
        service.getDetail(id).subscribe(new ApiObserverNew<BaseRsp<NoticeDetail>>() {
            @Override
            public void handleError(Throwable e) {
                loading.setVisibility(View.GONE);
                hint.setVisibility(View.VISIBLE);
                hint.setText(e.getMessage());
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(BaseRsp<NoticeDetail> data) {
                bindDetail(data.getData());
            }
        });
    }

    public final void bindDetail(NoticeDetail detail) {
        loading.setVisibility(View.GONE);
        dialogManager.dismissDialog();
        // A null detail ends with the No data hint and leaves the list and buttons untouched.
        if (detail == null) {
            hint.setVisibility(View.VISIBLE);
            hint.setText("No data");
            return;
        }
        // Rows are the detail first, then its attachments in order, so position 0 is the notice
        // body.
        List<BaseData> data = new ArrayList<>();
        data.add(detail);
        if (CollectionUtils2.isNotEmpty(detail.attachments)) {
            data.addAll(detail.attachments);
        }
        adapter.setItems(data);

        // Listeners are set again on every bind and replace the previous ones, so each reload
        // leaves one handler per button.
        feedbackAction.setOnClickListener((v) -> {
            feedback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        forwardAction.setOnClickListener((v) -> {
            forward();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A button shows only while its action is needed and not yet done, e.g. needFeedback true
        // and alreadyFeedback false; after the reload that follows a successful call reports it
        // done, the button is hidden.
        updateActionButton(feedbackAction, detail.isNeedFeedback() && !detail.alreadyFeedback(), "已知悉");
        updateActionButton(forwardAction, detail.isNeedForward() && !detail.alreadyForward(), "已转发");
        // actionHint is visible while at least one button is visible, using the same two
        // conditions as above.
        if ((detail.isNeedFeedback() && !detail.alreadyFeedback())
                || (detail.isNeedForward() && !detail.alreadyForward())) {
            // feedback 和 forward 都完成了隐藏 hint
            actionHint.setVisibility(View.VISIBLE);
        } else {
            actionHint.setVisibility(View.GONE);
        }
    }

    public void forward() {
        // On success the blocking dialog stays up through the reload and is dismissed by
        // bindDetail or handleError; any result other than TRUE dismisses it here.
        dialogManager.showDialog(this, "");
        service.forward(id).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> data) {
                // Boolean.TRUE.equals treats a null payload as failure instead of throwing on
                // unboxing.
                if (Boolean.TRUE.equals(data.getData())) {
                    changed = true;
                    loadDetail();
                } else {
                    dialogManager.dismissDialog();
                }
            }
        });
    }

    public final void feedback() {
        // Same flow as forward: success marks changed and reloads, anything else just dismisses
        // the dialog.
        dialogManager.showDialog(this, "");
        service.feedback(id).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> data) {
                if (Boolean.TRUE.equals(data.getData())) {
                    changed = true;
                    loadDetail();
                } else {
                    dialogManager.dismissDialog();
                }
            }
        });
    }

    /**
     * The background is set only when the button is shown; a hidden button keeps whatever
     * background it had.
     */
    public final void updateActionButton(TextView action, boolean show, String text) {
        action.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            action.setText(text);
            action.setBackgroundResource(R.drawable.nc_rounded_button_blue_bg);
        }
    }

    public final void onAttachmentClick(NoticeDetail.Attachment attachment) {
        if (attachment == null) {
            return;
        }
        // Attachments are cached by resource id and name, so two attachments with the same name keep
        // their own cache files.
        String cacheName = attachment.resourceId + "_" + attachment.name;
        // For resourceId 42 and name report.pdf the key is 42_report.pdf. A cached file opens at
        // once; otherwise it is downloaded from the service's URL for this notice and resource,
        // and opened from the cache when the callback runs.
        if (FileDownloadHelper.isCached(cacheName)) {
            FileUtils2.openFile(this, FileDownloadHelper.getCacheFile(cacheName));
        } else {
            FileDownloadHelper.downloadFile(this, service.getAttachmentUrl(id, attachment.resourceId), cacheName, downloaded -> {
                FileUtils2.openFile(this, FileDownloadHelper.getCacheFile(cacheName));
            });
        }
    }
}
