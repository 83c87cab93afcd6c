/*
 * Static helpers for the lecture buy bar. They read the chosen lecture of an SPU detail, showing
 * its title as the time text and its pay price on the buy button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.Locale;

public final class LectureBuyHelper {

    public static CharSequence getTimeText(LectureSPUDetail detail) {
        LectureSPUDetail.LectureForSale lecture = detail.getChosenLecture();
        // With no chosen lecture this returns empty text rather than null.
        return lecture == null ? "" : lecture.getTitle();
    }

    public static void bindBuyContainer(View buyContainer, LectureSPUDetail detail) {
        LectureSPUDetail.LectureForSale lecture = detail.getChosenLecture();
        View buy = buyContainer.findViewById(R.id.buy);
        // Without a TextView buy view or a chosen lecture, the old text stays. Example: a price of
        // 99.5 shows as ¥99.50, using the decimal mark of the default locale.
        if (buy instanceof TextView && lecture != null) {
            ((TextView) buy).setText(String.format(Locale.getDefault(), "¥%.2f", lecture.getPayPrice()));
        }
    }

    // Opens the lecture's pay page, which shows the order for confirmation.
    public static void confirmPay(BaseActivity activity, LectureSPUDetail.LectureForSale lecture, String kePrefix, String source) {
        Router.getInstance().open(activity,
                String.format(Locale.US, "/%s/lecture/pay/%d?source=%s", kePrefix, lecture.getId(), source));
    }
}
