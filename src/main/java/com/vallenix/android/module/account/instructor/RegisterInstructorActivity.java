/*
 * Screen routed at /assistantInfo that fetches assistant info, sending the intent extras plus the
 * screen size in pixels. It shows the returned picture as the background. Once the SVGA button
 * animation decodes from assets, it reveals a clickable area that opens the returned router
 * string. If the request fails, it triggers the skip button, which sends the user home. A
 * registered broadcast for wx_subscribe_msg_result also sends the user home, and the back key is
 * ignored.
 */
package com.vallenix.android.module.account.instructor;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.assistant.AssistantInfo;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.AssistantApi;
import unnamed.BroadcastRegistry;
import unnamed.EmptyUtils;
import unnamed.EventBuilder;
import com.bumptech.glide.Glide;
import unnamed.LoginRouter2;
import unnamed.Router;
import unnamed.StatusBarUtils;
import com.opensource.svgaplayer.SVGADrawable;

@Route("/assistantInfo")
public class RegisterInstructorActivity extends BaseActivity {
    @BindView(R.id.background)
    public ImageView background;
    @BindView(R.id.skip)
    public View skip;
    @BindView(R.id.action_view)
    public SVGAImageView actionView;
    @BindView(R.id.action_area)
    public View actionArea;

    /**
     * Filled from the response. Stays null until then, so taps on the action area before data
     * arrives do nothing but track the click.
     */
    public String wxSubscribeMsgRouter;

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        // Extends the base registry so that a wx_subscribe_msg_result broadcast redirects to home
        // from this screen.
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("wx_subscribe_msg_result", intent -> {
            AppContextHolder.getInstance().redirectToHome(getActivity());
        });
        return registry;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.account_instructor_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        skip.setOnClickListener(v -> {
            AppContextHolder.getInstance().redirectToHome(RegisterInstructorActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        actionArea.setOnClickListener(v -> {
            if (!EmptyUtils.isEmpty(wxSubscribeMsgRouter)) {
                Router.getInstance().open(RegisterInstructorActivity.this, wxSubscribeMsgRouter);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Pixel size of the display, for example 1080 by 2340, sent as the strings "1080" and
        // "2340" in the width and height parameters.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The extras map returned here is modified in place with the two size entries before being
        // sent.
        Map<String, String> params = LoginRouter2.intentExtrasMap(getIntent());
        params.put("width", String.valueOf(metrics.widthPixels));
        params.put("height", String.valueOf(metrics.heightPixels));
        AssistantApi.getInstance().fetchAssistantInfo(params)
                .subscribe(new ApiObserverNew<BaseRsp<AssistantInfo>>(this) {

                    @Override
                    public void handleError(Throwable error) {
                        // On failure, performClick runs the skip listener, which redirects home
                        // and records the tap. The action area is hidden as well.
                        skip.performClick();
                        actionArea.setVisibility(View.GONE);
                    }

                    @Override
                    public void onData(BaseRsp<AssistantInfo> rsp) {
                        Glide.with(RegisterInstructorActivity.this.getActivity())
                                .load(rsp.getData().getInstructorContent().getPicUrl())
                                .into(background);
                        wxSubscribeMsgRouter = rsp.getData().getInstructorContent().getWxSubscribeMsgRouter();

                        Object companion = SVGAParser.Companion;
                        // The parser reads the animation from the app's assets. Its two callbacks
                        // decide whether the action area is shown.
                        SVGAParser sVGAParser = new SVGAParser(RegisterInstructorActivity.this.getActivity());
                        sVGAParser.decodeFromAssets("account_instructor_btn.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                // The action area becomes visible only after the animation has
                                // decoded, so the tappable region and the animated button appear
                                // together.
                                actionArea.setVisibility(View.VISIBLE);
                                actionView.setImageDrawable(drawable);
                                actionView.startAnimation();
                            }

                            @Override
                            public void onError() {
                                // If decoding fails, the action area stays hidden even though the
                                // data loaded.
                                actionArea.setVisibility(View.GONE);
                            }
                        }, null);
                    }
                });

        // Sends the login.instructor event each time the screen is created.
        EventBuilder.obtain().sendAndRecycleLocal("login.instructor");
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        // Transparent status bar with light icons, suited to the full-screen background image.
        StatusBarUtils.setLightStatusIcons(getWindow());
    }

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    /**
     * Left empty so the back key does nothing on this screen. The skip button and the broadcast
     * are the paths here that send the user home.
     */
    @Override
    public void onBackPressed() {

    }
}
