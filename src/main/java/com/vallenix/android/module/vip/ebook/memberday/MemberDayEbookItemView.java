/*
 * Renders one member-day e-book row and drives its PDF download. bindItem fills in the tag, title,
 * cover and read count. It then picks the button label from whether the local file exists or a
 * download is running. The button opens the file if it is present; otherwise it calls
 * downloadEbook. downloadEbook records the content id in DownloadTaskManager, requests a URL,
 * hands it to the shared downloader and clears the id when the task ends. It reports the outcome
 * through a local broadcast that the list activity listens for.
 */
package com.vallenix.android.module.vip.ebook.memberday;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.ApiServiceProvider;
import unnamed.AppContextHolder;
import unnamed.DownloadTaskManager;
import unnamed.FileUtils3;
import com.bumptech.glide.Glide;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PdfOpener;
import unnamed.TaskListener;
import unnamed.ThrowableHolder;
import unnamed.UserEbookPaths;

public class MemberDayEbookItemView extends FbLinearLayout {
    @BindView(R.id.tag)
    public ImageView tag;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.view_count)
    public TextView viewCount;
    @BindView(R.id.download)
    public RoundCornerButton download;
    @BindView(R.id.cover)
    public SelectableRoundedImageView cover;

    public MemberDayEbookItemView(Context context) {
        super(context);
    }

    public MemberDayEbookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberDayEbookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, @Nullable AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Attaches the layout to this view itself, so ButterKnife.bind(this) can find the child
        // views immediately afterwards.
        inflater.inflate(R.layout.vip_member_day_ebook_item, this, true);
        ButterKnife.bind(this);
    }

    public final void downloadEbook(EBookItemBean ebook, String inShellPath) {
        // Skips starting a second task for the same content id while one is running, for example
        // after a double tap.
        if (DownloadTaskManager.getInstance().isDownloading(ebook.getEBookContentId())) {
            return;
        }
        // The id is recorded before the URL request. A rebind during the request therefore already
        // shows the downloading label.
        DownloadTaskManager.getInstance().addTask(ebook.getEBookContentId());
        // Null when the hosting activity is not an FbActivity.
        FbActivity activity = toFbActivity(ActivityUtils.getActivityFromView(this));
        ApiServiceProvider.getApi().getEbookUrl(ebook.getEBookContentId()).subscribe(new ApiObserverNew<BaseRsp>(activity) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                // Clearing the id after a failed URL request lets a later tap try again.
                DownloadTaskManager.getInstance().removeTask(ebook.getEBookContentId());
            }
            @Override
            public void onData(BaseRsp baseRsp) {
                // The label changes only once the URL arrives. The later broadcast triggers a
                // rebind that sets the final label.
                download.setText(R.string.vip_is_download);
                // The response data is cast to String and used as the download URL.
                String downloadUrl = (String) baseRsp.getData();
                FileMeta fileMeta = new FileMeta(downloadUrl,
                        ebook.getTitle(),
                        System.currentTimeMillis(),
                        ebook.getCover());
                DownloadTaskManager.getInstance().getDownloader().download(
                        downloadUrl,        // originUrl
                        inShellPath,       // localPath
                        fileMeta, new TaskListener() {
                            @Override
                            public void onComplete() {
                                // Both callbacks remove the task before broadcasting. The rebind
                                // caused by the broadcast therefore no longer sees the book as
                                // downloading.
                                DownloadTaskManager.getInstance().removeTask(ebook.getEBookContentId());
                                onDownloadResult(true);
                            }
                            @Override
                            public void onResult(ThrowableHolder throwableHolder) {
                                // onResult is treated as a failed download and broadcasts false.
                                DownloadTaskManager.getInstance().removeTask(ebook.getEBookContentId());
                                onDownloadResult(false);
                            }
                        });
            }
        });
    }

    @Nullable
    public final FbActivity toFbActivity(Activity activity) {
        if (activity instanceof FbActivity) {
            return (FbActivity) activity;
        }
        return null;
    }

    public final void onDownloadResult(boolean suc) {
        broadcastDownloadResult(suc, "action.download.paper.pdf.response");
    }

    public void bindItem(EBookItemBean ebook) {
        // A null tag or an empty tag URL hides the tag image.
        String labelUrl = ebook.getTag() != null ? ebook.getTag().getUrl() : null;
        if (TextUtils.isEmpty(labelUrl)) {
            tag.setVisibility(GONE);
        } else {
            tag.setVisibility(VISIBLE);
            Glide.with(tag).load(labelUrl).into(tag);
        }
        name.setText(ebook.getTitle());
        Glide.with(cover).load(ebook.getCover()).into(cover);
        viewCount.setText(ebook.getViewCount() + "人已读");
        // One path decides the label, the click action and the download target, so a finished
        // download is found on the next bind.
        final String path = UserEbookPaths.buildFilePath(ebook.getEBookContentId(), ebook.getTitle());
        // An existing file takes priority over a running task when choosing the label.
        if (FileUtils3.isFileExists(path)) {
            download.setText(R.string.vip_view_pdf);
        } else if (DownloadTaskManager.getInstance().isDownloading(ebook.getEBookContentId())){
            download.setText(R.string.vip_is_download);
        } else {
            download.setText(R.string.vip_download_pdf);
        }
        download.setOnClickListener(v -> {
            // Existence is checked again at click time rather than reused from bind time. A file
            // that appeared after binding is therefore opened, not downloaded again.
            if (FileUtils3.isFileExists(path)) {
                PdfOpener.openPdf(getContext(), path, getContext().getString(R.string.vip_no_available_pdf));
            } else {
                downloadEbook(ebook, path);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Sends through LocalBroadcastManager on the application's base context, so only receivers
     * inside this app get the suc flag.
     */
    public final void broadcastDownloadResult(boolean suc, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("suc", suc);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance()
                .getApplication()
                .getBaseContext()).sendBroadcast(intent);
    }
}
