/*
 * Lists the answer videos for one exercise and tracks their upload until all of them succeed, then
 * opens the correction page. onCreate loads the exercise's upload beans from UploadManager and
 * marks any missing file as lost. If the list is empty, it goes straight to correction. Otherwise
 * it registers a listener whose callbacks update the matching bean's status or progress and
 * refresh the list. Each row shows its bean's state and lets the user pause, resume or retry
 * through the status icon. The listener is removed in onDestroy.
 */
package com.vallenix.android.module.interview_qa.student.answer_upload;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.student.table.UploadBean;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DurationFormatter;
import unnamed.Router;
import unnamed.UploadRetryListener;
import unnamed.UploadManager;
import unnamed.MoneyFormatter;
import unnamed.NonWifiDialogFactory;
import unnamed.BaseListAdapter;

/**
 * 答题视频上传列表页，全部上传成功后跳转到批改页
 */
@Route("/{kePrefix}/mnms/student/exercise/{exerciseId}/upload")
public class AnswerUploadActivity extends BaseActivity {
    /**
     * Filled from the route path and used both for the correction route and as part of each bean.
     */
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long exerciseId;

    @BindView(R.id.list)
    public ListView listView;
    @BindView(R.id.list_wrapper)
    public View listWrapper;

    @BindView(R.id.download_tip)
    public TextView tipView;

    /**
     * Created before the beans are loaded, but attached to the list only when there is at least
     * one bean.
     */
    public DownloadAdapter adapter;
    /**
     * The same bean objects are mutated by the upload callbacks and the row click handlers, and
     * the adapter draws their current fields.
     */
    public List<UploadBean> uploadBeans;

    /**
     * Stays null when there are no beans, which onDestroy checks before unregistering.
     */
    public UploadManager.UploadListener uploadListener;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_student_answer_upload_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DownloadAdapter(this);
        // The result may be null or empty; CollectionUtils2.isEmpty covers both, and allUploaded
        // then stays true.
        uploadBeans = UploadManager.getInstance().getUploadBeans(exerciseId);
        boolean allUploaded = true;
        if (!CollectionUtils2.isEmpty(uploadBeans)) {
            for (UploadBean bean : uploadBeans) {
                // The local file decides whether the row is lost. For a file that still exists,
                // the size is read from disk.
                File file = new File(bean.filePath);
                if (!file.exists()) {
                    // 文件已不存在且未上传成功时标记为丢失
                    if (50 != bean.status) {
                        bean.status = 100;
                    }
                } else {
                    bean.fileSize = file.length();
                }
                // Checked after the lost marking, so a lost file also counts as not uploaded. With
                // beans of statuses 50 and 1, the flag ends false and the "upload in progress" tip
                // is shown.
                if (bean.status != 50) {
                    allUploaded = false;
                }
            }
        }

        // A non-empty list that is already fully uploaded only shows the processing tip here.
        // Navigation happens for an empty list or on a later success callback.
        tipView.setText(allUploaded ? "视频处理中，可能需要几分钟时间，请稍等…" : "答题视频上传中，请保持学途app前台运行，否则视频上传可能中断或失败");

        // With no beans there is nothing to upload, so the list is hidden and the user is sent on
        // to correction, which also finishes this activity.
        if (CollectionUtils2.isEmpty(uploadBeans)) {
            listWrapper.setVisibility(View.GONE);
            tipView.setText("视频处理中，可能需要几分钟时间，请稍等…");
            gotoCorrection();
        } else {
            adapter.setItems(uploadBeans);
            listView.setAdapter(adapter);
            uploadListener = new UploadManager.UploadListener() {
                @Override
                public void onUploadFail(UploadBean bean) {
                    // Callbacks may deliver different bean instances, so they are mapped by equals
                    // to the list entry that the adapter draws.
                    UploadBean current = findInList(uploadBeans, bean);
                    if (null != current) {
                        current.status = 51;
                        // Only the list refresh is posted to the UI thread; the status itself is
                        // written on the thread that called back.
                        runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                }

                @Override
                public void onUploadStart(UploadBean bean) {
                    UploadBean current = findInList(uploadBeans, bean);
                    if (null != current) {
                        current.status = 10;
                        runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                }

                @Override
                public void onUploadSuccess(UploadBean bean) {
                    UploadBean current = findInList(uploadBeans, bean);
                    if (null != current) {
                        current.status = 50;
                        runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                    // Checked even when the bean was not found, so the activity moves on once
                    // every listed bean is at status 50.
                    if (checkAllUploaded()) {
                        gotoCorrection();
                    }
                }

                @Override
                public void onUploadProgress(UploadBean bean, long currentSize, long totalSize) {
                    UploadBean current = findInList(uploadBeans, bean);
                    if (null != current) {
                        // Both sizes come from the callback, and bindBean turns them into a
                        // byte-based progress bar.
                        current.setFileSize(totalSize);
                        current.setUploadBytes(currentSize);
                        runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                }
            };
            // Registered on the UploadManager singleton, which outlives this activity; onDestroy
            // removes it.
            UploadManager.getInstance().addListener(uploadListener);
        }
    }

    /**
     * Returns true only when every bean is at status 50. An empty list yields true.
     */
    public final boolean checkAllUploaded() {
        for (UploadBean bean : uploadBeans) {
            if (bean.status != 50) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the correction page for this exercise and closes the upload screen, so going back does
     * not return here.
     */
    public void gotoCorrection() {
        Router.getInstance().open(getActivity(), String.format("/%s/interview/qa/student/correction?exerciseId=%s", kePrefix, exerciseId));
        finish();
    }

    /**
     * Returns the first list element equal to bean, or null when none matches.
     */
    public final UploadBean findInList(List<UploadBean> list, UploadBean bean) {
        for (UploadBean b : list) {
            if (b.equals(bean)) {
                return b;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering stops callbacks from touching this activity's list and adapter after it is
        // destroyed.
        super.onDestroy();
        if (null != uploadListener) {
            UploadManager.getInstance().removeListener(uploadListener);
        }
    }

    /**
     * One upload row, which inflates its own layout and binds its children in the three-argument
     * constructor.
     */
    public static class DownloadItemView extends FrameLayout {
        @BindView(R.id.download_title)
        public TextView titleView;
        @BindView(R.id.download_progress)
        public ProgressBar progressView;
        @BindView(R.id.download_status_img)
        public ImageView statusImgView;
        @BindView(R.id.download_tip)
        public TextView tipView;
        @BindView(R.id.download_size)
        public TextView sizeView;

        public DownloadItemView(@NonNull Context context) {
            this(context, null);
        }

        public DownloadItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DownloadItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(getContext()).inflate(R.layout.interview_qa_video_upload_item, this);
            ButterKnife.bind(this);
        }


        /**
         * Draws the bean's label, size, icon, tip and progress, and installs the status-icon click
         * handler. Every call replaces the previous handler.
         */
        public void bindBean(final UploadBean bean) {
            // The question number is one-based and written as a Chinese numeral, so index 0
            // becomes the first question.
            titleView.setText(String.format("第%s题", MoneyFormatter.toChineseNumber(bean.index + 1)));
            sizeView.setText(DurationFormatter.format(bean.fileSize));
            // Status 100 is lost, 50 is success, 10 is uploading, 2 and 3 are paused, and 1 is
            // waiting. Every other value, including the failure status 51, shows the retry icon.
            switch (bean.status) {
                default:
                    statusImgView.setImageResource(R.drawable.interview_qa_upload_retry);
                    tipView.setText("上传失败，重新上传");
                    break;
                case 100:
                    statusImgView.setImageResource(R.drawable.interview_qa_upload_fail);
                    tipView.setText("文件已丢失。请通过[我的老师]联系面试老师");
                    break;
                case 50:
                    statusImgView.setImageResource(R.drawable.interview_qa_upload_succ);
                    tipView.setText("上传成功");
                    break;
                case 10:
                    statusImgView.setImageResource(R.drawable.interview_qa_upload_stop);
                    tipView.setText("正在上传");
                    break;
                case 2:
                case 3:
                    statusImgView.setImageResource(R.drawable.interview_qa_upload_start);
                    tipView.setText("已暂停，点击继续上传");
                    break;
                case 1:
                    statusImgView.setImageResource(R.drawable.interview_qa_upload_start);
                    tipView.setText("正在等待上传");
                    break;
            }

            switch (bean.status) {
                case 50:
                    progressView.setMax(100);
                    progressView.setProgress(100);
                    break;
                case 100:
                    progressView.setMax(100);
                    progressView.setProgress(0);
                    break;
                default:
                    // Progress is in raw bytes only when both sizes are known and positive. For
                    // example, a file of 2000 bytes with 500 sent fills a quarter of the bar;
                    // otherwise the bar is empty out of 100.
                    if (bean.fileSize > 0 && bean.uploadBytes > 0) {
                        progressView.setMax((int) bean.fileSize);
                        progressView.setProgress((int) bean.uploadBytes);
                    } else {
                        progressView.setMax(100);
                        progressView.setProgress(0);
                    }
                    break;
            }

            // The status is read at click time, so a change made by an earlier click or a callback
            // is respected.
            statusImgView.setOnClickListener(v -> {
                // 开始、重新开始、继续等操作
                int status = bean.status;
                if (10 == status) {
                    // 点击暂停
                    UploadManager.getInstance().pauseUpload(bean.exerciseId, bean.questionId, bean.index);
                    // The pause is applied locally without notifying the adapter, so only this
                    // row's icon and tip are redrawn.
                    bean.status = 3;

                    statusImgView.setImageResource(R.drawable.interview_qa_upload_start);
                    tipView.setText("已暂停，点击继续上传");
                } else if (1 == status || 2 == status ||
                        3 == status  || 51 == status) {

                    // Wi-Fi-only uploads on a non-Wi-Fi network ask for confirmation instead of
                    // starting. UploadRetryListener gets this view and the bean.
                    if (bean.onlyWifi && !NetworkUtils.isWifiConnected()) {
                        DialogManager manager =
                                getContext() instanceof BaseActivity ? ((BaseActivity) getContext()).getDialogManager() : null;
                        NonWifiDialogFactory.create(getContext(), manager, new UploadRetryListener(this, bean)).show();
                    } else {
                        // 点击开始 开始上传
                        UploadManager.getInstance().startUpload(
                                bean.kePrefix,
                                bean.exerciseId,
                                bean.questionId,
                                bean.index,
                                bean.filePath,
                                bean.onlyWifi
                        );

                        // The bean's status is not changed here; it becomes 10 when UploadManager
                        // reports onUploadStart.
                        statusImgView.setImageResource(R.drawable.interview_qa_upload_stop);
                        tipView.setText("正在上传");
                    }
                }
                // Clicks on success or lost rows start nothing, but are still tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Adapter for upload rows; each row is a DownloadItemView drawn from one UploadBean.
     */
    public static class DownloadAdapter extends BaseListAdapter<UploadBean> {

        public DownloadAdapter(Context context) {
            super(context);
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // The view is built in code through DownloadItemView, which inflates its own layout.
            return new DownloadItemView(parent.getContext());
        }

        @Override
        public void bindView(int position, View convertView) {
            DownloadItemView itemView = (DownloadItemView) convertView;
            final UploadBean item = getItem(position);
            itemView.bindBean(item);
            // Removes any row-level click listener, so only the status icon reacts to taps.
            convertView.setOnClickListener(null);
        }

        @Override
        public int getItemLayoutId() {
            // No layout id is given, because createView supplies the row view itself.
            return 0;
        }
    }
}
