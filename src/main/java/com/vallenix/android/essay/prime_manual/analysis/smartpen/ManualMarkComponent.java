/*
 * Downloads a marked answer image, draws a score or annotation badge over each mark, and shows the
 * result in a zoomable view whose taps on a badge are reported as that mark. The constructor puts
 * a single MarkView in the container, loads the arrow icon and ties the running job to the
 * lifecycle's destroy event. Each showMarks call cancels the previous job, clears the shared
 * markRects list and starts a new one. On an IO thread, that job fetches the image, emits a plain
 * copy, paints the badges while recording one rectangle per mark, and emits again. On the main
 * thread, the view receives the bitmap, the marks and the same rectangle list, and turns a touch
 * into image coordinates to find the tapped mark.
 */
package com.vallenix.android.essay.prime_manual.analysis.smartpen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.report.PrimeManualSmartpenUserAnswer;
import com.vallenix.android.essay.prime_manual.report.PrimeManualSmartpenUserAnswer.MarkData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;
import unnamed.CollectionUtils2;
import unnamed.DebugLoggable;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.DensityUtils;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MarkClickListeners;
import unnamed.MoneyFormatter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShadowDrawable;

public class ManualMarkComponent {
    /**
     * Current download-and-draw job; showMarks replaces it and the lifecycle observer disposes it
     * on destroy.
     */
    public Disposable disposable;
    /**
     * Decoded once in the constructor and painted near the right end of every badge.
     */
    public Bitmap arrowBitmap;
    /**
     * Last bitmap delivered on the main thread: first the unmarked copy, then the same bitmap
     * after the badges are drawn.
     */
    public Bitmap markedBitmap;
    /**
     * Filled on a background thread while the view may read it on the main thread, hence a
     * copy-on-write list. Entry i lines up with the i-th mark.
     */
    public List<RectF> markRects = new CopyOnWriteArrayList<>();
    public FrameLayout container;
    public MarkView markView;

    /**
     * Receives the position of the tapped mark in the answer's mark list, together with that mark.
     */
    public interface MarkClickListener {
        void onMarkClick(int index, MarkData mark);
    }

    /**
     * The container loses any earlier children, so the MarkView is its only child, filling its
     * width and wrapping its height.
     */
    public ManualMarkComponent(LifecycleOwner lifecycleOwner, FrameLayout container) {
        this.container = container;
        markView = new MarkView(container.getContext());
        container.removeAllViews();
        container.addView(markView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowBitmap = BitmapFactory.decodeResource(container.getResources(), R.drawable.essay_solution_answer_mark_arrow);
        // Disposing on destroy stops a pending download or draw from delivering a bitmap to a view
        // that is gone.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    }

    /**
     * Safe to call again for another answer; the listener is built from this answer's marks and
     * the given teacher.
     */
    public void showMarks(final PrimeManualSmartpenUserAnswer answer, Teacher teacher) {
        markView.setMarkListener(MarkClickListeners.create(container.getContext(), answer.getMarkData(), teacher));
        if (disposable != null) {
            disposable.dispose();
        }
        // The view holds this same list object, so clearing it also stops taps from matching the
        // previous answer's badges until new rectangles are added.
        markRects.clear();
        Observable<Bitmap> observable = Observable.create(emitter -> {
            Request request = new Request.Builder().url(answer.markAnswerImageUrl).build();
            Response response = ApiManager.getInstance().getHttpClient().newCall(request).execute();

            Bitmap oldBitmap = BitmapFactory.decodeStream(response.body().byteStream());
            // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable
            // bitmap.
            Bitmap bitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // 先展示原图，标记绘制完成后再次推送
            emitter.onNext(bitmap);

            final Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(DensityUtils.dp2px(9f));
            textPaint.setColor(0xffffffff);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Full font box height, used below to centre the label vertically in the badge.
            float textHeight = fm.bottom - fm.top;

            // 阴影 文字 箭头
            final Paint shadePaint = new Paint();
            shadePaint.setAntiAlias(true);
            int offsetY = DensityUtils.dp2px(2f);
            int radius = DensityUtils.dp2px(4f);
            int shadowColor = ShadowDrawable.toTranslucentColor(0x4CFF3C3C);
            shadePaint.setColor(0xffff3c3c);
            shadePaint.setShader(null);
            // Shadow falls 2dp below the badge with a blur of 0.8 × the 4dp radius.
            shadePaint.setShadowLayer(radius * .8f, 0, offsetY, shadowColor);

            final int height = DensityUtils.dp2px(15f);
            final float corner = DensityUtils.dp2px(8.5f);
            final int padding = DensityUtils.dp2px(6f);

            final Paint arrowPaint = new Paint();
            arrowPaint.setAntiAlias(true);

            final int gap = DensityUtils.dp2px(3.5f);
            final int arrowHeight = DensityUtils.dp2px(7f);

            Canvas canvas = new Canvas(bitmap);
            for (MarkData mark : answer.getMarkData()) {
                // Marks with a negative score and no comment get no badge and only an empty
                // rectangle, which no tap can hit, so markRects stays aligned with the mark data.
                if (mark.score < 0 && CollectionUtils2.isEmpty(mark.comment)) {
                    markRects.add(new RectF());
                    continue;
                }
                String textStr;
                if (mark.score > 0) {
                    textStr = String.format("%s分", MoneyFormatter.formatFloat(mark.score, 1));
                } else {
                    textStr = "批注";
                }
                float textLen = textPaint.measureText(textStr);

                // Padding on both sides plus the text plus two gaps. The arrow is placed in the
                // right-hand space, starting padding + gap in from the right edge.
                float width = padding * 2 + textLen + gap + gap;
                // Mark points are fractions of the image size; a point of (0.5, 0.25) on a
                // 1000×800 image centres the badge at (500, 200).
                float realCentreX = bitmap.getWidth() * mark.point.x;
                float realCentreY = bitmap.getHeight() * mark.point.y;

                // 圆角矩形
                float left = realCentreX - width / 2;
                float top = realCentreY - height / 2f;
                float right = left + width;
                float bottom = top + height;

                RectF rect = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rect, corner, corner, shadePaint);

                // 文字
                float baseline =  bottom - (height - textHeight) / 2 - fm.bottom;
                canvas.drawText(textStr, left + padding, baseline, textPaint);

                // 箭头
                float arrowLeft = right - padding - gap;
                float arrowTop = top + (height - arrowHeight) / 2f;

                canvas.drawBitmap(arrowBitmap, arrowLeft, arrowTop, arrowPaint);

                // Stored in bitmap pixel coordinates, the space that viewToSourceCoord maps
                // touches into.
                markRects.add(rect);
            }

            emitter.onNext(bitmap);
            emitter.onComplete();
        });
        // Download and drawing run on IO; both emissions reach setData on the main thread. Errors
        // are only printed, so a failed load leaves the view as it was, with markRects cleared.
        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    markedBitmap = bitmap;
                    markView.setData(bitmap, answer.getMarkData(), markRects);
                }, Throwable::printStackTrace);

    }

    public static class MarkView extends SubsamplingScaleImageView implements DebugLoggable {
        public List<MarkData> markData;
        public List<RectF> markRects;
        public MarkClickListener markListener;

        public MarkView(Context context) {
            super(context);
        }

        public MarkView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(@NonNull MotionEvent event) {
            // Only ACTION_DOWN is checked. Every event still goes to super, so panning and zooming
            // keep working over badges.
            if (event.getAction() == MotionEvent.ACTION_DOWN && CollectionUtils2.isNotEmpty(markRects)) {
                float scale = getScale();
                // These scale-divided values are only logged; hit testing uses the source
                // coordinates below.
                float x = event.getX() / scale;
                float y = event.getY() / scale;
                // Maps the touch through the current pan and zoom into image pixels, matching the
                // stored rectangles.
                PointF pointF = viewToSourceCoord(event.getX(), event.getY());
                for (int i = 0; i < markRects.size(); i += 1) {
                    if (markRects.get(i).contains(pointF.x, pointF.y)) {
                        // Rectangle i belongs to mark i; skipped marks hold an empty rectangle.
                        MarkData mark = markData.get(i);
                        d(String.format("click score:%s comment:%s", mark.score, mark.comment));
                        if (markListener != null) {
                            markListener.onMarkClick(i, mark);
                        }
                        // Stops at the first match, so where badges overlap, the lower index wins.
                        break;
                    }
                }
                d(String.format("onTouchEvent measureWidth:%s width:%s scale:%s x:%s y:%s",
                        getMeasuredWidth(), getWidth(), scale, x, y));
            }
            return super.onTouchEvent(event);
        }

        /**
         * The view keeps the list references it is given, so rectangles added later by the drawing
         * job become tappable without another call.
         */
        public void setData(Bitmap bitmap,
                            List<MarkData> markData, List<RectF> markRects) {
            this.markData = markData;
            this.markRects = markRects;
            setImage(ImageSource.cachedBitmap(bitmap));
        }

        public void setMarkListener(MarkClickListener markListener) {
            this.markListener = markListener;
        }
    }
}
