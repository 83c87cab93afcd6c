/*
 * Builds the entry screen where the user picks verification-code login, password login or guest
 * entry, and styles it from a guide-strategy result. onCreate subscribes to that strategy stream,
 * stores each emitted hit flag, and builds the views in updateLoginViews only once the stream
 * completes or fails. Two flags drive the layout: isLoginGuideHit and isGuestAllowed decide the
 * logo, intro text, close icon, tourist area and what back does. Clicks are routed by view id in
 * onClick or by listeners set in updateLoginViews, and onDestroy disposes the subscription.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.LoginHelper;
import unnamed.EventBuilder;
import unnamed.Analytics;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.LoginRouter2;
import unnamed.AppServiceProvider;

/**
 * 登录方式选择入口。
 */
@Route({"/login/select"})
public class NormalSelectLoginActivity extends BaseActivity {
    @RequestParam
    public String message = "";
    @BindView(R.id.close)
    public View closeIcon;
    @BindView(R.id.tourist_area)
    public View touristArea;
    @BindView(R.id.login_container)
    public ConstraintLayout loginContainer;
    @BindView(R.id.privacy_checkbox)
    public ImageView privacyCheckbox;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.intro_text)
    public TextView introText;

    // Read once when the activity is constructed, so a later change in LoginHelper does not reach
    // this screen; it selects between closing the task and a normal back in onBackPressed.
    public final boolean isGuestAllowed = LoginHelper.getInstance().isLoginOptional();
    public Disposable guideDisposable;
    // Stays false if the strategy stream completes without emitting or fails, so the default
    // layout is the non-guide one.
    public boolean isLoginGuideHit = false;

    @Override
    public String getPageName() {
        return "login";
    }

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    // Runs from the completion or error callback of the guide strategy stream in onCreate.
    public final void updateLoginViews() {
        // Called after the stream finishes, so the logo and intro text switch together from the
        // last emitted hit value.
        this.logo.setImageResource(isLoginGuideHit ? R.drawable.account_login_logo_new : R.drawable.account_login_logo);
        this.introText.setVisibility(isLoginGuideHit ? View.VISIBLE : View.INVISIBLE);
        TextView textView = introText;
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("超 ");
        spanUtils.append(getString(R.string.account_login_user_number));
        // Each setForegroundColor colours the segment appended just before it, so the user count
        // is blue, the trailing text is grey and the leading character keeps the default colour.
        spanUtils.setForegroundColor(0xFF3C7CFC);
        spanUtils.append(" 用 户 信 赖");
        spanUtils.setForegroundColor(0xFF3C464F);
        textView.setText(spanUtils.create());
        privacyCheckbox.setOnClickListener(view -> {
            privacyCheckbox.setSelected(!privacyCheckbox.isSelected());
            privacyCheckbox.setImageResource(privacyCheckbox.isSelected() ? R.drawable.checkbox_checked_new : R.drawable.checkbox_normal_new);
            LoginUtils.savePrivacyChecked(privacyCheckbox.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The close icon and the tourist area are mutually exclusive. For example, a guide hit
        // with guests not allowed shows the close icon and hides the tourist area; no hit and
        // guests not allowed shows only the tourist area.
        final boolean hasClosedIcon = isLoginGuideHit || isGuestAllowed;
        closeIcon.setVisibility(hasClosedIcon ? View.VISIBLE : View.GONE);
        closeIcon.setOnClickListener(view -> {
            // A guide hit without guest permission turns close into guest entry. With guest
            // permission, close behaves as back. The remaining case cannot be clicked because the
            // icon is GONE.
            if (isLoginGuideHit && !isGuestAllowed) {
                enterAsTourist();
            } else if (isGuestAllowed) {
                onBackPressed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        touristArea.setVisibility(!hasClosedIcon ? View.VISIBLE : View.GONE);
        touristArea.setOnClickListener(view -> {
            enterAsTourist();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The margin scales with screen height: on a 2000 px tall display, (int) (2000 * 0.37)
        // gives a 740 px bottom margin for the verify button.
        final int px1 = displayMetrics.heightPixels;

        final ConstraintSet constraintSetBuilder = new ConstraintSet();
        // Cloning the current layout keeps every other constraint, so only the verify button's
        // bottom link is replaced when the set is applied.
        constraintSetBuilder.clone(loginContainer);
        // 登录按钮底边与父布局底边相距 37% 屏高
        constraintSetBuilder.connect(R.id.verify_login, 4, 0, 4, (int) (px1 * 0.37));
        constraintSetBuilder.applyTo(loginContainer);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.account_login_select_activity;
    }

    @Override
    public void onBackPressed() {
        // Without guest permission the user must log in, so back closes every activity of this
        // affinity in the task instead of returning to an earlier screen.
        if (!isGuestAllowed) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.verify_login, R.id.password_login, R.id.user_agreement_link, R.id.privacy_link})
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Both login buttons log a tracking id before routing. The agreement and privacy links
        // only open their pages.
        if (id == R.id.verify_login) {
            StatisticsLogger.trackWithId(50015002L);
            LoginRouter2.openLoginVerification(this.getSelf());
        } else if (id == R.id.password_login) {
            StatisticsLogger.trackWithId(50015003L);
            LoginRouter2.openPasswordLoginWithButton(this.getSelf(), "登陆注册页");
        } else if (id == R.id.user_agreement_link) {
            LoginRouter2.openUserAgreement(this.getSelf());
        } else if (id == R.id.privacy_link) {
            LoginRouter2.openPrivacyPolicy(this.getSelf());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are not touched here; the subscription's completion or error callback builds them.
        // Until then the bound views keep their layout defaults.
        super.onCreate(savedInstanceState);
        // The guide result is recorded on each emission, and the views are built once the
        // stream completes or fails.
        this.guideDisposable = AppServiceProvider.getInstance().getLoginGuideStrategy()
                .map(LoginGuideStrategy::hit)
                .subscribe(hit -> this.isLoginGuideHit = hit, (err) -> {
                    this.isLoginGuideHit = false;
                    updateLoginViews();
                }, this::updateLoginViews);
        // Runs right after subscribing, without waiting for the strategy result.
        LoginUtils.markLoginPageStarted();
        StatisticsLogger.trackWithId(50015001L);
        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putIntentExtras(this.getIntent());
        eventBuilder.sendAndRecycleLocal("fb_login_pageview");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late completion from calling updateLoginViews on a destroyed activity.
        if (this.guideDisposable != null && !this.guideDisposable.isDisposed()) {
            this.guideDisposable.dispose();
        }
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
    }

    public final void enterAsTourist() {
        // A loading dialog with an empty message is shown before the guest login request starts.
        dialogManager.showDialog(this, "");
        StatisticsLogger.trackWithId(50015004L);
        LoginUtils.fetchTouristLogin(this.getSelf());
        // closeIcon is passed as the view for the click report even when guest entry was triggered
        // from the tourist area.
        Analytics.getInstance().reportClick(closeIcon, "login.tourist");
    }
}
