/*
 * Builds a bottom sheet with one row per lecture, drawing the row whose id equals
 * selectedLectureId as selected. A row tap dismisses the sheet first and then hands that row's
 * lecture to the listener given at construction, which decides what opening it means. The close
 * button only dismisses. The cancelable flag governs both the back key and taps outside the sheet,
 * while the close button works either way.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.history.VIPLectureHistoryItemView;
import com.vallenix.android.module.vip_lecture.home.data.VIPLecture;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Bottom sheet listing the user's VIP lectures, the current one marked; picking one dismisses the
 * sheet and reports the pick.
 */
public class VIPLectureSelectDialog extends BaseDialog {

    public interface LectureSelectListener extends DialogListener {
        void onLectureSelected(VIPLecture lecture);
    }

    /**
     * Rows follow list order; an empty list adds no rows.
     */
    public List<VIPLecture> lectures;
    public long selectedLectureId;
    public boolean cancelable;

    public VIPLectureSelectDialog(Context context, DialogManager dialogManager, List<VIPLecture> lectures,
                                  long selectedLectureId, boolean cancelable, LectureSelectListener callback) {
        super(context, dialogManager, callback);
        this.lectures = lectures;
        this.selectedLectureId = selectedLectureId;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_lecture_select_dialog);
        applyBottomSheetStyle(this);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ViewGroup container = findViewById(R.id.lecture_container);
        for (VIPLecture lecture : lectures) {
            VIPLectureHistoryItemView itemView = new VIPLectureHistoryItemView(getContext());
            itemView.bindTitle(lecture.getTitle(), lecture.getId() == selectedLectureId);
            itemView.setOnClickListener(v -> {
                dismiss();
                // The cast expects the LectureSelectListener that the constructor passed to the
                // base class; a null listener just skips the report.
                if (callback != null) {
                    ((LectureSelectListener) callback).onLectureSelected(lecture);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            container.addView(itemView);
        }
    }
}
