/*
 * Sets the title from the SPU detail, falling back to the chosen lecture's title when the SPU
 * title is empty. When the detail has labels, a tap on the title shows the spec guide, anchored at
 * the activity's view with id time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;

/**
 * Shows the SPU title (the chosen lecture's title when the SPU has none); a tap on it brings the
 * spec guide back when the SPU has specs.
 */
public class LectureTitleBinder {
    public final View titleView;
    public final LectureGuide guide;

    public LectureTitleBinder(View titleView, LectureGuide guide) {
        this.titleView = titleView;
        this.guide = guide;
    }

    public void bind(FbActivity activity, LectureSPUDetail detail) {
        // Only a TextView is handled; any other view keeps its text and listener.
        if (!(titleView instanceof TextView)) {
            return;
        }
        String title = detail.getTitle();
        if (CollectionUtils2.isEmptyText(title) && detail.getChosenLecture() != null) {
            title = detail.getChosenLecture().getTitle();
        }
        ((TextView) titleView).setText(title);
        if (CollectionUtils2.isNotEmpty(detail.getLabels())) {
            titleView.setOnClickListener(v -> {
                // The check stops a second tap from stacking another overlay while one is showing;
                // show ignores the once-only flag, so every tap can bring the guide back.
                if (!guide.isShowing()) {
                    guide.show(activity.findViewById(R.id.time));
                }
            });
        } else {
            // The listener is cleared so that a detail without labels doesn't keep one from an
            // earlier bind.
            titleView.setOnClickListener(null);
        }
    }
}
