/*
 * Runs a PK matchmaking screen. For pkType 2 it first loads position info; for types 1 and 4 it
 * connects straight away. After that it registers a listener on the shared PkSocketManager and
 * handles status messages 201 and 202 on the UI thread. While the server reports status 1003, it
 * loads a user list and shows a new nickname every 500 ms; for type 2 it also steps a level label
 * down the position list on a 31-second timer. On status 1004 it fetches both users' profiles,
 * shows the success panel and plays a countdown animation that routes to the question page when it
 * ends; failures show a rematch panel. The listener, timer and handler are kept in fields so that
 * later calls and onDestroy can cancel them.
 */
package com.vallenix.android.module.pk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.api.MatchInfoListApi;
import com.vallenix.android.module.pk.data.BaseUserInfo;
import com.vallenix.android.module.pk.data.JamEnrollPositionMeta;
import com.vallenix.android.module.pk.data.PKPositionInfo;
import com.vallenix.android.module.pk.data.PKUser;
import com.vallenix.android.module.pk.data.PkInfo;
import com.vallenix.android.module.pk.data.PkInfoReqMsg;
import com.vallenix.android.module.pk.data.PkMatchReqMsg;
import com.vallenix.android.module.pk.data.PkRspInfo;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.skyfishjy.library.RippleBackground;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

import unnamed.AnimationHelper;
import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.JamPositionHelper;
import unnamed.PkSocketManager;
import unnamed.PKPositionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SpannableUtils;
import unnamed.StatLogger;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.BaseUserInfoRequest;
import unnamed.UserManager;
import unnamed.ViewStateHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route("/{course}/pk/match")
public class PKMatchActivity extends BaseActivity {

    @BindView(R.id.bg_icon)
    public ImageView bgIconView;

    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @BindView(R.id.matching_container)
    public ConstraintLayout matchingContainer;

    @BindView(R.id.matching_ripple)
    public RippleBackground matchingRippleView;

    @BindView(R.id.curr_matching_position_label)
    public TextView currMatchingPositionLabelView;

    @BindView(R.id.curr_matching_level)
    public TextView currMatchingLevelView;

    @BindView(R.id.curr_matching_position)
    public TextView currMatchingPositionView;

    @BindView(R.id.match_succ_container)
    public ConstraintLayout matchSuccContainer;

    @BindView(R.id.pk_organization)
    public TextView pkOrganizationView;

    @BindView(R.id.pk_position)
    public TextView pkPositionView;

    @BindView(R.id.my_pk_info)
    public ConstraintLayout myPKInfoView;

    @BindView(R.id.my_rank)
    public TextView myRankView;

    @BindView(R.id.my_avatar)
    public ImageView myAvatarView;

    @BindView(R.id.my_name)
    public TextView myNameView;

    @BindView(R.id.rival_pk_info)
    public ConstraintLayout rivalPKInfoView;

    @BindView(R.id.rival_avatar)
    public ImageView rivalAvatarView;

    @BindView(R.id.rival_name)
    public TextView rivalNameView;

    @BindView(R.id.rival_rank)
    public TextView rivalRankView;

    @BindView(R.id.pk_count_down_anim)
    public SVGAImageView pkCountDownAnimView;

    @BindView(R.id.match_fail_container)
    public ViewGroup matchFailContainer;

    @BindView(R.id.pk_rematch)
    public TextView pkRematchView;

    /**
     * Set from a request parameter, then overwritten by the server's pkType in handleStatus.
     * startMatch accepts 1, 2 and 4; only 1 and 2 get special handling in the success panel, and
     * only 2 gets the level rolling.
     */
    @RequestParam
    public int pkType;
    @PathVariable
    public String course;
    /**
     * Set in beginMatching from the singleton. The socket callbacks and the 1007 resend use it.
     */
    public PkSocketManager pkManager;
    /**
     * The listener currently registered on the singleton manager. It is removed before each new
     * one is added, before navigating away and in onDestroy, so a closed screen no longer gets
     * socket callbacks.
     */
    public PkSocketManager.Listener matchListener;
    /**
     * Only created for pkType 2. It is cancelled before being replaced and again in onDestroy.
     */
    public CountDownTimer positionTimer;
    /**
     * Stays null until PKPositionRequest succeeds. getPositionsUpTo and the timer tick both check
     * for null.
     */
    public PKPositionInfo positionInfo;
    /**
     * Filled by MatchInfoListApi on success. While null or empty, nickname rotation falls back to
     * random masked phone numbers.
     */
    public List<BaseUserInfo> users;
    public Handler nickHandler;
    /**
     * Read position into users for the nickname rotation. It advances on each pick and wraps to 0.
     */
    public int nickIndex = 0;
    /**
     * Makes sure status 1004 is handled only once per match attempt. Only the rematch click resets
     * it.
     */
    public boolean hasHandledMatch = false;

    /**
     * 轮流取出已加载用户的昵称，没有用户时使用默认昵称
     */
    public final String pickRotatingNickname() {
        // With no users loaded, each call returns a fresh random masked phone instead of a real
        // nickname.
        if (CollectionUtils.isEmpty(this.users)) {
            return JamPositionHelper.randomMaskedPhone();
        }
        // Wraps before reading, which also covers a list that got shorter after a reload. For
        // example, with 3 users the picks go 0, 1, 2, 0, 1 and so on.
        if (nickIndex >= users.size()) {
            nickIndex = 0;
        }
        return users.get(nickIndex++).getNickName();
    }

    /**
     * Returns the part of the position list from the start up to and including the entry whose id
     * matches. For example, ids [7, 9, 12] with id 9 give [7, 9]. It returns null when no info is
     * loaded or the id is absent. The result is a subList view of the loaded list, not a copy.
     */
    public final List<JamEnrollPositionMeta> getPositionsUpTo(long id) {
        if (this.positionInfo == null || CollectionUtils.isEmpty(positionInfo.getPositionInfo())) {
            return null;
        }
        List<JamEnrollPositionMeta> l = this.positionInfo.getPositionInfo();
        for (int i = 0; i < l.size(); ++i) {
            if (l.get(i).getPositionId() == id) {
                return l.subList(0, i + 1);
            }
        }
        return null;
    }

    public final void loadMatchUsers() {

        // Rolling is started from onFinished rather than deliverSuccess. pickRotatingNickname
        // copes with users still being null.
        new MatchInfoListApi(this.course) {
            @Override
            public void onFinished() {
                super.onFinished();
                startPositionRolling();
            }

            @Override
            public void deliverSuccess(ApiResult result) {
                super.deliverSuccess(result);
                users = result.getUsers();
            }
        }.enqueue(this.getSelf());
    }

    /**
     * Shows a loading dialog, and when the request finishes it dismisses the dialog and starts
     * matching. positionInfo is only assigned on success, so later code must handle null.
     */
    public final void loadPositionInfo() {
        presenter.showDialog(LoadingDataDialog.class);
        new PKPositionRequest(course) {
            @Override
            public void onFinished() {
                super.onFinished();
                presenter.dismissDialog(LoadingDataDialog.class);
                beginMatching();
            }

            @Override
            public void deliverSuccess(PKPositionInfo result) {
                super.deliverSuccess(result);
                positionInfo = result;
            }
        }.enqueue(this.getSelf());
    }

    /**
     * Called once a match is found. It stops the ripple and asks for both users' profiles. Both
     * the success path and the error path end in showMatchSuccess, so a failed lookup only loses
     * avatars and names, not the match.
     */
    public final void loadUserInfos(final int pkId,
                               final long positionId,
                               final int sheetId,
                               final PKUser self,
                               final PKUser rival) {
        matchingRippleView.stopRippleAnimation();
        final int selfUserId = self.getUserId();
        final int rivalUserId = rival.getUserId();
        presenter.showDialog(LoadingDataDialog.class);
        // The two ids are joined with a comma. For example, self 15 and rival 42 give "15,42".
        new BaseUserInfoRequest(this.course, String.format("%s,%s", selfUserId, rivalUserId)) {
            // Stays null on the error path, which makes showMatchSuccess bind the default avatars
            // and names.
            Map<Integer, BaseUserInfo> userInfos = null;

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // 用户信息拿不到只是部分信息没有显示，没有影响进一步流程，使用默认展示
                showMatchSuccess(pkId, positionId, sheetId, self, rival, userInfos);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                presenter.dismissDialog(LoadingDataDialog.class);
            }

            @Override
            public void deliverSuccess(Map<Integer, BaseUserInfo> result) {
                super.deliverSuccess(result);
                userInfos = result;
                // 拿到结果展示信息
                showMatchSuccess(pkId, positionId, sheetId, self, rival, userInfos);
            }
        }.enqueue(this.getSelf());
    }

    /**
     * Runs on the UI thread through the socket listener. It maps each server status to an action:
     * close, resume, keep waiting, show success or show failure.
     */
    public final void handleStatus(final PkInfo pkInfo) {
        if (pkInfo == null) {
            return;
        }
        // Any status except 1003 (the one that restarts rolling) stops the nickname loop by
        // removing its pending message.
        if (this.nickHandler != null && pkInfo.status != 1003) {
            nickHandler.removeMessages(1);
        }
        // 以服务端返回的 pkType 为准
        pkType = pkInfo.pkType;
        switch (pkInfo.status) {
            // Shows the toast and closes the screen.
            case 1001:
                ViewStateHelper.toast("\u804c\u4f4d\u4e0d\u5408\u6cd5");
                finish();
                break;
            // The listener is removed before routing so this screen stops reacting while it
            // closes. The server's exerciseId is passed on.
            case 1002:
                ViewStateHelper.toast("\u4f60\u7684\u4e0a\u6b21PK\u8fd8\u5728\u8fdb\u884c\u4e2d\uff0c\u5feb\u53bb\u5b8c\u6210\u5b83\uff0c\u518d\u5f00\u59cb\u65b0\u7684\u5bf9\u6218\uff01");
                PkSocketManager.getInstance().removeListener(matchListener);
                navigateToQuestion(course, this.pkType, pkInfo.pkId, pkInfo.sheetId, pkInfo.exerciseId);
                finish();
                break;
            // Loads candidate users and then starts the rolling display. Matching keeps waiting
            // for further status messages.
            case 1003:
                this.loadMatchUsers();
                break;
            case 1004:
                // Repeated 1004 messages for the same attempt are ignored so the profile request
                // and the animation are not started twice.
                if (hasHandledMatch) {
                    return;
                }
                hasHandledMatch = true;
                if (pkType == 1) {
                    StatisticsLogger.track("10010803");
                } else if (pkType == 2) {
                    StatisticsLogger.track("10010804");
                }
                // 匹配成功，先拿到用户的用户信息
                PKUser self = null, rival = null;
                // Self is the user whose id equals the current user id; every other entry
                // overwrites rival, so with more than two users the last non-self one is used.
                for (PKUser pkUser : pkInfo.users) {
                    if (pkUser.getUserId() == UserManager.getInstance().getUserIdOrZero()) {
                        self = pkUser;
                    } else {
                        rival = pkUser;
                    }
                }
                // If the list lacked either side, the match cannot be shown and the fail panel
                // appears instead.
                if (self == null || rival == null) {
                    showMatchFail();
                } else {
                    loadUserInfos(pkInfo.pkId, pkInfo.positionId, pkInfo.sheetId, self, rival);
                }
                break;
            // Sends the match request again on the same manager.
            case 1007:
                // 未匹配，继续请求
                this.sendPkMatchRequest(pkManager, pkType, course);
                break;
            // Shows a toast and closes the screen; return here ends the method just as break
            // would.
            case 1006:
            case 1009:
                ToastUtils.show("Pk\u72b6\u6001\u5f02\u5e38");
                finish();
                return;
            // Any unlisted status shows the rematch panel.
            default:
                this.showMatchFail();
        }
    }


    /**
     * Builds the "/{course}/pk/question" route with pkId, sheetId and pkType. exerciseId is added
     * only when positive, so the countdown path, which passes 0, leaves it out.
     */
    public void navigateToQuestion(String course, int pkType, int pkId, int sheetId, int exerciseId) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.uri(String.format("/%s/pk/question", course));
        builder.addParam("pkId", pkId);
        builder.addParam("sheetId", sheetId);
        builder.addParam("pkType", pkType);
        if (exerciseId > 0) {
            builder.addParam("exerciseId", exerciseId);
        }
        Router.getInstance().route(this.getSelf(), builder.build());
    }

    /**
     * Slides both info panels in, then plays the countdown asset. The callback is set before
     * decoding starts, so the end of playback reliably removes the listener, routes to the
     * question page with exerciseId 0 and finishes this screen.
     */
    public final void startCountDownAnimation(final int pkId, final int sheetId) {
        AnimationHelper.playAnimation(myPKInfoView, AnimationUtils.loadAnimation(getBaseContext(), R.anim.pk_view_in_left_right));
        AnimationHelper.playAnimation(rivalPKInfoView, AnimationUtils.loadAnimation(getBaseContext(), R.anim.pk_view_in_right_left));
        pkCountDownAnimView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                PkSocketManager.getInstance().removeListener(matchListener);
                navigateToQuestion(course, pkType, pkId, sheetId, 0);
                finish();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });
        // The asset is decoded without blocking, and playback starts only inside onComplete.
        SVGAParser parser = new SVGAParser(PKMatchActivity.this);

        parser.decodeFromAssets("pk_match_count_down.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                pkCountDownAnimView.setImageDrawable(drawable);
                pkCountDownAnimView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * Hides all three state containers. It runs at creation and again on rematch; beginMatching or
     * the show methods then reveal the right one.
     */
    public final void setupViews() {
        // Also reports the click to SensorsData after handling back.
        backBtn.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.matchingContainer.setVisibility(View.GONE);
        this.matchFailContainer.setVisibility(View.GONE);
        this.matchSuccContainer.setVisibility(View.GONE);
    }

    /**
     * An empty or null URL loads the bundled default avatar; otherwise the URL is loaded with that
     * default as placeholder. Both are cropped to a circle.
     */
    public final void bindUserView(ImageView imageView, String avatarUrl,
                              TextView nickView, String nickname) {
        if (TextUtils.isEmpty(avatarUrl)) {
            Glide.with(imageView)
                    .load(getResources().getDrawable(R.drawable.user_avatar_default))
                    .apply(new RequestOptions().circleCrop())
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .load(avatarUrl)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(imageView);
        }

        nickView.setText(nickname);
    }

    /**
     * The index must be valid in the position list. The timer only passes size minus 2 to 5 after
     * checking that the result is at least zero.
     */
    public final void showPositionLevel(int index) {
        AnimationHelper.animateTextChange(this.currMatchingLevelView, 1);
        this.currMatchingLevelView.setText(positionInfo.getPositionInfo().get(index).getPositionName());
    }

    /**
     * Stops the ripple, shows only the fail panel and hides the background icon. Rematch resets
     * the 1004 guard, hides the panels again and reruns startMatch, which reloads position info
     * for type 2.
     */
    public final void showMatchFail() {
        this.matchingRippleView.stopRippleAnimation();
        matchingContainer.setVisibility(View.GONE);
        matchSuccContainer.setVisibility(View.GONE);
        matchFailContainer.setVisibility(View.VISIBLE);
        this.bgIconView.setVisibility(View.GONE);

        this.pkRematchView.setOnClickListener(v ->{
            hasHandledMatch = false;
            PKMatchActivity.this.setupViews();
            PKMatchActivity.this.startMatch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * userInfos may be null or lack either id; each missing user falls back to default binding.
     * The countdown starts at the end for every pkType.
     */
    public final void showMatchSuccess(final int pkId, final long positionId, final int sheetId,
                                  final PKUser self, final PKUser rival, Map<Integer, BaseUserInfo> userInfos) {
        matchingContainer.setVisibility(View.GONE);
        matchSuccContainer.setVisibility(View.VISIBLE);
        matchFailContainer.setVisibility(View.GONE);
        this.bgIconView.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the layout space for the hidden rank and position
        // labels.
        if (pkType == 1) {
            pkOrganizationView.setVisibility(View.INVISIBLE);
            pkPositionView.setVisibility(View.INVISIBLE);
            myRankView.setVisibility(View.INVISIBLE);
            rivalRankView.setVisibility(View.INVISIBLE);
        } else if (pkType == 2) {
            List<JamEnrollPositionMeta> upToPositions = getPositionsUpTo(positionId);
            // When no position prefix is found, the organization and position labels keep whatever
            // visibility they already had.
            if (!CollectionUtils.isEmpty(upToPositions)) {
                String[] s = JamPositionHelper.splitPositionNames(upToPositions);
                // No names hides both labels. One name goes into the position label. With two or
                // more, the first two fill organization and position and any others are not shown.
                if (ArrayUtils.isEmptyArray(s)) {
                    pkOrganizationView.setVisibility(View.GONE);
                    pkPositionView.setVisibility(View.GONE);
                } else if (s.length == 1) {
                    pkOrganizationView.setVisibility(View.INVISIBLE);
                    pkPositionView.setVisibility(View.VISIBLE);
                    pkPositionView.setText(s[0]);
                } else {
                    pkOrganizationView.setVisibility(View.VISIBLE);
                    pkOrganizationView.setText(s[0]);
                    pkPositionView.setVisibility(View.VISIBLE);
                    pkPositionView.setText(s[1]);
                }
            }
            myRankView.setVisibility(View.VISIBLE);
            rivalRankView.setVisibility(View.VISIBLE);
            // The label before the newline is eight escaped characters plus the newline, so the
            // rank digits start at offset 9. For example, rank 37 styles offsets 9 to 11.
            SpannableString text = SpannableUtils.createStyledText(getBaseContext(),
                    String.format("\u5f53\u524d\u7ea7\u522b\u5bf9\u624b\u6392\u540d\n%s", rival.getRank()), R.style.Text_PKRank, 9, 9 + String.valueOf(rival.getRank()).length());
            rivalRankView.setText(text);

            text = SpannableUtils.createStyledText(getBaseContext(),
                    String.format("\u5f53\u524d\u7ea7\u522b\u6211\u7684\u6392\u540d\n%s", self.getRank()), R.style.Text_PKRank, 9, 9 + String.valueOf(self.getRank()).length());
            myRankView.setText(text);
        }

        // A null or empty map means the profile lookup failed or returned nothing, so both sides
        // get defaults.
        if (!CollectionUtils.isEmpty(userInfos)) {
            int selfId = self.getUserId(), rivalId = rival.getUserId();
            if (userInfos.containsKey(selfId)) {
                bindUserView(myAvatarView, userInfos.get(selfId).getHeadUrl(),
                        myNameView, userInfos.get(selfId).getNickName());
            } else {
                bindSelfDefault();
            }

            // Only the rival's nickname is checked for blank and replaced with a masked phone;
            // self uses whatever the profile holds.
            if (userInfos.containsKey(rivalId)) {
                String nickname = userInfos.get(rivalId).getNickName();
                bindUserView(rivalAvatarView, userInfos.get(rivalId).getHeadUrl(),
                        rivalNameView, TextUtils.isEmpty(nickname) ? JamPositionHelper.randomMaskedPhone() : nickname);
            } else {
                bindRivalDefault();
            }
        } else {
            bindSelfDefault();
            bindRivalDefault();
        }
        startCountDownAnimation(pkId, sheetId);
    }


    /**
     * Shows the back button, then runs two displays while waiting: the type 2 level timer and the
     * nickname loop for all types.
     */
    public final void startPositionRolling() {
        this.backBtn.setVisibility(View.VISIBLE);
        if (pkType == 2) {
            this.currMatchingPositionLabelView.setVisibility(View.VISIBLE);
            this.currMatchingLevelView.setVisibility(View.VISIBLE);
            // Cancels any earlier timer so that a repeated 1003 status does not leave two timers
            // changing the same label.
            if (this.positionTimer != null) {
                this.positionTimer.cancel();
            }
            // Runs 31 seconds with 1-second ticks. Only whole seconds 30, 20, 10 and 5 change the
            // label, to entries size-2, size-3, size-4 and size-5. For example, with 6 positions
            // it shows indices 4, 3, 2 and 1.
            this.positionTimer = new CountDownTimer(31000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (positionInfo == null || CollectionUtils.isEmpty(positionInfo.getPositionInfo())) {
                        return;
                    }
                    // 滚动位置
                    int i = (int) millisUntilFinished / 1000;
                    int size = positionInfo.getPositionInfo().size(), index;
                    switch (i) {
                        case 30:
                            index = size - 2;
                            // A list too short for this step skips it, and the label keeps its
                            // previous text.
                            if (index < 0) {
                                return;
                            }
                            showPositionLevel(index);
                            break;
                        case 20:
                            index = size - 3;
                            if (index < 0) {
                                return;
                            }
                            showPositionLevel(index);
                            break;
                        case 10:
                            index = size - 4;
                            if (index < 0) {
                                return;
                            }
                            showPositionLevel(index);
                            break;
                        case 5:
                            index = size - 5;
                            if (index < 0) {
                                return;
                            }
                            showPositionLevel(index);
                            break;
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            this.positionTimer.start();
        } else {
            this.currMatchingPositionLabelView.setVisibility(View.GONE);
            this.currMatchingLevelView.setVisibility(View.GONE);
        }

        // Message 1 updates the label and reschedules itself every 500 ms. The loop ends only when
        // message 1 is removed in handleStatus or onDestroy.
        nickHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    AnimationHelper.animateTextChange(PKMatchActivity.this.currMatchingPositionView, 1);
                    currMatchingPositionView.setText(pickRotatingNickname());
                    nickHandler.sendEmptyMessageDelayed(1, 500);
                }
            }
        };
        nickHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * An empty URL makes bindUserView load the default avatar; the name comes from the current
     * user.
     */
    public final void bindSelfDefault() {
        bindUserView(myAvatarView, "", myNameView, UserManager.getInstance().
                getNickname2());
    }

    /**
     * An empty URL plus a masked phone, so an unknown rival still shows a name.
     */
    public final void bindRivalDefault() {
        bindUserView(rivalAvatarView, "", rivalNameView,
                JamPositionHelper.randomMaskedPhone());
    }


    @Override
    public int getLayoutResId() {
        return R.layout.pk_activity_match;
    }

    /**
     * Sends the match request for the current user. The server's reply comes back through the
     * listener's 201 and 202 messages.
     */
    public void sendPkMatchRequest(PkSocketManager socketManager, int pkType, String course) {
        socketManager.sendMessage(new PkMatchReqMsg(UserManager.getInstance().getUserIdOrZero(), pkType, course));
    }

    /**
     * Type 2 needs the position list before matching so the rolling label and success labels can
     * be filled. Any other unsupported type toasts and closes the screen.
     */
    public final void startMatch() {
        if (pkType == 2) {
            loadPositionInfo();
        } else if (pkType == 1 || pkType == 4) {
            this.beginMatching();
        } else {
            ToastUtils.show(getString(R.string.illegal_call));
            finish();
        }
    }

    /**
     * Shows the matching panel and ripple, then swaps in a fresh listener on the singleton. The
     * old one is removed first, so a rematch does not leave duplicate callbacks.
     */
    public final void beginMatching() {
        matchingContainer.setVisibility(View.VISIBLE);
        this.matchingRippleView.startRippleAnimation();

        pkManager = PkSocketManager.getInstance();
        pkManager.removeListener(matchListener);
        matchListener = new PkSocketManager.Listener() {

            @Override
            public void onMessage(int type, PkRspInfo pkRspInfo) {
                switch (type) {
                    case 201:
                    case 202:
                        // Socket callbacks are moved to the UI thread before touching views; only
                        // types 201 and 202 are handled, cast to PkInfo.
                        runOnUiThread(() -> handleStatus((PkInfo) pkRspInfo));
                        break;
                }
            }

            @Override
            public void onOpen() {
                pkManager.sendMessage(new PkInfoReqMsg(UserManager.getInstance().getUserIdOrZero(),
                        pkType, course));
            }

            @Override
            public void onFailure(Throwable t, @Nullable Response response) {
                // Any socket failure shows the rematch panel on the UI thread.
                runOnUiThread(() -> showMatchFail());
            }

            @Override
            public void onClosing(int code, String reason) {
                return;
            }

            // Reconnects right away, so the socket keeps reopening while this listener is
            // registered.
            @Override
            public void onClosed(int code, String reason) {
                pkManager.connect();
            }
        };
        pkManager.addListener(matchListener);
        // connect is called after addListener so that onOpen reaches the new listener.
        pkManager.connect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatLogger.logPageCreate("pk", PKMatchActivity.class);
        // Views are hidden before startMatch shows the matching or fail state.
        this.setupViews();
        startMatch();
    }

    @Override
    public void onDestroy() {
        // Stops the timer, the nickname loop and the socket listener before the activity is torn
        // down, so none of them touch views after onDestroy.
        if (positionTimer != null) {
            positionTimer.cancel();
        }
        if (nickHandler != null) {
            nickHandler.removeMessages(1);
        }
        PkSocketManager.getInstance().removeListener(matchListener);
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        StatLogger.logPagePause("pk", PKMatchActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.logPageResume("pk", PKMatchActivity.class);
    }

    @Override
    public void initTitleBar() {
        // Makes the status bar translucent and transparent, with light-mode icons.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
    }
}
