/*
 * Shows two one-time guide popups for symmetry lines and records in the "host.user.pref"
 * preferences whether each one was shown. Each show method checks its flag, shows a popup built by
 * createGuidePopup at the anchor, and sets the flag at once, so each guide appears only once while
 * the stored flag lasts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.vallenix.android.question.common.R;

public class SymmetryLineGuide {

    /**
     * Defaults to false when the key was never written; the same holds for the answer guide flag.
     */
    public static boolean isSymmetryLineGuideShown() {
        return SharedPrefs.get("host.user.pref",
                "symmetry.line.guide.showed",
                Boolean.FALSE);
    }

    public static boolean isSymmetryLineAnswerGuideShown() {
        return SharedPrefs.get("host.user.pref",
                "symmetry.line.answer.guide.showed",
                Boolean.FALSE);
    }

    public static void setSymmetryLineGuideShown() {
        SharedPrefs.put("host.user.pref",
                "symmetry.line.guide.showed",
                Boolean.TRUE);
    }

    public static void setSymmetryLineAnswerGuideShown() {
        SharedPrefs.put("host.user.pref",
                "symmetry.line.answer.guide.showed",
                Boolean.TRUE);
    }

    public static PopupWindow createGuidePopup(Context context, int guideImageResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_answer_guide, null);
        ImageView guideIv = (ImageView) view.findViewById(R.id.show_question_guide);
        // Sized to its content and focusable, and also set as outside-touchable on the next line.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        guideIv.setImageResource(guideImageResId);
        popup.setContentView(view);
        return popup;
    }

    //对称线出现提示
    public static void showSymmetryLineGuide(Context context, View anchor) {
        if (!isSymmetryLineGuideShown()) {
            PopupWindow popup = createGuidePopup(context, R.drawable.symmetry_line_guide);
            popup.showAsDropDown(anchor);
            // The flag is set as soon as the popup is shown, not when it is dismissed.
            setSymmetryLineGuideShown();
        }
    }

    //对称线答案提示
    public static void showSymmetryLineAnswerGuide(Context context, View anchor) {
        if (!isSymmetryLineAnswerGuideShown()) {
            PopupWindow popup = createGuidePopup(context, R.drawable.symmetry_line_answer_guide);
            // The y offset of -500 moves the popup 500 pixels up from its default spot just below
            // the anchor.
            popup.showAsDropDown(anchor, 0, -500);
            // As with the first guide, the flag is stored right after showing.
            setSymmetryLineAnswerGuideShown();
        }
    }
}
