/*
 * Renders an optional advert entry on an exercise report. createView builds a hidden AdvertView,
 * starts an assistant-entrance request for the course and exercise, and returns the view at once.
 * When a successful response reaches the main thread, AdvertView.bindData either keeps the view
 * hidden or loads the picture with Glide and reveals the view only after the image is ready. Taps
 * open the response's link through ShareHost and are reported to Sensors tracking.
 */
package com.vallenix.android.gufen.report;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gufen.R;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ViewUtils;
import com.bumptech.glide.Glide;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShareHost;
import com.bumptech.glide.request.target.CustomTarget;
import unnamed.AdvertApis;

public class MarketAdvertRender extends ReportRender<MarketAdvertRender.AdvertParams> {
    /**
     * Inputs to createView: the course key and exercise id sent with the entrance request.
     */
    public static class AdvertParams {
        public String tiCourse;
        public long exerciseId;

        public AdvertParams(String tiCourse, long exerciseId) {
            this.tiCourse = tiCourse;
            this.exerciseId = exerciseId;
        }
    }

    public static class AdvertView extends FbLinearLayout {
        public AdvertView(Context context) {
            super(context);
        }

        public AdvertView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public AdvertView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            // Inflates into the view itself, so market_advert_img is found with this view's own
            // findViewById.
            inflater.inflate(R.layout.gufen_report_market_advert, this);
        }

        public void bindData(final AssistantEntranceInfo info) {
            // A hidden entry returns before the image load and the click listener are set up, so
            // it gets no tap handler.
            if (!info.isShow()) {
                ViewUtils.setVisible(this, false);
                return;
            }
            Glide.with(this).load(info.getPicUrl())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ((ImageView) findViewById(R.id.market_advert_img)).setImageDrawable(resource);
                            // Visibility changes only once the image is ready, so a failed load
                            // leaves the view as it was, GONE when created by createView.
                            ViewUtils.setVisible(AdvertView.this, info.isShow());
                        }
                    });

            // The listener is attached at once, but the view cannot be tapped until the image
            // makes it visible.
            setOnClickListener(v -> {
                ShareHost.getInstance().openLink(getContext(), info.getLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public AdvertView advertView;

    public MarketAdvertRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(AdvertParams advertParams) {
        advertView = new AdvertView(context);
        // Starts GONE, and only bindData can reveal it once data and image arrive.
        advertView.setVisibility(View.GONE);

        // The request runs on the io scheduler and results are observed on the main thread, where
        // the view may be touched.
        AdvertApis.api().getAssistantEntrance(
                advertParams.tiCourse,
                "16",
                advertParams.exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<AssistantEntranceInfo>>(helper) {
                    @Override
                    public void onData(@NonNull BaseRsp<AssistantEntranceInfo> rsp) {
                        // An unsuccessful response leaves the view hidden.
                        if (!rsp.isSuccess()) {
                            return;
                        }
                        AssistantEntranceInfo info = rsp.getData();
                        advertView.bindData(info);
                    }
                });

        return advertView;
    }
}
