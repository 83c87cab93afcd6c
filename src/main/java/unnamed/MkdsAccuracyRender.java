/*
 * createView builds a vertical section with the title and an empty accuracy line and returns it at
 * once. The line is filled later from the mock exam's question metas. They are fetched for this
 * solution on an io thread, and the result is applied on the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The solution item with the question's accuracy in a mock exam: how many answered it and how
 * many of them got it right.
 */
public class MkdsAccuracyRender extends ContentRender {

    public final Context context;
    public final LifecycleOwner owner;
    public final Keypoint keypoint;
    public final String stem;
    public final Solution solution;
    public final UserAnswer userAnswer;
    public final String title;

    public MkdsAccuracyRender(Context context, LifecycleOwner owner, Keypoint keypoint, String stem,
                              Solution solution, UserAnswer userAnswer, String title) {
        this.context = context;
        this.owner = owner;
        this.keypoint = keypoint;
        this.stem = stem;
        this.solution = solution;
        this.userAnswer = userAnswer;
        this.title = title;
    }

    @Override
    public View createView() {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        int side = DensityUtils.dpToPx(20);
        section.setPadding(side, DensityUtils.dpToPx(15), side, 0);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        section.addView(titleView);
        TextView accuracyView = new TextView(context);
        // Added while still empty so it has its place before the request answers. It stays empty
        // if no metas come back.
        section.addView(accuracyView);

        // The current course prefix chooses which course's mock exam api is called.
        String tiCourse = TikuCourseSetManager.getInstance().getPrefix();
        // The solution id goes as a string alongside the keypoint's mock exam id. A failed request
        // is only printed, which leaves the accuracy line empty.
        MkdsApiFactory.createApi(tiCourse).getQuestionMetas(keypoint.getMkdsId(), String.valueOf(solution.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(metas -> {
                    if (metas == null || metas.isEmpty()) {
                        return;
                    }
                    // Only the first meta is read. For example, 1234 answers at ratio 56.7 shows
                    // 1234 and 57%, because %.0f rounds and %% prints the sign, and the ratio is
                    // shown as given rather than multiplied by 100.
                    accuracyView.setText(String.format(Locale.CHINESE, "本题共%d人作答，正确率%.0f%%",
                            metas.get(0).getAnswerCount(), metas.get(0).getCorrectRatio()));
                }, Throwable::printStackTrace);
        return section;
    }
}
