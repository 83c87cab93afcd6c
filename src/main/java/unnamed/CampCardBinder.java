/*
 * Decides whether the camp home screen shows a quest hint, and plays that hint. showQuestAnimation
 * first sends every quest open window to the calendar adder. It then gets a display state from
 * getQuestDisplayState (-1 none, 0 intro, 1 ongoing window) and records in shared preferences that
 * the state was shown. getAnimationFile maps that state to an SVGA asset, which plays for nine
 * seconds and then fades out. Because the state is stored, calling again with the same data can
 * give a different state.
 */
package unnamed;

import androidx.transition.TransitionManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.Fade;
import androidx.transition.Transition;

import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.quest.Quests;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CampCardBinder {

    /**
     * Adds one calendar entry for each open time of each quest, so a quest with three open times
     * adds three entries. Does nothing when ToastHost has no adder or when there are no quests.
     */
    public static void addQuestsToCalendar(Quests quests) {
        final ToastHost.QuestCalendarAdder adder = ToastHost.getQuestCalendarAdder();
        if (adder == null) {
            LogFacade.d(CampCardBinder.class, "QuestCalendarAdder not be initialized in Camp module");
            return;
        }
        if (quests == null || CollectionUtils2.isEmpty(quests.getQuests())) {
            return;
        }

        for (Quests.Quest quest : quests.getQuests()) {
            if (CollectionUtils2.isEmpty(quest.getOpenTimes())) {
                continue;
            }
            for (Quests.OpenTime openTime : quest.getOpenTimes()) {
                adder.addQuest(quest.getQuestId(),
                        quest.getQuestName(),
                        openTime.getStartTime(),
                        openTime.getEndTime());
            }
        }
    }

    /**
     * quest红点可否显示
     *
     * @param campStatus 班级信息
     * @param clear      是否消除红点
     * @return -1 不显示
     * 0 认识任务
     * 1 进行中
     */
    public static int getQuestDisplayState(CampHomeStatus campStatus, boolean clear) {
        // The intro flag is checked before any quest data. A course whose intro was never entered
        // therefore gets state 0 even when its quest list is empty or inactive.
        if (!campStatus.showQuest()) {
            return -1;
        }
        // 未进入过认识任务
        Boolean enter = SharedPrefs.get("com.vallenix.android.training_camp.pref", "key_quest_feature-" + campStatus.getCoursePrefix(), Boolean.FALSE);
        // The flag is kept per course prefix. With clear true it is set here, so the next call for
        // the same prefix moves past state 0.
        if (!enter) {
            if (clear) {
                SharedPrefs.put("com.vallenix.android.training_camp.pref", "key_quest_feature-" + campStatus.getCoursePrefix(), true);
            }
            return 0;
        }
        Quests quests = campStatus.getQuests();
        if (quests == null || CollectionUtils2.isEmpty(quests.getQuests())) {
            return -1;
        }
        // Only a stat of 1 counts as active; any other value hides the hint.
        if (quests.getStat() != 1) {
            return -1;
        }
        // 该任务没有于弹框中打开过
        long currentTime = System.currentTimeMillis();
        for (Quests.Quest quest : quests.getQuests()) {
            if (CollectionUtils2.isEmpty(quest.getOpenTimes())) {
                continue;
            }
            for (Quests.OpenTime openTime : quest.getOpenTimes()) {
                // The key names one open window of one quest. For example, prefix "abc", id 7,
                // name "Q" and start 1000 give "abc-7-Q-1000". Only the most recently cleared key
                // is stored.
                String lastQuestKey = String.format(Locale.getDefault(),
                        "%s-%d-%s-%d",
                        campStatus.getCoursePrefix(),
                        quest.getQuestId(),
                        quest.getQuestName(),
                        openTime.getStartTime());
                // Both ends of the window are inclusive. The first window that contains the
                // current time and whose key differs from the stored one decides the result. With
                // clear true that key is stored, so the same window is not reported on the next
                // call.
                if (currentTime >= openTime.getStartTime()
                        && currentTime <= openTime.getEndTime()
                        && !TextUtils.equals(SharedPrefs.get(
                        "com.vallenix.android.training_camp.pref", "key_last_quest", ""), lastQuestKey)) {
                    if (clear) {
                        SharedPrefs.put("com.vallenix.android.training_camp.pref", "key_last_quest", lastQuestKey);
                    }
                    return 1;
                }
            }
        }
        return -1;
    }

    public static void showQuestAnimation(final ViewGroup root, CampHomeStatus campStatus, final SVGAImageView questSvga) {
        // 把认识任务时间加到日历
        addQuestsToCalendar(campStatus.getQuests());
        // Passing clear true means that showing the animation also marks its state as seen.
        final int state = getQuestDisplayState(campStatus, true);
        final String asset = getAnimationFile(state);
        // State -1 maps to no asset, so nothing is decoded or shown.
        if (TextUtils.isEmpty(asset)) {
            return;
        }
        SVGAParser parser = new SVGAParser(root.getContext());
        parser.decodeFromAssets(asset, new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                questSvga.setVisibility(View.VISIBLE);
                final SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                questSvga.setImageDrawable(drawable);
                // The very large loop count keeps the animation running until the delayed fade
                // hides it.
                questSvga.setLoops(999999);
                questSvga.startAnimation();

                // After nine seconds, a one-second fade-out transition is started on root, and the
                // view is set to GONE inside it.
                questSvga.postDelayed(() -> {
                    Transition fade = new Fade(Fade.OUT);
                    fade.setDuration(1000);
                    fade.addListener(new SvgaHideTransitionListener(this, questSvga));
                    TransitionManager.beginDelayedTransition(root, fade);
                    questSvga.setVisibility(View.GONE);
                }, TimeUnit.SECONDS.toMillis(9));
            }

            @Override
            public void onError() {
                questSvga.setVisibility(View.GONE);
            }

        }, null);
        // Tracking fires for state 1 as soon as decoding has started, whether or not the asset
        // loads.
        if (state == 1) {
            StatisticsLogger.trackWithId(10013237L);
        }
    }

    /**
     * Maps 0 and 1 to bundled SVGA asset names; any other state, including -1, gives null.
     */
    public static String getAnimationFile(int state) {
        String fileName;
        switch (state) {
            case 0:
                fileName = "camp_quest_here.svga";
                break;
            case 1:
                fileName = "camp_quest_ongoing.svga";
                break;
            default:
                fileName = null;
        }
        return fileName;
    }

}
