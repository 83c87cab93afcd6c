/*
 * Builds the settings screen for one IM group, whose id comes from the route path. On creation it
 * shows a loading dialog, waits for the group list to load and for the caller's own group-member
 * info and the group detail, then passes the detail to bindGroupDetail. That method shows or hides
 * rows by the caller's role number and the group's "ContentType" custom value, and attaches click
 * handlers. The handlers open the member list and the name editor, show pickers that change the
 * join or notification options through the IM SDK, and run the all-mute flow of fetch, then
 * picker, then request. Quitting or dismissing goes through QuitGroupDialog and is carried out
 * when its button broadcast reaches onBroadcast; the static owner flag and group name are shared
 * with that dialog.
 */
package com.vallenix.android.im.group.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.SwitchProfileItem;
import com.vallenix.android.im.R;
import com.vallenix.android.im.group.file.GroupFileListActivity;
import com.vallenix.android.im.group.notice.NoticeListActivity;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.model.GroupInfo;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.im.ui.ListPickerDialog;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayHelper;
import unnamed.BooleanFormRequest;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils;
import unnamed.DismissGroupRequest;
import unnamed.FragmentDialogAction;
import unnamed.GroupDetailUtils;
import unnamed.GroupOptions;
import unnamed.GroupService;
import unnamed.ImClient;
import io.reactivex.Observable;
import unnamed.QuitGroupRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.UserSession;

@Route({"/im/group/{identify}/profile"})
public class GroupProfileActivity extends BaseActivity implements View.OnClickListener {

    @PathVariable
    public String identify;

    // Static so the static nested QuitGroupDialog, which has no outer instance, can read them;
    // both hold whatever the most recent bindGroupDetail call stored.
    public static String groupName;
    public static boolean isGroupOwner;

    // The caller's name card in this group, filled from self info or, on first notice click, from
    // the caller's nickname or identifier.
    public String nameCard;

    @BindView(R.id.groupName)
    public ProfileItem nameView;
    // Set by fetchShutUpTime from the group's "ShutUpTime" value; decides whether the mute picker
    // offers durations or only a cancel option.
    public boolean allShutUp = false;
    @BindView(R.id.setAllShutUp)
    public ProfileItem setAllShutUpView;
    @BindView(R.id.member)
    public ProfileItem memberView;
    @BindView(R.id.groupNotice)
    public ProfileItem groupNoticeView;
    @BindView(R.id.groupFile)
    public ProfileItem groupFileView;
    @BindView(R.id.groupMessageFilter)
    public SwitchProfileItem messageFilterView;
    // Role number read from GroupInfo in bindGroupDetail; 300 and 400 unlock the manager rows, 200
    // the member rows, anything else closes the screen.
    public int groupType = 0;
    public String contentId;
    @BindView(R.id.groupLeave)
    public ProfileItem groupLeaveView;
    @BindView(R.id.groupFeedback)
    public ProfileItem groupFeedbackView;
    @BindView(R.id.quit_group_btn)
    public TextView quitGroupBtn;
    public String contentType;
    @BindView(R.id.remindMsgSwitch)
    public SwitchProfileItem remindMsgSwitchView;
    @BindView(R.id.groupBirthday)
    public ProfileItem groupBirthdayView;

    @RequestParam
    public int unreadNoticeCount;

    // Both maps are built in bindGroupDetail only on the branch that also attaches the matching
    // row's click listener, so onClick reads them only after they exist.
    public Map<String, TIMGroupAddOpt> addOptMap;
    public Map<String, TIMGroupReceiveMessageOpt> receiveOptMap;

    public static class QuitGroupDialog extends FbAlertDialogFragment {
        @Override
        public String getTitle() {
            // Uses the static owner flag, so the title matches the dismiss or quit text that
            // bindGroupDetail put on the button.
            if (isGroupOwner()) {
                return "解散该群后所有用户将默认被踢出，请谨慎操作";
            }
            return String.format("你将退出%s\n退群后你将无法接收群内消息", getGroupName());
        }

        @Override
        public void onNegativeClick() {
            // 放弃退出
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "放弃退出");
            // Both buttons log the same event id, and only the "type" parameter tells the two
            // choices apart.
            StatisticsLogger.getInstance().onEventWithParams(getActivity(), "30040206", map);
            super.onNegativeClick();
        }

        @Override
        public void onPositiveClick() {
            // 残忍退出
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "残忍退出");
            StatisticsLogger.getInstance().onEventWithParams(getActivity(), "30040206", map);
            super.onPositiveClick();
        }

        @Override
        public String getNegativeText() {
            return getString(R.string.cancel);
        }

        @Override
        public String getPositiveText() {
            return getString(R.string.exit);
        }
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("DIALOG_BUTTON_CLICKED", this);
        return registry;
    }

    // While all-mute is active the picker offers a single cancel entry, so its index is always 0.
    public final String[] getShutUpOptions() {
        if (!allShutUp) {
            return GroupOptions.SHUT_UP_LABELS;
        }
        return new String[] {getString(R.string.group_member_quiet_cancel)};
    }

    public final boolean isManager() {
        return groupType == 400 ||
                groupType == 300 ;
    }

    // Reads "ShutUpTime" from fresh group detail. For example "3600" sets allShutUp to true, and
    // "0" sets it to false before the picker opens; an empty value shows the fetch error toast and
    // opens no picker.
    public final void fetchShutUpTime() {
        GroupService.getGroupDetail(identify).subscribe(new ApiObserverNew<TIMGroupDetailInfo>() {

            @Override
            public void handleError(Throwable cause) {
                ToastUtils.showRes(R.string.group_member_shut_up_time_fetch_error);
            }

            @Override
            public void onData(TIMGroupDetailInfo info) {
                String shutUpTimeStr = GroupDetailUtils.getCustomValue(info, "ShutUpTime");
                if (StringUtils.isEmpty(shutUpTimeStr)) {
                    ToastUtils.showRes(R.string.group_member_shut_up_time_fetch_error);
                    return;
                }

                allShutUp = Long.parseLong(shutUpTimeStr) > 0;
                showShutUpPicker();
            }
        });
    }

    // The row appears only for content type "5". Its switch starts from the stored flag, which
    // defaults to true, and each toggle writes the new state back under the same preference file
    // and key.
    public final void updateNotifyTabPoint(String contentType) {
        SwitchProfileItem item = (SwitchProfileItem) findViewById(R.id.messageNotifyTabPoint);
        if (!TextUtils.equals(contentType, "5")) {
            item.setVisibility(View.GONE);
            return;
        }
        item.setVisibility(View.VISIBLE);
        item.setChecked(SharedPrefs.getBoolean("com.vallenix.android.im.timchat.pref", "com.vallenix.android.im.timchat.notify_tab_point", true));
        item.setCheckListener((checked, fromUser) -> SharedPrefs.putBoolean("com.vallenix.android.im.timchat.pref", "com.vallenix.android.im.timchat.notify_tab_point", checked));
    }

    public final void showShutUpPicker() {
        new ListPickerDialog().show(getShutUpOptions(), getSupportFragmentManager(), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Labels and durations are read by the same index, so SHUT_UP_LABELS and
                // SHUT_UP_DURATIONS must stay the same length and order; in cancel mode the value
                // is 0, which the callbacks below use to pick cancel or set messages.
                long optValue = !allShutUp ? GroupOptions.SHUT_UP_DURATIONS[which] : 0L;

                new BooleanFormRequest(identify, optValue) {

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        if (optValue == 0) {
                            ToastUtils.showText("取消全体禁言失败");
                        }
                        else {
                            ToastUtils.showText("设置全体禁言失败");
                        }
                    }

                    @Override
                    public void onSuccess(Boolean resp) {
                        super.onSuccess(resp);
                        // A success callback can still carry false, which is reported the same way
                        // as a failure.
                        if (optValue == 0) {
                            ToastUtils.showText(resp ? "取消全体禁言成功" : "取消全体禁言失败");
                        }
                        else {
                            ToastUtils.showText(resp ? "设置全体禁言成功" : "设置全体禁言失败");
                        }
                    }
                }.enqueue(GroupProfileActivity.this);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }

    // Combiner for Observable.zip in onCreate: it drops the load flag and keeps the group detail,
    // so the result is emitted only after both sources have emitted.
    public static TIMGroupDetailInfo selectDetailInfo(Boolean loaded, TIMGroupDetailInfo tfGroupDetailInfo) throws Exception {
        return tfGroupDetailInfo;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading dialog stays up until onFinish of the zipped subscription dismisses it.
        dialogManager.showDialog(this, "");

        // The self-info request falls back to a member built from the current user id, or zero, so
        // a failed lookup still goes on to the group-detail fetch. Any member row hidden here may
        // be shown again later by bindGroupDetail, which runs afterwards.
        Observable.zip(
                GroupInfo.getInstance().ensureLoaded(),
                GroupService.getSelfInfo(identify)
                .onErrorReturnItem(new TIMGroupSelfInfo(String.valueOf(UserManager.getInstance().getUserIdOrZero())))
                .doOnNext(member -> {
                    if (StringUtils.isEmpty(member.getNameCard())) {
                        memberView.setVisibility(View.GONE);
                    }
                    else {
                        nameCard = member.getNameCard();
                    }
                })
                .flatMap(member -> GroupService.getGroupDetail(identify)),
                GroupProfileActivity::selectDetailInfo)
                .subscribe(new ApiObserverNew<TIMGroupDetailInfo>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();

            }

            @Override
            public void onData(TIMGroupDetailInfo tfGroupDetailInfo) {
                bindGroupDetail(tfGroupDetailInfo);
            }
        });
    }

    // Binds one group detail to the screen; role and content type decide which rows appear. Must
    // run after GroupInfo has loaded, because it reads the role, the name and the receive option
    // from it.
    public void bindGroupDetail(TIMGroupDetailInfo tfGroupDetailInfo) {
        contentId = GroupDetailUtils.getCustomValue(tfGroupDetailInfo, "ContentId");
        contentType = GroupDetailUtils.getCustomValue(tfGroupDetailInfo, "ContentType");

        // Owner status comes from comparing the detail's owner with the session user, not from the
        // role number.
        isGroupOwner = tfGroupDetailInfo.getGroupOwner().equals(UserSession.getInstance().getUserId());
        groupType = GroupInfo.getInstance().getRole(identify);

        memberView.setOnClickListener(this);

        // Manager roles get the all-mute row and the member row and lose the message filter
        // switch.
        if (groupType == 300 ||
                groupType == 400) {
            messageFilterView.setVisibility(View.GONE);

            setAllShutUpView.setVisibility(View.VISIBLE);
            setAllShutUpView.setOnClickListener(v -> {
                fetchShutUpTime();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            memberView.setVisibility(View.VISIBLE);
            nameView.setShowDivider(true);
        }
        else if (groupType == 200) {
            messageFilterView.setVisibility(View.VISIBLE);
            // Mode 0 is MODE_PRIVATE. The filter key is per user and group, for example user 42 in
            // group g1 gives "isFilter_42_g1".
            SharedPreferences sp = getSharedPreferences("data", 0);
            messageFilterView.setChecked(sp.getBoolean("isFilter_" + UserSession.getInstance().getUserId() + "_" + identify, false));

            messageFilterView.setCheckListener((checked, fromUser) -> {
                // The event is logged only when the filter is switched on in a content type "5"
                // group; the stored value is written on every toggle.
                if (checked && "5".equals(contentType)) {
                    StatisticsLogger.getInstance().onEvent(getSelf(), "30040204");
                }
                sp.edit().putBoolean("isFilter_" + UserSession.getInstance().getUserId() + "_" + identify, checked).apply();
            });

            setAllShutUpView.setVisibility(View.GONE);
            // With no custom data or no UserPrivilege, the member row is hidden. A privilege of
            // exactly "2" shows it; any other value hides it, and the divider follows
            // visibility.
            if (CollectionUtils.isEmpty(tfGroupDetailInfo.getCustom()) || ArrayHelper.isEmpty(tfGroupDetailInfo.getCustom().get("UserPrivilege"))) {
                memberView.setVisibility(View.GONE);
                nameView.setShowDivider(false);
            }
            else {
                // Custom values are byte arrays, so the privilege is turned into a String before
                // the comparison.
                String privilege = new String(tfGroupDetailInfo.getCustom().get("UserPrivilege"));
                boolean canDeleteMember = "2".equals(privilege);
                memberView.setVisibility(canDeleteMember ? View.VISIBLE : View.GONE);
                nameView.setShowDivider(canDeleteMember);
            }
        }
        else {
            // finish() only asks for the activity to close; the rest of this method still runs for
            // this call.
            Toast.makeText(this, getString(R.string.illegal_operation), Toast.LENGTH_SHORT).show();
            finish();
        }

        nameView.setName("群名称");
        // Stores the name in the static field so QuitGroupDialog's title and the name editor
        // opened from onClick can use it.
        groupName = GroupInfo.getInstance().getGroupName(identify);
        nameView.setDesc(groupName);

        updateNotifyTabPoint(contentType);

        //隐藏群公告、群文件等设置项，显示退群按钮
        if (StringUtils.equals(contentType, "5")) {
            groupNoticeView.setVisibility(View.GONE);
            groupFileView.setVisibility(View.GONE);
            groupLeaveView.setVisibility(View.GONE);
            groupFeedbackView.setVisibility(View.GONE);
            groupBirthdayView.setVisibility(View.GONE);
            quitGroupBtn.setVisibility(View.VISIBLE);
            // Owners see the dismiss label and others the quit label; onBroadcast makes the same
            // owner check when choosing the request.
            quitGroupBtn.setText(getString(isGroupOwner ? R.string.chat_setting_dismiss : R.string.chat_setting_quit));
            quitGroupBtn.setOnClickListener(this);
        } else {
            groupNoticeView.setVisibility(View.VISIBLE);
            groupNoticeView.setOnClickListener(v -> {
                if (StringUtils.isEmpty(nameCard)) {//没有群名片时先用自己的昵称或帐号
                    ImClient.getSelfProfile().subscribe(new ApiObserverNew<TIMUserProfile>(GroupProfileActivity.this) {
                        @Override
                        public void onData(TIMUserProfile value) {
                            // Falls back to the account identifier when the nickname is empty, and
                            // keeps the result so later clicks skip the profile fetch.
                            nameCard = StringUtils.isEmpty(value.getNickName()) ? value.getIdentifier() : value.getNickName();
                            openNotice();
                        }
                    });
                } else {
                    openNotice();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


            groupFileView.setVisibility(View.VISIBLE);
            groupFileView.setOnClickListener(v-> {
                GroupFileListActivity.start(GroupProfileActivity.this, identify);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The leave, feedback and birthday rows show only in environment 101 for content type
            // "2"; their listeners are attached either way but cannot be reached while the rows
            // are hidden.
            boolean visible = IMLogic.getInstance().getEnvironment() == 101 && contentType.equals("2");
            groupLeaveView.setVisibility(visible ? View.VISIBLE : View.GONE);
            groupFeedbackView.setVisibility(visible ? View.VISIBLE : View.GONE);
            groupBirthdayView.setVisibility(visible ? View.VISIBLE : View.GONE);

            groupLeaveView.setOnClickListener(v-> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/cordova");
                // Opens a hash route in the web container, for example contentId "77" gives
                // "#/leave/77/0".
                builder.addParam("urlParam", String.format("#/leave/%s/0", contentId));
                RouteRequest request = builder.build();
                Router.getInstance().open(getBaseContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            groupFeedbackView.setOnClickListener(v-> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/cordova");
                builder.addParam("urlParam", String.format("#/feedback/%s/0", contentId));
                RouteRequest request = builder.build();
                Router.getInstance().open(getBaseContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


            groupBirthdayView.setOnClickListener(v-> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/cordova");
                builder.addParam("urlParam", String.format("#/birthday/%s/0", contentId));
                RouteRequest request = builder.build();
                Router.getInstance().open(getBaseContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            quitGroupBtn.setVisibility(View.GONE);
        }

        SharedPreferences sp = getSharedPreferences("data", 0);
        // A separate per-user, per-group key in the same "data" file as the filter switch,
        // defaulting to off.
        remindMsgSwitchView.setChecked(sp.getBoolean("isRemindImportantMsg_" + UserSession.getInstance().getUserId() + "_" + identify, false));
        remindMsgSwitchView.setCheckListener((checked, fromUser) -> {
            sp.edit().putBoolean("isRemindImportantMsg_" + UserSession.getInstance().getUserId() + "_" + identify, checked).apply();
        });


        ProfileItem item = findViewById(R.id.addOpt);
        // Any other add option leaves the row's description unchanged.
        switch (tfGroupDetailInfo.getAddOption()) {
            case TIM_GROUP_ADD_AUTH:
                item.setDesc(getString(R.string.chat_setting_group_auth));
                break;
            case TIM_GROUP_ADD_ANY:
                item.setDesc(getString(R.string.chat_setting_group_all_accept));
                break;
            case TIM_GROUP_ADD_FORBID:
                item.setDesc(getString(R.string.chat_setting_group_all_reject));
                break;
            default:
                break;
        }
        ProfileItem notifyItem = findViewById(R.id.messageNotify);
        // The notification row is hidden for groups that GroupInfo does not hold, and then it gets
        // no listener and receiveOptMap stays null.
        if (!GroupInfo.getInstance().containsGroup(identify)) {
            notifyItem.setVisibility(View.GONE);
        } else {
            switch (GroupInfo.getInstance().getReceiveMessageOpt(identify)) {
                case NotReceive:
                    notifyItem.setDesc(getString(R.string.chat_setting_no_rev));
                    break;
                case ReceiveAndNotify:
                    notifyItem.setDesc(getString(R.string.chat_setting_rev_notify));
                    break;
                case ReceiveNotNotify:
                    notifyItem.setDesc(getString(R.string.chat_setting_rev_not_notify));
                    break;
                default:
                    break;
            }

            notifyItem.setOnClickListener(this);
            receiveOptMap = new HashMap<>();
            // Keys are the same display strings set as row descriptions above, so a picked label
            // maps straight back to its SDK option.
            receiveOptMap.put(getString(R.string.chat_setting_no_rev), TIMGroupReceiveMessageOpt.NotReceive);
            receiveOptMap.put(getString(R.string.chat_setting_rev_not_notify), TIMGroupReceiveMessageOpt.ReceiveNotNotify);
            receiveOptMap.put(getString(R.string.chat_setting_rev_notify), TIMGroupReceiveMessageOpt.ReceiveAndNotify);

        }
        // Only managers can change the join option or rename the group; for other roles these rows
        // stay inert.
        if (isManager()) {
            item.setOnClickListener(this);

            addOptMap = new HashMap<>();
            addOptMap.put(getString(R.string.chat_setting_group_auth), TIMGroupAddOpt.TIM_GROUP_ADD_AUTH);
            addOptMap.put(getString(R.string.chat_setting_group_all_accept), TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
            addOptMap.put(getString(R.string.chat_setting_group_all_reject), TIMGroupAddOpt.TIM_GROUP_ADD_FORBID);

            nameView.showArrow();
            nameView.setOnClickListener(this);
        }
    }

    public final void openNotice() {
        // Passes the manager flag, the name card and the unread count received as a request
        // parameter on to the notice list.
        NoticeListActivity.start(GroupProfileActivity.this, identify, groupType == 300 || groupType == 400,
                nameCard, unreadNoticeCount);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used when EditGroupNameActivity is started from
        // onClick.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            // This local variable hides the static groupName field, which this method leaves
            // unchanged.
            String groupName = data.getStringExtra("groupName");
            nameView.setDesc(groupName);

            // Returns the new name to the caller under "result.group.name" and asks GroupInfo to
            // reload this group.
            Intent intent = new Intent();
            intent.putExtra("result.group.name", groupName);
            setResult(RESULT_OK, intent);

            GroupInfo.getInstance().refreshGroup(identify);
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (!intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            return;
        }

        // 确认退组
        if (new FragmentDialogAction(intent).isFromDialog(this, QuitGroupDialog.class)) {
            // Owners dismiss the whole group, others quit only themselves; both close this screen
            // on success.
            if (isGroupOwner) {

                new DismissGroupRequest(identify) {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onSuccess(Boolean resp) {
                        super.onSuccess(resp);
                        ToastUtils.showRes(R.string.chat_setting_dismiss_succ);
                        GroupProfileActivity.this.finish();
                    }
                }.enqueue(getSelf());
            }
            else {
                new QuitGroupRequest(identify, UserSession.getInstance().getUserId()) {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        // A failed quit is only logged, with no message shown to the user.
                        Log.i("GroupProfileActivity", "onError code" + errorCode + " msg " + msg);
                    }

                    @Override
                    public void onSuccess(Boolean resp) {
                        super.onSuccess(resp);
                        ToastUtils.showRes(R.string.chat_setting_quit_succ);
                        GroupProfileActivity.this.finish();
                    }
                }.enqueue(getSelf());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v.getId() == R.id.btnChat) {
        }
        else if (v.getId() == R.id.quit_group_btn) {
            // 上报群被解散或者被退出弹窗次数
            StatisticsLogger.getInstance().onEvent(getSelf(), "30040205");

            // The request runs only after the dialog's button broadcast reaches onBroadcast.
            presenter.showDialog(QuitGroupDialog.class);
        }
        else if (v.getId() == R.id.member) {
            if ("5".equals(contentType)) {
                StatisticsLogger.getInstance().onEvent(getSelf(), "30040203");
            }
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uri(String.format("/im/group/%s/member", identify));
            RouteRequest request = builder.build();
            Router.getInstance().open(getSelf(), request);

        }
        // 修改加群设置
        else if (v.getId() == R.id.addOpt) {
            // Options are listed in the HashMap's iteration order; the picked index is looked up
            // in this same array, so label and option stay matched.
            final String[] options = addOptMap.keySet().toArray(new String[addOptMap.size()]);
            new ListPickerDialog().show(options, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Changes only the join option of the group through the IM SDK; the row text
                    // is updated only after the SDK reports success.
                    TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(identify);
                    param.setAddOption(addOptMap.get(options[which]));
                    TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Toast.makeText(GroupProfileActivity.this, getString(R.string.chat_setting_change_err), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            ((ProfileItem)findViewById(R.id.addOpt)).setDesc(options[which]);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // 修改群名
        else if (v.getId() == R.id.groupName) {
            EditGroupNameActivity.start(GroupProfileActivity.this, groupName, identify, 100);
        }
        // 修改群简介
        else if (v.getId() == R.id.groupIntro) {
        }
        // 修改消息通知设置
        else if (v.getId() == R.id.messageNotify) {
            // Reachable only when the group is in GroupInfo, since only then does the row get this
            // listener and the map exist.
            final String[] options = receiveOptMap.keySet().toArray(new String[receiveOptMap.size()]);
            new ListPickerDialog().show(options, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Changes the current user's own member setting in this group, not a
                    // group-wide setting.
                    TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(identify, UserSession.getInstance().getUserId());
                    param.setReceiveMessageOpt(receiveOptMap.get(options[which]));
                    TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {

                            Toast.makeText(GroupProfileActivity.this, getString(R.string.chat_setting_change_err), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            ((ProfileItem)findViewById(R.id.messageNotify)).setDesc(options[which]);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        // Runs after every branch, so each click on this listener is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Static accessor used by QuitGroupDialog's title; it reflects the last bound group detail.
    public static boolean isGroupOwner() {
        return isGroupOwner;
    }

    public static String getGroupName() {
        return groupName;
    }
}
