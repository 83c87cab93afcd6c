/*
 * Adds animation and sound to the PkQuestionActivity hooks for the quest PK question screen. After
 * a correct streak it plays an SVGA streak animation and a sound. From the five-second tick it
 * shows an animated clock, and it lays out the score-text animator and routes to the result page.
 * The countdown MediaPlayer lives in a field and is released when the countdown is back above
 * five, when results open, and in onDestroy.
 */
package com.vallenix.android.module.pk.question;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.router.annotation.Route;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import unnamed.SoundPlayer;
import unnamed.RouteRequest;
import unnamed.Router;

@Route("/{prefix}/quest/pk/question")
public class QuestQuestionActivity extends PkQuestionActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.quest_pk_question_activity;
    }

    @Override
    public void onAnswerScored(PkScoreInfo scoreInfo) {
        int consecutiveCount = scoreInfo.getConsecutiveCorrectCount();
        // A streak of zero or less shows nothing.
        if (consecutiveCount <= 0) {
            return;
        }
        // Streaks 2 to 5 pick a numbered asset, and 1 or anything above 5 picks "max". For
        // example, 3 gives quest_pk_continuous_right_3.svga, while 1 and 7 both give
        // quest_pk_continuous_right_max.svga.
        String url = String.format("quest_pk_continuous_right_%s.svga", consecutiveCount > 1 && consecutiveCount <= 5 ? String.valueOf(consecutiveCount) : "max");
        SVGAImageView svgaImageView = (SVGAImageView) findViewById(R.id.consecutive);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // The animation plays once (setLoops(1)), and the view hides when it ends.
                svgaImageView.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }
        });
        new SVGAParser(this).decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaImageView.setVisibility(View.VISIBLE);
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.setLoops(1);
                svgaImageView.startAnimation();
                QuestQuestionActivity activity = QuestQuestionActivity.this;
                // The streak sound plays only after the asset decodes; a decode error just hides
                // the view, with no sound.
                prepareActivity(activity);
                SoundPlayer.play(activity, R.raw.consecutive_correct);
            }

            @Override
            public void onError() {
                svgaImageView.setVisibility(View.GONE);
            }
        }, null);

    }

    @Override
    public void openResultPage(String prefix, int pkId, int pkType, long sheetId, long exerciseId) {
        // Routes with the given prefix and ids, plus a fixed from=1, then releases the countdown
        // player.
        Router.getInstance().route(this, new RouteRequest.RouteRequestBuilder()
                .setPath(String.format("/%s/quest/pk/result", prefix))
                .addParam("pkId", pkId)
                .addParam("pkType", pkType)
                .addParam("exerciseId", exerciseId)
                .addParam("sheetId", sheetId)
                .addParam("from", 1)
                .build());
        releaseMediaPlayer();
    }

    /**
     * Non-null only from the five-second tick until the next releaseMediaPlayer call.
     */
    public MediaPlayer mediaPlayer = null;

    @Override
    public void onCountdownTick(long time) {
        SVGAImageView svgaImageView = (SVGAImageView) findViewById(R.id.clock);
        ImageView clockImg = (ImageView) findViewById(R.id.clock_image);
        // Above five, the static clock image shows, the animated clock hides, and any countdown
        // player is released.
        if (time > 5) {
            clockImg.setVisibility(View.VISIBLE);
            if (svgaImageView.getVisibility() != View.INVISIBLE) {
                svgaImageView.setVisibility(View.INVISIBLE);
            }
            releaseMediaPlayer();
        }
        // At exactly five, the player is created only if none exists and the clock animation loops
        // 9999 times. Ticks below five change nothing, so the animation keeps running.
        if (time == 5) {
            if (mediaPlayer == null) {
                mediaPlayer = SoundPlayer.create(getSelf(), R.raw.count_down);
            }
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromAssets("quest_pk_counter.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    clockImg.setVisibility(View.INVISIBLE);
                    svgaImageView.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(9999);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    svgaImageView.setVisibility(View.INVISIBLE);
                    clockImg.setVisibility(View.VISIBLE);
                }
            }, null);
        }
    }

    /**
     * Safe to call repeatedly, because the field is nulled after release.
     */
    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public AnimatorSet createScoreAnimator(View tv) {
        float y = tv.getTranslationY();
        // for score text
        ObjectAnimator exitAnim = ObjectAnimator.ofFloat(tv, "alpha", new float[]{1, 0}).setDuration(333);
        exitAnim.setStartDelay(666);
        AnimatorSet scoreAnimator = new AnimatorSet();
        scoreAnimator.play(
                ObjectAnimator.ofFloat(tv, "translationY", new float[]{y + 100, y}).setDuration(333)).with(
                ObjectAnimator.ofFloat(tv, "alpha", new float[]{0, 1}).setDuration(333)).before(exitAnim);
        return scoreAnimator;
    }

    /**
     * Calls getSelf on the activity and returns that same activity.
     */
    public static BaseActivity prepareActivity(QuestQuestionActivity activity) {
        activity.getSelf();
        return activity;
    }
}
