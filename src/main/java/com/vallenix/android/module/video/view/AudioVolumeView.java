/*
 * Draws a microphone icon and, while the state is open, fills a capsule shape inside it in
 * proportion to a volume between 0 and 1. The closed state shows only the closed icon. All
 * geometry is in twentieths of the view size, so the fill scales with the view. VolumeSampler
 * polls a level function every 200 ms, receives the results on the main thread and hands each one
 * to a consumer, which can feed setVolume.
 */
package com.vallenix.android.module.video.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import java.util.concurrent.TimeUnit;

import unnamed.ClickLogFunction;
import unnamed.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.DebugLogHelper;
import unnamed.DebugLoggable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 显示音量大小
 */
public class AudioVolumeView extends View {

    public enum State {
        OPEN, CLOSE
    }

    public State state = State.OPEN;
    public Drawable openIcon;
    public Drawable closeIcon;
    public int waveColor = 0xFF09D511;
    public RectF arcRect;
    public Paint paint;
    public float volume;
    public Path path;

    public AudioVolumeView(Context context) {
        this(context, null);
    }

    public AudioVolumeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        openIcon = resources.getDrawable(R.drawable.video_mic_volume_open);
        closeIcon = resources.getDrawable(R.drawable.video_mic_volume_close);
        arcRect = new RectF();
        paint = new Paint();
        path = new Path();
    }

    public void setState(State state) {
        this.state = state;
        invalidate();
    }

    /**
     * Clamps to the range 0 to 1, so 1.4 draws as full and -0.2 draws nothing.
     */
    public void setVolume(float volume) {
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 1) {
            volume = 1;
        }
        this.volume = volume;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (State.CLOSE == state) {
            closeIcon.setBounds(0, 0, getWidth(), getHeight());
            closeIcon.draw(canvas);
            return;
        }
        openIcon.setBounds(0, 0, getWidth(), getHeight());
        openIcon.draw(canvas);

        if (volume > 0) {
            // The capsule is radius wide and capHeight tall and ends voiceBottom from the top, and
            // r is the radius of its rounded ends. In a 20 px square view these are radius 5.5,
            // capHeight 8.1, capLeft 7.25, singleHeight 4.2, voiceBottom 12.3 and r 2.75.
            float radius = 5.5f * getWidth() / 20;
            float capHeight = 8.1f * getHeight() / 20;
            float capLeft = (getWidth() - radius) / 2;
            float singleHeight = 4.2f * getHeight() / 20;
            float voiceBottom = singleHeight + capHeight;
            float sweepAngle;
            float r = radius / 2;
            // This is the share of capHeight taken by one rounded end. With the numbers above it
            // is 2.75 / 8.1, about 0.34, and it splits volume into three ranges: the bottom cap,
            // the straight body and the top cap.
            float sin = r / capHeight;
            path.reset();
            arcRect.set(capLeft, voiceBottom - radius, capLeft + radius, voiceBottom);
            // Up to sin only the bottom cap fills, as a segment centred straight down at 90
            // degrees. Volume 0.17 gives 60 + 0.5 * 120 = 120 degrees, running from 30 to 150.
            // Above sin the whole lower half-circle is used.
            if (volume > sin) {
                sweepAngle = 180;
            } else {
                sweepAngle = 60 + volume / sin * 120;
            }
            // The paint keeps its default fill style, so each arc contour fills the area between
            // the arc and its chord.
            path.addArc(arcRect, 90 - sweepAngle / 2, sweepAngle);
            if (volume > sin) {
                float top;
                if (volume > 1 - sin) {
                    top = singleHeight + r;
                } else {
                    // The body rises by capHeight for each unit of volume above sin. With the
                    // numbers above, volume 0.5 puts the top at 12.3 - 2.75 - 8.1 * 0.16, about
                    // 8.25.
                    top = voiceBottom - r - capHeight * (volume - sin);
                }
                arcRect.set(capLeft, top, capLeft + radius, voiceBottom - r);
                path.addRect(arcRect, Path.Direction.CW);
            }
            // Past 1 - sin the body stops under the top cap, and the full upper half-circle is
            // added.
            if (volume > 1 - sin) {
                arcRect.set(capLeft, singleHeight, capLeft + radius, singleHeight + radius);
                path.addArc(arcRect, 180, 180);
            }
            path.close();
            paint.setColor(waveColor);
            canvas.drawPath(path, paint);
            // Between 1 - sin and 1, a white segment centred straight up at 270 degrees is painted
            // over the upper cap. Its sweep, 60 + (1 - volume) / sin * 120, narrows from about 180
            // toward 60 degrees as volume grows, and at exactly 1 it is skipped.
            if (volume > 1 - sin && volume < 1) {
                arcRect.set(capLeft, singleHeight, capLeft + radius, singleHeight + radius);
                float ctrlSweepAngle = 60 + (1 - volume) / sin * 120;
                path.reset();
                path.addArc(arcRect, 270 - ctrlSweepAngle / 2, ctrlSweepAngle);
                path.close();
                paint.setColor(0xFFFFFFFF);
                canvas.drawPath(path, paint);
            }
        }
    }

    public static class VolumeSampler implements DebugLoggable {
        public ClickLogFunction<Long, Float> levelMapper;
        public Consumer<Float> levelConsumer;
        public Disposable subscription;

        public VolumeSampler(ClickLogFunction<Long, Float> levelMapper, Consumer<Float> levelConsumer) {
            this.levelMapper = levelMapper;
            this.levelConsumer = levelConsumer;
        }

        /**
         * Every 200 ms this passes startAt to levelMapper and hands the level it returns to
         * levelConsumer on the main thread.
         */
        public void start(final long startAt) {
            d("start");
            // Does nothing while a live subscription exists, so repeated calls do not stack
            // timers; once stop has disposed it, start subscribes again.
            if (subscription == null || subscription.isDisposed()) {
                subscription = Observable.interval(200L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            float level = levelMapper.apply(startAt).floatValue();
                            levelConsumer.accept(level);
                        }, error -> {});
            }
        }

        public void stop() {
            d("stop");
            // Does nothing if start was never called.
            if (subscription != null)
                subscription.dispose();
        }

        /**
         * These logging methods forward to DebugLogHelper and pass this object as the source.
         */
        @Override
        @Deprecated
        public void log(String message) {
            DebugLogHelper.log(this, message);
        }

        @Override
        public void i(String tag, String message) {
            DebugLogHelper.i(this, tag, message);
        }

        @Override
        public void d(String message) {
            DebugLogHelper.d(this, message);
        }

        @Override
        public void d(String tag, String message) {
            DebugLogHelper.d(this, tag, message);
        }

        @Override
        public void e(String message) {
            DebugLogHelper.e(this, message);
        }

        @Override
        public void e(String tag, String message) {
            DebugLogHelper.e(this, tag, message);
        }

        @Override
        public String getDebugTag() {
            return DebugLogHelper.getDebugTag(this);
        }

        @Override
        public void w(String tag, String message) {
            DebugLogHelper.w(this, tag, message);
        }
    }
}
