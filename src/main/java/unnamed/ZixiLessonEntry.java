/*
 * Strategies for one lesson card of a study plan. Each implementation styles the top card, picks
 * the entry button's label and click action, and builds router requests that open a live or recite
 * study room. ReciteEntry reuses LiveRoomEntry's top-card styling and then overrides parts of it.
 * LiveRoomEntry hands its entry-button logic to ZixiDetailHelper. Both route with request code
 * 1135. The binders change the passed-in views in place, including a view tag that carries saved
 * colours between binds of the same TextView.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public interface ZixiLessonEntry {
    void bindTopCard(ZixiDetail zixiDetail, ConstraintLayout topCard, ImageView cardBg, ImageView typeIcon, TextView lessonTitle, TextView lessonStatus, View typeAnchor, TextView typeText);

    void openRoom(Context context, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson);

    String getTitle();

    String getButtonText();

    void openRecite(Context context, String keCourse, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson);

    void bindEntryButton(String keCourse, ZixiDetail zixiDetail, ZixiLesson item, Group closingCountdown, TextView lessonEnterTip);

    class ReciteEntry implements ZixiLessonEntry {
        /**
         * Used only for its bindTopCard styling, which this class then partly overrides.
         */
        public LiveRoomEntry roomEntry = new LiveRoomEntry();

        @Override
        public void bindTopCard(ZixiDetail zixiDetail, ConstraintLayout topCard, ImageView cardBg, ImageView typeIcon, TextView lessonTitle, TextView lessonStatus, View typeAnchor, TextView typeText) {
            // Must run first, because it sets the background, margin and zixi_time constraints
            // that the following lines replace. The result is an 83dp bottom margin instead of
            // 43dp and a vertical bias of 0.55 instead of 0.65.
            roomEntry.bindTopCard(zixiDetail, topCard, cardBg, typeIcon, lessonTitle, lessonStatus, typeAnchor, typeText);

            cardBg.setImageResource(R.drawable.zixi_home_recite_top_bg);
            ViewGroup.LayoutParams bottomAnchorLayoutParams = typeAnchor.getLayoutParams();
            if (bottomAnchorLayoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) bottomAnchorLayoutParams).bottomMargin = DimenUtils.dpToPx(83);
            }

            // clone copies the card's current constraints, including those LiveRoomEntry just set,
            // so applyTo changes only the bias.
            ConstraintSet constraintSetBuilder = new ConstraintSet();
            constraintSetBuilder.clone(topCard);
            constraintSetBuilder.setVerticalBias(R.id.zixi_time, 0.55f);
            constraintSetBuilder.applyTo(topCard);
        }

        @Override
        public void openRoom(Context context, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson) {
            // Locale.CHINESE fixes the digit formatting of %d. Unlike LiveRoomEntry.launchRoom,
            // this reads the study room and episode with no null check, so both must be present.
            final String path = String.format(Locale.CHINESE, "/bszx/room/%d/%d", zixiDetail.zixiId, lesson.getId());
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath(path);
            builder.addParam("bizId", lesson.getStudyRoom().getEpisode().getBizId());
            builder.setRequestCode(1135);
            Router.getInstance().navigate(context, builder.build());
        }

        @Override
        public void openRecite(final Context context, final String keCourse, @NonNull final ZixiDetail zixiDetail, @NonNull final ZixiLesson lesson) {
            // Routes by the study room sheet's getTikuSheetId value. startTime is the current
            // wall-clock time in milliseconds, and liveMode is always false.
            int studySheetId = lesson.getStudyRoom().getStudyRoomSheet().getTikuSheetId();
            Router router = Router.getInstance();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath(String.format("/recite/study/room/%s", studySheetId));
            builder.addParam("startTime", System.currentTimeMillis());
            builder.addParam("liveMode", false);
            router.navigate(context, builder.build());
        }

        @Override
        public void bindEntryButton(final String keCourse, final ZixiDetail zixiDetail, final ZixiLesson item, Group closingCountdown, TextView lessonEnterTip) {
            // The countdown group is shown for every play status.
            closingCountdown.setVisibility(View.VISIBLE);
            // A view disabled by an earlier bind gets its enabled state and colours back first.
            Object savedColors = lessonEnterTip.getTag(R.id.zixi_time);
            // The tag holds a two-element array: text colours at index 0 and background tint at
            // index 1 (null below API 21).
            if (savedColors instanceof ColorStateList[]) {
                lessonEnterTip.setTextColor(((ColorStateList[]) savedColors)[0]);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    lessonEnterTip.setBackgroundTintList(((ColorStateList[]) savedColors)[1]);
                }
            }
            // Because the view is re-enabled here, the isEnabled() check below always passes, so
            // the current colours are saved each time the button is disabled.
            lessonEnterTip.setEnabled(true);
            switch (item.episode.getPlayStatus()) {
                case 0:
                    // Status 0 with a start time more than 30 minutes ahead disables the button.
                    // For example, a start 45 minutes away shows the wait message, while one 20
                    // minutes away shows the enter button.
                    if (item.episode.getStartTime() - System.currentTimeMillis() > TimeUnit.MINUTES.toMillis(30)) {
                        lessonEnterTip.setText("开课前30分钟可进入自习室");
                        // Keep the enabled text colour and tint on the view so a later enabled
                        // bind can put them back.
                        if (lessonEnterTip.isEnabled()) {
                            ColorStateList[] enabledColors = new ColorStateList[]{lessonEnterTip.getTextColors(), null};
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                enabledColors[1] = lessonEnterTip.getBackgroundTintList();
                            }
                            lessonEnterTip.setTag(R.id.zixi_time, enabledColors);
                        }
                        lessonEnterTip.setEnabled(false);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The tint applies only on API 21 and later, while the fixed disabled
                            // text colour is set on every version.
                            lessonEnterTip.setBackgroundTintList(ColorStateList.valueOf(0xFFE4E6EA));
                        }
                        // Clearing the listener drops any click action left over from an earlier
                        // bind of the same view.
                        lessonEnterTip.setOnClickListener(null);
                        lessonEnterTip.setTextColor(0xFF9FA6B4);
                    } else {
                        lessonEnterTip.setText(getButtonText());
                        lessonEnterTip.setOnClickListener(v -> {
                            openRoom(v.getContext(), zixiDetail, item);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                    break;

                // Status 3 turns the button into the recite-task action, which calls openRecite
                // instead of openRoom.
                case 3:
                    lessonEnterTip.setText("完成背诵任务");
                    lessonEnterTip.setOnClickListener(v -> {
                        openRecite(v.getContext(), keCourse, zixiDetail, item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;

                default:
                    // Every other status shows the plain enter label and opens the room. Each
                    // click also reports the view to the analytics helper.
                    lessonEnterTip.setText(getButtonText());
                    lessonEnterTip.setOnClickListener(v -> {
                        openRoom(v.getContext(), zixiDetail, item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
            }
        }

        @Override
        public String getTitle() {
            return "自习安排";
        }

        @Override
        public String getButtonText() {
            return "进入自习室";
        }
    }


    class LiveRoomEntry implements ZixiLessonEntry {

        @Override
        public void bindTopCard(ZixiDetail zixiDetail, ConstraintLayout topCard, ImageView cardBg, ImageView typeIcon, TextView lessonTitle, TextView lessonStatus, View typeAnchor, TextView typeText) {
            // Hides the icon, type text and status. Restyles the title with a minimum size of 170
            // by 35 dp, a background drawable and centred text.
            cardBg.setImageResource(R.drawable.zixi_home_top_bg);
            typeIcon.setVisibility(View.GONE);
            typeText.setVisibility(View.GONE);
            lessonStatus.setVisibility(View.GONE);

            lessonTitle.setText(zixiDetail.title);
            lessonTitle.setTextColor(0xFFFF5D3F);
            lessonTitle.setMinHeight(DimenUtils.dpToPx(35));
            lessonTitle.setMinWidth(DimenUtils.dpToPx(170));
            lessonTitle.setBackgroundResource(R.drawable.zixi_rounded_white_no_border_bg);
            lessonTitle.setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams bottomAnchorLayoutParams = typeAnchor.getLayoutParams();
            if (bottomAnchorLayoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) bottomAnchorLayoutParams).bottomMargin = DimenUtils.dpToPx(43);
            }

            ConstraintSet constraintSetBuilder = new ConstraintSet();
            constraintSetBuilder.clone(topCard);
            // zixi_time is pinned between the parent top and the bottom of the top background,
            // then centred horizontally. A bias of 0.65 places it 65% of the way down that span.
            constraintSetBuilder.connect(R.id.zixi_time, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSetBuilder.connect(R.id.zixi_time, ConstraintSet.BOTTOM, R.id.zixi_home_top_bg, ConstraintSet.BOTTOM);
            constraintSetBuilder.setVerticalBias(R.id.zixi_time, 0.65f);

            constraintSetBuilder.connect(R.id.zixi_time, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            constraintSetBuilder.connect(R.id.zixi_time, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSetBuilder.setHorizontalBias(R.id.zixi_time, 0.5f);

            constraintSetBuilder.applyTo(topCard);
        }

        @Override
        public void openRoom(Context context, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson) {
            launchRoom(context, zixiDetail, lesson, false);
        }

        @Override
        public void openRecite(Context context, String keCourse, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson) {
            launchRoom(context, zixiDetail, lesson, true);
        }

        public final void launchRoom(Context context, @NonNull ZixiDetail zixiDetail, @NonNull ZixiLesson lesson, boolean playback) {
            // Lessons without a study room or episode only get a toast, with no navigation.
            if (lesson.getStudyRoom() == null || lesson.getStudyRoom().getEpisode() == null) {
                ToastUtils.show("No episode message.");
                return;
            }
            // Both modes share the room path, and playback appends /playback. Both use the study
            // room id, whereas ReciteEntry.openRoom uses the lesson id.
            String path = playback ?
                    String.format(Locale.CHINESE, "/zixi/room/%d/%d/playback", zixiDetail.zixiId, lesson.getStudyRoom().getId()) :
                    String.format(Locale.CHINESE, "/zixi/room/%d/%d", zixiDetail.zixiId, lesson.getStudyRoom().getId());
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath(path);

            // The episode's prefix, id, business id, business type and replay data version are all
            // passed as route parameters.
            PrefixEpisode episode = lesson.getStudyRoom().getEpisode();
            builder.addParam("kePrefix", episode.getKePrefix());
            builder.addParam("episodeId", episode.getId());
            builder.addParam("bizId", episode.getBizId());
            builder.addParam("bizType", episode.getBizType());
            builder.addParam("replayDataVersion", episode.getReplayDataVersion());
            builder.addParam("bizId", lesson.getStudyRoom().getEpisode().getBizId());
            builder.setRequestCode(1135);
            Router.getInstance().navigate(context, builder.build());
        }

        @Override
        public String getTitle() {
            return "学习安排";
        }

        @Override
        public String getButtonText() {
            return "进入教室";
        }

        @Override
        public void bindEntryButton(String keCourse, ZixiDetail zixiDetail, ZixiLesson item, Group closingCountdown, TextView lessonEnterTip) {
            // Passes this entry as the first argument and leaves all button logic to the helper.
            ZixiDetailHelper.bindTrainStatus(this, keCourse, zixiDetail, item, closingCountdown, lessonEnterTip);
        }
    }
}
