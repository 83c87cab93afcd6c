/*
 * Shows the PK home screen for one course. onResume fetches the user's portal through
 * PKUserPortalApi, and renderPortal fills the profile header and the cards: a random-match card
 * for each type 1 entry and a position-match card for each type 2 entry. Every routed path is
 * built from tiCourse; when the route leaves it empty, onCreate fills it with the current course
 * prefix. A failed or null load swaps the scroll content for an empty-state message. Scrolling
 * toggles between a transparent and a white top bar depending on whether the avatar is still on
 * screen, and an OK return from the position picker (request code 1) reloads the portal.
 */
package com.vallenix.android.module.pk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.PKPositionInfo;
import com.vallenix.android.module.pk.data.PKUserPortal;
import com.vallenix.android.module.pk.data.PkPortal;
import com.vallenix.android.module.pk.ui.PKRankHelpDialog;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import unnamed.LoginHelper;
import unnamed.UserManager;
import unnamed.VipIconBinder;
import unnamed.ToastUtils;
import unnamed.StringUtils2;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import com.bumptech.glide.Glide;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils;
import com.bumptech.glide.request.RequestOptions;
import unnamed.CollectionUtils2;
import unnamed.JamPositionHelper;
import unnamed.ViewStateHelper;
import unnamed.PKUserPortalApi;
import unnamed.LoginCallbackAction;

@Route({"/{tiCourse}/pk/home", "/pk/home"})
public class PKHomeActivity extends BaseActivity {

    // Filled from the {tiCourse} path segment and left empty by the plain "/pk/home" route. Every
    // path this class routes to is formatted with it, so a value of "abc" yields "/abc/pk/rank",
    // "/abc/pk/match" and so on.
    @PathVariable
    public String tiCourse;

    @BindView(R.id.main_container)
    public FrameLayout mainContainer;

    // Overlaid header shown while the avatar is on screen. The scroll listener and showLoadFailure
    // keep it and whiteFloatBar mutually exclusive.
    @BindView(R.id.transparent_float_bar)
    public ConstraintLayout transparentFloatBar;
    @BindView(R.id.white_back_btn)
    public ImageView whiteBackBtn;
    @BindView(R.id.white_pk_history_btn)
    public ImageView whitePKHistoryBtn;
    // Opaque header shown once the avatar has scrolled out of view, and on load failure.
    @BindView(R.id.white_float_bar)
    public LinearLayout whiteFloatBar;
    @BindView(R.id.black_back_btn)
    public ImageView blackBackBtn;
    @BindView(R.id.black_pk_history_btn)
    public ImageView blackPKHistoryBtn;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.pk_status)
    public TextView pkStatusView;
    @BindView(R.id.rank_btn)
    public TextView rankBtn;

    // Becomes visible only when renderPortal meets a portal entry of type 1.
    @BindView(R.id.random_pk_card)
    public ConstraintLayout randomPKCard;
    @BindView(R.id.random_pk_title)
    public TextView randomPKTitleView;
    @BindView(R.id.random_pk_tip)
    public TextView randomPKTipView;
    @BindView(R.id.random_pk_btn)
    public TextView randomPKBtn;

    // Becomes visible only when renderPortal meets a portal entry of type 2; onActivityResult
    // checks this visibility to decide whether to reload.
    @BindView(R.id.position_pk_card)
    public ConstraintLayout positionPKCard;
    @BindView(R.id.position_pk_title)
    public TextView positionPKTitleView;
    @BindView(R.id.pk_position)
    public TextView pkPositionView;
    @BindView(R.id.edit_position_btn)
    public ImageView editPositionBtn;
    @BindView(R.id.pk_rank)
    public TextView pkRankView;
    @BindView(R.id.rank_instruction)
    public ImageView rankInstructionView;
    @BindView(R.id.position_pk_btn)
    public TextView positionPKBtn;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;


    // Shows the loading dialog and enqueues the portal request against this activity. onFinished
    // dismisses the dialog after either outcome, onError falls through to the failure screen, and
    // a delivered result goes to renderPortal. It runs on every resume and after a position
    // change, so each return to the screen refetches.
    public final void loadPortal() {
        presenter.show(LoadingDataDialog.class);
        new PKUserPortalApi(tiCourse) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showLoadFailure();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                presenter.dismiss(LoadingDataDialog.class);
            }

            @Override
            public void deliverSuccess(PKUserPortal pkUserPortal) {
                super.deliverSuccess(pkUserPortal);
                renderPortal(pkUserPortal);
            }
        }.enqueue(getSelf());
    }

    // A null portal is treated as a failure. Otherwise the method reveals the content, clears any
    // earlier empty-state tip, fills the header, then walks the entry list; an empty or null list
    // leaves both cards as they were. Listeners are attached with setOnClickListener, so a
    // repeated render replaces them rather than stacking them.
    public final void renderPortal(PKUserPortal portal) {
        if (portal == null) {
            showLoadFailure();
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        ViewStateHelper.clearTip(mainContainer);
        //user
        Glide.with(this).load(portal.getHeadUrl()).apply(new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.user_avatar_default))
                .into(avatarView);
        // Falls back to the account name when the nickname is empty.
        nameView.setText(StringUtils2.isEmpty(portal.getNickName())
                ? UserManager.getInstance().getAccount()
                : portal.getNickName());
        // A rank of 0 or below shows the not-yet-ranked text. For example, 3 wins with rank 7
        // reads as three wins today and seventh place.
        pkStatusView.setText(String.format("今天胜利%s场  %s", portal.getWinCount(),
                portal.getRank() <= 0 ? "暂未上榜" : String.format("排名第%s名", portal.getRank())));
        rankBtn.setOnClickListener(v -> {
            logClickEvent("10010802", "pk排名");
            Router.getInstance().route(getSelf(), new RouteRequest.Builder()
                    .setPath(String.format("/%s/pk/rank", tiCourse))
                    .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        VipIconBinder.bindVipIcon(vipIcon, portal.getMemberInfo(), 10012930L);
        if (CollectionUtils.isEmpty(portal.getPkPortalVOS())) {
            return;
        }
        // Entries whose type is not 1 or 2 are skipped. When two entries share a type, the later
        // one overwrites that card's texts and listeners.
        for (PkPortal pkPortal : portal.getPkPortalVOS()) {
            switch (pkPortal.getPkType()) {
                case 1:
                    randomPKCard.setVisibility(View.VISIBLE);
                    randomPKTitleView.setText(pkPortal.getMainTitle());
                    randomPKTipView.setText(pkPortal.getSubTitle());
                    // Shared action: it logs the click, routes to the match page with pkType 1 and
                    // marks the "pk" verification as done. It is handed to LoginCallbackAction and
                    // is also invoked directly by the button.
                    View.OnClickListener fightBtnAction = arg -> {
                        logClickEvent("10010802", "随机匹配");
                        Router.getInstance().route(getSelf(), new RouteRequest.Builder()
                                .setPath(String.format("/%s/pk/match", tiCourse))
                                .addParam("pkType", 1)
                                .build());
                        LoginHelper.getInstance().markVerified("pk");
                        SensorsDataAutoTrackHelper.trackViewOnClick(arg);
                    };
                    // When user data is loaded, the "pk" verification starts with fightBtnAction
                    // as its callback; the action is then run directly in either case.
                    randomPKBtn.setOnClickListener(v -> {
                        if (UserManager.getInstance().isDataLoaded()) {
                            LoginHelper.getInstance().verify(getSelf(), "pk",
                                    new LoginCallbackAction(this, fightBtnAction, v));
                        }
                        fightBtnAction.onClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                case 2:
                    positionPKCard.setVisibility(View.VISIBLE);
                    positionPKTitleView.setText(pkPortal.getMainTitle());
                    // A position counts as chosen only when the position object exists and its
                    // info list is non-empty. In that case the button routes to matching with
                    // pkType 2; otherwise it prompts and opens the position picker.
                    if (pkPortal.getPositionVO() != null && !CollectionUtils.isEmpty(pkPortal.getPositionVO().getPositionInfo())) {
                        pkPositionView.setText(JamPositionHelper.formatPositionInfo(pkPortal.getPositionVO().getPositionInfo()));
                        positionPKBtn.setOnClickListener(v -> {
                            if (UserManager.getInstance().isDataLoaded()) {
                                LoginHelper.toLogin(getSelf());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            logClickEvent("10010802", "职位匹配");
                            Router.getInstance().route(getSelf(), new RouteRequest.Builder()
                                    .setPath(String.format("/%s/pk/match", tiCourse))
                                    .addParam("pkType", 2)
                                    .build());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        pkPositionView.setText("暂未选择职位");
                        positionPKBtn.setOnClickListener(v -> {
                            if (UserManager.getInstance().isDataLoaded()) {
                                LoginHelper.toLogin(getSelf());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            logClickEvent("10010802", "职位匹配");
                            ToastUtils.show("请先选择职位");
                            openPositionSelect(pkPortal.getPositionVO());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                    // Opens the picker with the entry's current position, which may be null.
                    editPositionBtn.setOnClickListener(v -> {
                        openPositionSelect(pkPortal.getPositionVO());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Shows the rank over the total, e.g. 12 of 300 renders as "12/300".
                    pkRankView.setText(String.format("当前排名：%s/%s", pkPortal.getPositionRank(), pkPortal.getPositionTotal()));
                    rankInstructionView.setOnClickListener(v -> {
                        PKRankHelpDialog dialog = presenter.show(PKRankHelpDialog.class);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                default:
                    break;
            }
        }
    }

    // Hides the content and the transparent bar, and forces the white bar with dark status icons
    // so the header stays readable over the empty-state message placed in mainContainer.
    public final void showLoadFailure() {
        scrollView.setVisibility(View.GONE);
        transparentFloatBar.setVisibility(View.GONE);
        whiteFloatBar.setVisibility(View.VISIBLE);
        StatusBarUtils.setDarkStatusIcons(getWindow());
        ViewStateHelper.showEmpty(mainContainer, "数据请求失败");
    }

    public final void openPKHistory() {
        logClickEvent("10010802", "pk历史");
        Router.getInstance().route(getSelf(), new RouteRequest.Builder()
                .setPath(String.format("/%s/pk/history", tiCourse))
                .build());
    }

    // Uses request code 1 so that onActivityResult can recognise the picker's return. The given
    // position is passed on as the current selection.
    public final void openPositionSelect(PKPositionInfo pkPositionInfo) {
        Router.getInstance().route(getSelf(), new RouteRequest.Builder()
                .setPath(String.format("/%s/pk/position/select", tiCourse))
                .addParam("pkPositionInfo", pkPositionInfo)
                .setRequestCode(1)
                .build());
    }

    // Both header variants get the same back and history actions, because only one of them is
    // visible at a time.
    public final void bindClickListeners() {
        whiteBackBtn.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        whitePKHistoryBtn.setOnClickListener(v -> {
            openPKHistory();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        blackBackBtn.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        blackPKHistoryBtn.setOnClickListener(v -> {
            openPKHistory();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // getGlobalVisibleRect is true while any part of the avatar is on screen. In that case the
        // transparent bar shows with light status icons; otherwise the white bar shows with dark
        // icons.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Rect rect = new Rect();
            boolean visible = avatarView.getGlobalVisibleRect(rect);
            whiteFloatBar.setVisibility(visible ? View.GONE : View.VISIBLE);
            transparentFloatBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                StatusBarUtils.setLightStatusIcons(getWindow());
            } else {
                StatusBarUtils.setDarkStatusIcons(getWindow());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pk_activity_home;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Reloads only when the last render contained a type 2 entry, i.e. the position
                // card is showing.
                if (positionPKCard.getVisibility() == View.VISIBLE) {
                    loadPortal();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty action makes this a bare page-view event with no parameters.
        logClickEvent("10010801", "");
        // This must run before onResume's first load, which formats the request and later paths
        // with tiCourse.
        if (CollectionUtils2.isEmpty(tiCourse)) {
            tiCourse = CourseManager.getInstance().getCurrentPrefix();
        }
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the data is current after returning from the match, rank
        // or history pages.
        loadPortal();
    }

    @Override
    public void initTitleBar() {
        // The transparent status bar lets the header draw underneath it, and the initial bar state
        // is left to the scroll listener.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
    }

    // An empty action sends the event with no parameters; any other action is sent as the only
    // value in a one-entry parameter map.
    public final void logClickEvent(String id, String action) {
        if (StringUtils2.isEmpty(action)) {
            StatisticsLogger.getInstance().onEvent(this, id);
        } else {
            HashMap<String, String> map=new HashMap<>();
            map.put("pk页面点击操作",action);
            StatisticsLogger.getInstance().onEventWithParams(this, id,map);
        }
    }
}
