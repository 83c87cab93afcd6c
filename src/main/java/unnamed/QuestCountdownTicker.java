/*
 * Drives a quest challenge label that refreshes every 200 ms. run calls updateCountdown, which
 * picks a display state from the quest state and the current time. run reposts itself through the
 * handler while updateCountdown returns true. The states are a closed notice that ends the loop, a
 * clickable challenge button during an open window, and countdown text. When notifications are
 * off, the countdown also gets a notify click handler and paired shake animations; stop removes
 * pending reposts.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.quest.home.QuestState;

import java.util.Locale;

public class QuestCountdownTicker implements Runnable {

    /**
     * Bound to the constructing thread's looper, so every update runs on that thread.
     */
    public final Handler handler = new Handler();
    public final TextView statusText;
    public final TextView iconText;
    public final QuestState questState;
    public final View.OnClickListener onChallengeClick;
    public final View.OnClickListener onNotifyClick;

    public QuestCountdownTicker(TextView statusText, TextView iconText, QuestState questState,
                                View.OnClickListener onChallengeClick, View.OnClickListener onNotifyClick) {
        this.statusText = statusText;
        this.iconText = iconText;
        this.questState = questState;
        this.onChallengeClick = onChallengeClick;
        this.onNotifyClick = onNotifyClick;
    }

    /**
     * 开始倒计时更新
     */
    public void startCountdown() {
        // The first update runs synchronously; run schedules the later ones itself.
        run();
    }

    @Override
    public void run() {
        boolean shouldContinue = updateCountdown();
        
        // 如果需要继续倒计时，则启动下一次更新
        if (shouldContinue) {
            handler.postDelayed(this, 200);
        }
    }

    /**
     * 停止倒计时更新
     */
    public void stop() {
        handler.removeCallbacks(this);
    }

    /**
     * 更新倒计时显示
     * @return 是否需要继续倒计时，true表示需要继续，false表示停止
     */
    public final boolean updateCountdown() {
        // Clears the previous listener first so each branch sets only the handler it needs.
        statusText.setOnClickListener(null);
        
        // Missing quest state, user, current task or open times leaves the label disabled and ends
        // the loop.
        if (questState == null || questState.getQuestUser() == null || 
            questState.getQuestUser().getCurrentTask() == null ||
            CollectionUtils2.isEmpty(questState.getQuestUser().getCurrentTask().getOpenTimes())) {
            statusText.setText("试炼营暂未开启，敬请期待");
            statusText.setEnabled(false);
            clearAnimations();
            return false; // 不需要继续倒计时
        }

        QuestState.OpenTime currentOpenTime = QuestTimeUtils.getCurrentOpenTime(questState.getQuestUser().getCurrentTask());
        // With no current open window the label is disabled and its text left unchanged, but
        // polling continues.
        if (currentOpenTime == null) {
            statusText.setEnabled(false);
            clearAnimations();
            return true; // 继续倒计时
        }
        
        long now = System.currentTimeMillis();
        // Start is inclusive and end exclusive, so at exactly getEndTime the challenge button is
        // no longer shown.
        if (now >= currentOpenTime.getStartTime() && now < currentOpenTime.getEndTime()) { 
            statusText.setEnabled(true);
            statusText.setText("立即挑战");
            statusText.setOnClickListener(onChallengeClick);
            clearAnimations();
            return true; // 继续倒计时
        }

        // Milliseconds until the window opens; a start 10,000 ms after now gives 10000 for
        // formatDuration.
        long list = currentOpenTime.getStartTime() - now;
        statusText.setEnabled(true);
        
        // A user for whom enable() is false sees only the plain countdown, without a reminder
        // prompt or animation.
        if (!questState.getQuestUser().enable()) {
            String countdown = " 距离挑战开始: %s";
            statusText.setText(String.format(Locale.getDefault(), countdown, 
                    QuestTimeUtils.formatDuration(list)));
            clearAnimations();
            return true; // 继续倒计时
        }
        
        // 检查通知状态并设置相应的显示
        if (QuestNotificationHelper.isQuestNotificationOpen()) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.appendImage(R.drawable.quest_notify_icon, 2);
            spanUtils.append(String.format(Locale.getDefault(), " 距离挑战开始: %s", QuestTimeUtils.formatDuration(list)));
            statusText.setText(spanUtils.create());
            clearAnimations();
        } else {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("开启提醒赢奖金 ");
            spanUtils.append(String.format(Locale.getDefault(), "距离挑战: %s", QuestTimeUtils.formatDuration(list)));
            spanUtils.setForegroundColor(0xFFFFE79E);
            spanUtils.setFontProportion(0.6666667f);
            statusText.setText(spanUtils.create());
            statusText.setOnClickListener(onNotifyClick);
            startShakeAnimations();
        }
        
        return true; // 继续倒计时
    }

    /**
     * 开始抖动动画
     */
    public final void startShakeAnimations() {
        // Only starts when no animation is attached, so the 200 ms refreshes don't restart the
        // shake each time.
        if (statusText.getAnimation() == null) {
            statusText.startAnimation(createShakeRightAnimation());
            iconText.startAnimation(createShakeLeftAnimation());
        }
    }

    /**
     * 清除动画
     */
    public final void clearAnimations() {
        statusText.clearAnimation();
        iconText.clearAnimation();
    }

    /**
     * 创建晃动动画，先向下移动 5px，之后停顿 1200ms
     */
    public final Animation createShakeRightAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        
        // Children at offsets 0, 200, 400 and 600 ms translate by +5, -5, +5 and -5 px vertically.
        // The last child spans 800 to 2000 ms without movement, so one cycle lasts 2000 ms.
        animationSet.addAnimation(createTranslateAnimation(0, 5, 200, 0));
        animationSet.addAnimation(createTranslateAnimation(0, -5, 200, 200));
        animationSet.addAnimation(createTranslateAnimation(0, 5, 200, 400));
        animationSet.addAnimation(createTranslateAnimation(0, -5, 200, 600));
        // 等待1200ms
        animationSet.addAnimation(createTranslateAnimation(0, 0, 1200, 800));
        
        animationSet.setRepeatCount(Integer.MAX_VALUE);
        return animationSet;
    }

    /**
     * 创建晃动动画，先向上移动 5px，之后停顿 1200ms
     */
    public final Animation createShakeLeftAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        
        // Mirrors the right shake with the signs reversed, so the icon moves against the label.
        animationSet.addAnimation(createTranslateAnimation(0, -5, 200, 0));
        animationSet.addAnimation(createTranslateAnimation(0, 5, 200, 200));
        animationSet.addAnimation(createTranslateAnimation(0, -5, 200, 400));
        animationSet.addAnimation(createTranslateAnimation(0, 5, 200, 600));
        // 等待1200ms
        animationSet.addAnimation(createTranslateAnimation(0, 0, 1200, 800));
        
        animationSet.setRepeatCount(Integer.MAX_VALUE);
        return animationSet;
    }

    /**
     * 创建纵向平移动画
     */
    public final Animation createTranslateAnimation(float fromX, float toX, long duration, long startOffset) {
        // fromX and toX are passed as the vertical deltas; the horizontal delta is always zero.
        Animation translateAnimation = new TranslateAnimation(0, 0, fromX, toX);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        translateAnimation.setStartOffset(startOffset);
        return translateAnimation;
    }
}
