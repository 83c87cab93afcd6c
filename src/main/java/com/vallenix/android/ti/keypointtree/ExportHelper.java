/*
 * Decides whether a course's keypoint questions may be exported as pdf and how many at once, and
 * starts the download. checkExportEnabled fetches the print settings and stores them in
 * exportConfig. checkSelectLimit reads that field afterwards, so it refuses every count until the
 * response has arrived. The select-mode methods keep the confirm button in rootView in step with
 * how many items are picked. export turns the picked keypoints into a comma-separated id list
 * inside the request url and hands it to PdfDownloader.
 */
package com.vallenix.android.ti.keypointtree;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.api.ListCategoriesApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import unnamed.KeypointSelection;
import unnamed.KeypointTreeUtil;
import unnamed.MainThreadScheduler;
import unnamed.PathUtils;
import unnamed.PdfDownloader;
import unnamed.PdfPathUtils;
import unnamed.RetrofitServiceCache;
import unnamed.UserManager;

/**
 * Export of a keypoint list to pdf: whether the course allows it, how many questions one export may
 * hold (more for members), and the download of the exported file.
 */
public class ExportHelper {
    public final String tiCourse;
    public final ListCategoriesApi.Filter filter;
    public final View rootView;
    /**
     * Set only by checkExportEnabled's response and replaced on each call; it is null until then.
     */
    public ListQKeypointApi.QuestionExportConfig exportConfig;
    /**
     * True between onSelectModeEntered and onSelectModeExited, the only two methods that change
     * it.
     */
    public boolean selectMode;

    public ExportHelper(String tiCourse, ListCategoriesApi.Filter filter, View rootView) {
        this.tiCourse = tiCourse;
        this.filter = filter;
        this.rootView = rootView;
    }

    /**
     * Looks the service up in RetrofitServiceCache under the base url on every call instead of
     * holding it.
     */
    public static ListQKeypointApi api() {
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl(), ListQKeypointApi.class);
    }

    /**
     * Answers false until the course's print settings arrive, then whether printing is allowed;
     * without a signed-in user it stays false.
     */
    public LiveData<Boolean> checkExportEnabled(LifecycleOwner owner, String tiCourse) {
        // Starts at false so observers see export disabled until the reply; it stays false when
        // the user is signed out or when onData never runs.
        MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
        if (!UserManager.getInstance().isLoggedIn()) {
            return enabled;
        }
        // The request runs on the io scheduler and delivers on the main-thread scheduler, which
        // setValue needs because LiveData.setValue must be called on the main thread.
        api().fetchErrorPrintConfig(tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<TiRsp<ListQKeypointApi.QuestionExportConfig>>(owner) {
                    @Override
                    public void onData(TiRsp<ListQKeypointApi.QuestionExportConfig> rsp) {
                        exportConfig = rsp.getData();
                        enabled.setValue(exportConfig != null && exportConfig.canPrint());
                    }
                });
        return enabled;
    }

    /**
     * False, after saying so, when count questions are more than one export may hold; members may
     * export more, others are offered the membership.
     */
    public boolean checkSelectLimit(Activity activity, DialogManager dialogManager, String tiCourse, int count) {
        if (exportConfig == null) {
            return false;
        }
        // Members get memberQuestionExportCount and others get questionExportCount; for example,
        // with a limit of 50 a count of 50 passes and 51 shows the dialog.
        int limit = exportConfig.isMember() ? exportConfig.getMemberQuestionExportCount() : exportConfig.getQuestionExportCount();
        if (count <= limit) {
            return true;
        }
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setManager(dialogManager);
        builder.setMessage(String.format(Locale.CHINA, "一次最多可导出%d道题", limit));
        // Members get only an acknowledgement button, with the negative text cleared. Others also
        // get a positive button that opens the membership page for this course and filter.
        if (exportConfig.isMember()) {
            builder.setNegativeText((CharSequence) null);
            builder.setPositiveText("知道了");
        } else {
            builder.setNegativeText("知道了");
            builder.setPositiveText("开通会员");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    KeypointTreeUtil.startPrintPopMembership(activity, tiCourse, filter);
                }
            });
        }
        builder.build().show();
        return false;
    }

    public void updateSelectedCount(View root, int count) {
        TextView confirmView = root.findViewById(R.id.confirm_export_btn);
        // With zero picked the button shows plain text and is disabled, so an empty export cannot
        // be confirmed; otherwise the count is shown in parentheses.
        confirmView.setText(count > 0 ? String.format(Locale.CHINA, "导出(%d)", count) : "导出");
        confirmView.setEnabled(count > 0);
    }

    public void onSelectModeEntered() {
        selectMode = true;
        // Resets the confirm button to its zero state, since a new selection starts empty.
        updateSelectedCount(rootView, 0);
    }

    public void onSelectModeExited() {
        selectMode = false;
    }

    /**
     * Downloads the pdf of the picked keypoints' questions and opens it when done.
     */
    public void export(Activity activity, String tiCourse, int exportType, Integer recentWeek, String keyword,
                       KeypointSelection selection, List<QKeypoint> keypoints) {
        // Only ids that KeypointTreeUtil.collectMatchingIds adds for the selection are exported; a
        // null list or no match returns before any request is built.
        List<Integer> ids = new ArrayList<>();
        if (keypoints != null) {
            KeypointTreeUtil.collectMatchingIds(selection, keypoints, ids);
        }
        if (ids.isEmpty()) {
            return;
        }
        // Joins the ids with commas and no spaces, so ids 3, 7 and 12 give 3,7,12.
        StringBuilder idText = new StringBuilder();
        for (Integer id : ids) {
            if (idText.length() > 0) {
                idText.append(',');
            }
            idText.append(id);
        }
        // A null recentWeek is sent as timeRange=0.
        String remoteUrl = String.format(Locale.CHINA, "%s/%s/export?type=%d&keypointIds=%s&timeRange=%d",
                PathUtils.getApiPrefix(tiCourse), filter.name, exportType, idText, recentWeek == null ? 0 : recentWeek);
        // The key is built from course, filter and ids, so the same selection always gives the
        // same key. localPath carries the current time and so differs on every call.
        String key = String.format("%s_%s_%s", tiCourse, filter.name, idText);
        String localPath = PdfPathUtils.getCacheDirectory() + File.separator + "error_pdf_download"
                + File.separator + tiCourse + File.separator + System.currentTimeMillis() + "." + PdfPathUtils.pdfExtension;
        PdfDownloader.download(activity, new PdfInfo.UrlPdfInfo(PdfInfo.PDF_TYPE.KEYPOINT_TREE_EXPORT,
                tiCourse, key, localPath, remoteUrl));
    }
}
