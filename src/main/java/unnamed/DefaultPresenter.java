/*
 * Fills in a training room's lesson entry by handing every call to ZixiDetailHelper and passing
 * itself along with the arguments. The top card, the entry button's status, the title and button
 * texts, and both open actions keep no state in this class. All layout and routing is done by the
 * helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;

/**
 * Lesson entry of a training room (neither live nor recite): template header, "开始训练", and the
 * study room or its playback on tap.
 */
public class DefaultPresenter implements ZixiLessonEntry {

    @Override
    public void bindTopCard(ZixiDetail zixiDetail, ConstraintLayout topCard, ImageView cardBg, ImageView typeIcon,
                            TextView lessonTitle, TextView lessonStatus, View typeAnchor, TextView typeText) {
        // The header comes from the shared template; the presenter adds nothing to the card
        // itself.
        ZixiDetailHelper.renderTemplateHeader(this, zixiDetail, topCard, cardBg, typeIcon, lessonTitle,
                lessonStatus, typeAnchor, typeText);
    }

    @Override
    public void openRoom(Context context, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson) {
        ZixiDetailHelper.openStudyRoom(this, context, zixiDetail, lesson);
    }

    @Override
    public String getTitle() {
        return ZixiDetailHelper.getScheduleText(this);
    }

    @Override
    public String getButtonText() {
        return ZixiDetailHelper.getStartTrainingText(this);
    }

    @Override
    public void openRecite(Context context, String keCourse, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson) {
        // openRecite goes to playback and passes keCourse along, not to a recite page.
        ZixiDetailHelper.openPlayback(this, context, keCourse, zixiDetail, lesson);
    }

    @Override
    public void bindEntryButton(String keCourse, ZixiDetail zixiDetail, ZixiLesson item, Group closingCountdown,
                                TextView lessonEnterTip) {
        // The helper sets the countdown group and the tip text from the lesson's train status.
        ZixiDetailHelper.bindTrainStatus(this, keCourse, zixiDetail, item, closingCountdown, lessonEnterTip);
    }
}
