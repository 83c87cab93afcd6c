/*
 * Screen routed at /assistant/mine that shows an assistant's info fetched from AssistantApi.
 * Request parameters are taken from the launching intent's extras. The response fills two images
 * through Glide, a name and an action label. It also stores the router string and bind status that
 * the action view's click listener reads later. A scroll listener switches the title bar and
 * status bar icon colours once the content scrolls past 150 dp.
 */
package com.vallenix.android.module.account.instructor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.assistant.AssistantInfo;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import unnamed.AgreementConfig;
import unnamed.AssistantApi;
import unnamed.DensityUtils;
import unnamed.EventBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.LoginRouter2;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;

@Route("/assistant/mine")
public class ProfileInstructorActivity extends BaseActivity {
    /**
     * These view fields are assigned by ProfileInstructorActivity_ViewBinding and are read from
     * the response callback and the listeners.
     */
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.banner)
    public ImageView banner;
    @BindView(R.id.wechat_img)
    public ImageView wechatImg;
    @BindView(R.id.instructor_icon)
    public ImageView instructorIcon;
    @BindView(R.id.instructor_profile)
    public ImageView instructorProfile;
    @BindView(R.id.action_view)
    public ImageView actionView;
    @BindView(R.id.wechat_assistname)
    public TextView wechatAssistname;
    @BindView(R.id.action_text)
    public TextView actionText;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Set from the response. Read by the click listener when bindStatus is false; the listener
     * skips routing when this is empty.
     */
    public String wxSubscribeMsgRouter;
    /**
     * Set from the response; chooses between opening WeChat and following wxSubscribeMsgRouter on
     * click.
     */
    public boolean bindStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.account_instructor_profile_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Map<String, String> params = LoginRouter2.intentExtrasMap(getIntent());
        AssistantApi.getInstance().fetchAssistantInfo(params)
                .subscribe(new ApiObserverNew<BaseRsp<AssistantInfo>>() {
                    @Override
                    public void onData(BaseRsp<AssistantInfo> rsp) {
                        // Crops to fill the view, then rounds the corners with a radius of 4
                        // pixels, since RoundedCorners takes pixels rather than dp.
                        RequestOptions requestOptions = new RequestOptions().centerCrop()
                                .transform(new RoundedCorners(4));
                        Glide.with(ProfileInstructorActivity.this.getActivity())
                                .load(rsp.getData().getWechatQRCode())
                                .apply(requestOptions)
                                .into(wechatImg);

                        // Glide treats Integer.MIN_VALUE as the original-size marker. The picture
                        // therefore loads at full size, and setAdjustViewBounds below lets the
                        // view keep its aspect ratio.
                        Glide.with(ProfileInstructorActivity.this.getActivity())
                                .load(rsp.getData().getInstructorContent().getPicUrl())
                                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .into(instructorProfile);

                        wxSubscribeMsgRouter = rsp.getData().getInstructorContent().getWxSubscribeMsgRouter();
                        bindStatus = rsp.getData().isBindStatus();
                        // Re-enables the action view, which is disabled at setup; this is the only
                        // place in the class that enables it.
                        actionView.setEnabled(true);
                        // The icon and the label below both depend on the same bind status: one
                        // drawable and one fixed string for each state.
                        instructorIcon.setImageResource(rsp.getData().isBindStatus() ? R.drawable.account_instructor_added : R.drawable.account_instructor_not_added);
                        instructorProfile.setAdjustViewBounds(true);
                        actionText.setText(rsp.getData().isBindStatus() ? "\u8054\u7cfb\u8f85\u5bfc\u5458" : "\u7acb\u5373\u6dfb\u52a0\u8f85\u5bfc\u5458");
                        wechatAssistname.setText(rsp.getData().getWechatAssistName());
                    }
                });
        // The tracking call runs after every click, whichever branch is taken and even when
        // neither branch runs.
        actionView.setOnClickListener(v -> {
            if (bindStatus) {
                // The value passed as the WeChat app ID comes from AgreementConfig's
                // getServiceUrl; it is registered before openWXApp is called.
                String appId = AgreementConfig.getInstance().getServiceUrl();
                IWXAPI api = WXAPIFactory.createWXAPI(ProfileInstructorActivity.this, appId, true);
                api.registerApp(appId);
                api.openWXApp();
            } else if (!StringUtils.isEmpty(wxSubscribeMsgRouter)) {
                Router.getInstance().open(ProfileInstructorActivity.this, wxSubscribeMsgRouter);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        actionView.setEnabled(false);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldX, oldY) -> {
            // The threshold is 150 dp converted to pixels. At scrollY 0 the title is white with a
            // white back arrow and dark status icons. Past the threshold, for example 500 px on a
            // 3x screen where 150 dp is 450 px, it switches to black.
            if (scrollY <= DensityUtils.dp2px(150.0f)) {
                StatusBarUtils.setDarkStatusIcons(getWindow());
                titleBar.setTitleColor(R.color.fb_white);
                titleBar.setBackImageResId(R.drawable.title_bar_back_white);
            } else {
                StatusBarUtils.setLightStatusIcons(getWindow());
                titleBar.setTitleColor(R.color.fb_black);
                titleBar.setBackImageResId(R.drawable.title_bar_back);
            }
        });

        // Sends the myhome.instructor event once each time the screen is created.
        EventBuilder.obtain().sendAndRecycleLocal("myhome.instructor");
    }

    /**
     * Makes the status bar transparent with dark icons, the same state the scroll listener sets
     * while scrollY is at or below the threshold.
     */
    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }
}
