/*
 * Positive-button callback for the mobile-data warning: it clears the bean's Wi-Fi-only flag and
 * queues the answer again through UploadManager, which finds the same bean by exercise, question
 * and index.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.student.answer_upload.AnswerUploadActivity;
import com.vallenix.android.module.interview_qa.student.table.UploadBean;

/**
 * Continue on the non-Wi-Fi warning: the answer uploads over mobile data from now on.
 */
public class UploadRetryListener implements AlertDialog.AlertButtonCallback {
    public final AnswerUploadActivity.DownloadItemView itemView;
    public final UploadBean bean;

    public UploadRetryListener(AnswerUploadActivity.DownloadItemView itemView, UploadBean bean) {
        this.itemView = itemView;
        this.bean = bean;
    }

    @Override
    public void onPositiveClick() {
        bean.onlyWifi = false;
        // Passing false makes addUploadTask set status 1 and start at once, with progress reset to
        // zero; the row then shows the stop icon and the uploading text.
        UploadManager.getInstance().startUpload(bean.kePrefix, bean.exerciseId, bean.questionId, bean.index,
                bean.filePath, false);
        itemView.statusImgView.setImageResource(R.drawable.interview_qa_upload_stop);
        itemView.tipView.setText("正在上传");
    }
}
