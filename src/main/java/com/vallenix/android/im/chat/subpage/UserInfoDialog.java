/*
 * Dialog showing another user's profile card from a chat: name, remark, student number, avatar,
 * and entries for a private chat and the user's moments page. onCreate binds the views and calls
 * loadUserInfo. On success renderUserInfo fills the labels and sets both entries. In a group chat
 * it instead chains into loadGroupInfo, whose applyGroupInfo sets the admin and mute flags and
 * then sets the chat entry. Those flags, groupName and userInfo are shared fields read later by
 * click listeners and by updateRemark, which saves an edited remark, refreshes the labels and
 * avatar, and broadcasts the change. Failed loads toast and dismiss the dialog.
 */
package com.vallenix.android.im.chat.subpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.RelationUserInfo;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.ImApiFactory;
import unnamed.ApiSubscriber;
import unnamed.BaseDialog;
import unnamed.GroupCustomUtils;
import unnamed.GroupService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MainThreadScheduler;
import unnamed.MaxLengthInputFilter;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

public class UserInfoDialog extends BaseDialog {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.avatar)
    public SelectableRoundedImageView avatarView;
    @BindView(R.id.text_avatar)
    public RoundTextView textAvatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.nick_name)
    public TextView nickNameView;
    @BindView(R.id.stu_number)
    public TextView stuNumberView;
    @BindView(R.id.edit_remark)
    public ImageView editRemarkView;
    @BindView(R.id.remark_edit)
    public EditText remarkEditText;
    @BindView(R.id.remark_edit_clear)
    public ImageView remarkEditClearView;

    public String userId;
    public String groupId;
    public boolean chatDisabled;    // 是否不能聊天
    /**
     * Null until loadUserInfo succeeds; updateRemark later writes the saved remark back into it.
     */
    public RelationUserInfo userInfo;
    public String groupName;
    /**
     * These flags start false and are set only by applyGroupInfo; the chat entry's click listener
     * reads them at tap time.
     */
    public boolean selfIsAdmin = false;
    public boolean targetIsAdmin = false;
    public boolean targetIsShutUp = false;
    /**
     * Read only when updateMomentEntry runs, so the setter must be called before the user info
     * response renders.
     */
    public boolean momentEntryVisible = true;

    public void setMomentEntryVisible(boolean visible) {
        momentEntryVisible = visible;
    }

    public UserInfoDialog(@NonNull Context context, DialogManager dialogManager, String userId, String groupId, boolean isSetShutUp) {
        super(context, dialogManager, null);
        this.userId = userId;
        this.groupId = groupId;
        // The caller's isSetShutUp flag becomes chatDisabled, which disables the chat entry before
        // any group lookup.
        this.chatDisabled = isSetShutUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.im_user_info_dialog, null);
        setContentView(rootView);
        // Binding must follow setContentView; until then every @BindView field is null.
        ButterKnife.bind(this, rootView);

        // A tap on the outer area dismisses the dialog.
        mainContainer.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Making the card clickable lets it consume its own taps, so they do not fall through to
        // the outer dismiss listener.
        contentContainer.setClickable(true);

        // All rendering happens in the response callback, so the views show layout defaults until
        // it arrives.
        loadUserInfo();

    }

    public final boolean isGroupChat() {
        // Counts as a group chat only when groupId is non-empty and parses to a non-negative
        // number: "0" gives true, "-1" gives false.
        return (!StringUtils.isEmpty(groupId) && Integer.parseInt(groupId) >= 0);
    }

    public final boolean isValidUserId() {
        if (StringUtils.isEmpty(userId)) {
            return false;
        }

        // matches() needs the whole string to be digits, so "123" passes and "12a" fails; the
        // empty string was already rejected above.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(userId).matches();
    }

    public final void loadGroupInfo() {
        // concat subscribes to the three sources one after another and toList keeps emission
        // order. The casts below rely on each source emitting one item in that order: detail,
        // self, then member.
        Observable.concat(GroupService.getGroupDetail(groupId),
                GroupService.getSelfInfo(groupId),
                GroupService.getMemberInfo(groupId, userId))
                .toList()
                .toObservable()
                .subscribe(new ApiObserverNew<List<Object>>() {
                    @Override
                    public void handleError(Throwable e) {
                        // A failure in any of the three lookups toasts "failed to get group info"
                        // and dismisses.
                        showErrorAndDismiss("获取群信息失败");
                    }

                    @Override
                    public void onData(List<Object> responses) {
                        applyGroupInfo((TIMGroupDetailInfo) responses.get(0), (TIMGroupSelfInfo) responses.get(1), (TIMGroupMemberInfo) responses.get(2));
                    }
                });
    }

    public final void loadUserInfo() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the views can be touched.
        ImApiFactory.getApi().getRelationUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<RelationUserInfo>>() {
                    @Override
                    public void onNext(BaseRsp<RelationUserInfo> rsp) {
                        super.onNext(rsp);
                        if (rsp.isSuccess()) {
                            // userInfo is stored before rendering because the remark listeners and
                            // updateRemark read it later.
                            userInfo = rsp.getData();
                            renderUserInfo(userInfo);
                        } else {
                            ViewStateHelper.toast(StringUtils.isEmpty(rsp.getMsg()) ? "获取用户信息失败" : rsp.getMsg());
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewStateHelper.toast("获取用户信息失败");
                        dismiss();
                    }
                });
    }

    public final void applyGroupInfo(TIMGroupDetailInfo detailInfo, TIMGroupSelfInfo selfInfo, TIMGroupMemberInfo memberInfo) {
        // A missing custom map is treated as bad group data, since the privilege value is read
        // from it below.
        if (detailInfo.getCustom() == null) {
            showErrorAndDismiss("群信息异常");
            return;
        }
        groupName = GroupCustomUtils.getName(detailInfo);
        // 300: 管理员, 400: 群主
        if (selfInfo.getRole() == 300
                || selfInfo.getRole() == 400) {
            selfIsAdmin = true;
        }
        if (memberInfo.getRole() == 300
                || memberInfo.getRole() == 400) {
            targetIsAdmin = true;
        }
        // silenceSeconds is compared with the current time in epoch seconds, as a mute end time: a
        // value of 1000 with the clock at 900 means muted, and 0 always means not muted.
        if (memberInfo.getSilenceSeconds() != 0
                &&
                memberInfo.getSilenceSeconds() > Calendar.getInstance().getTimeInMillis() / 1000) {
            targetIsShutUp = true;
        } else {
            targetIsShutUp = false;
        }
        // 自己是管理员
        if (selfIsAdmin) {
            updateChatEntry(true, "");
        } else {
            // 自己不是管理员，对方不是管理员，权限分为：禁私聊，群管理员可以私聊，群内可以私聊
            // 自己不是管理员，对方是管理员，权限分为：禁私聊，可私聊
            byte[] privilegeBytes = detailInfo.getCustom().get("UserPrivilege");
            // Without a UserPrivilege entry the dialog toasts "abnormal group info" and closes.
            if (privilegeBytes == null) {
                showErrorAndDismiss("群信息异常");
                return;
            }
            // The privilege is stored as decimal text: 1 allows chat only with admin targets, 2
            // never, 3 always. Other values leave the chat entry as the layout built it, with no
            // click listener.
            int userPrivilege = Integer.parseInt(new String(privilegeBytes));
            switch (userPrivilege) {
                case 1:
                    updateChatEntry(targetIsAdmin, "普通用户仅能与管理员私聊");
                    break;
                case 2:
                    updateChatEntry(false, "此群内禁止私聊");
                    break;
                case 3:
                    updateChatEntry(true, "");
                    break;
                default:
                    break;
            }
        }
    }

    public final void showErrorAndDismiss(String errorMsg) {
        // An empty message dismisses without a toast.
        if (!StringUtils.isEmpty(errorMsg)) {
            ViewStateHelper.toast(errorMsg);
        }
        dismiss();
    }

    public final void renderUserInfo(@NonNull RelationUserInfo userInfo) {

        String remark = userInfo.getToUserRemark();
        String nickname = userInfo.getToUserNickName();
        String avatarUrl = userInfo.getToUserAvatarUrl();
        if (StringUtils.isEmpty(nickname)) {
            // With no nickname the user id is shown, and it also feeds the text avatar below.
            nickname = this.userId;
        }
        updateNameLabels(remark, nickname);

        String stuNumber = userInfo.getToUserStudentNumber();
        // The student-number row is hidden when the value is empty.
        stuNumberView.setVisibility(StringUtils.isEmpty(stuNumber) ? View.GONE : View.VISIBLE);
        stuNumberView.setText(String.format("学号：%s", stuNumber));

        // The edit pencil is shown only when the server allows changing the remark; the edit box
        // is prefilled either way.
        editRemarkView.setVisibility(userInfo.isCanUpdateRemark() ? View.VISIBLE : View.GONE);
        remarkEditText.setText(remark);

        // Entering edit mode swaps the name label and pencil for the edit box and its clear
        // button.
        editRemarkView.setOnClickListener(v -> {
            nameView.setVisibility(View.GONE);
            editRemarkView.setVisibility(View.GONE);
            remarkEditText.setVisibility(View.VISIBLE);
            remarkEditClearView.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(userInfo.getToUserRemark())) {
                remarkEditText.setText(userInfo.getToUserRemark());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Returning true consumes the key, and the box stays open until updateRemark's request
        // completes.
        remarkEditText.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for IME actions, so the key check is reached only when an event is
            // present.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                updateRemark(remarkEditText.getText().toString());

                return true;
            }
            return false;
        });

        int maxLengthForRemark = 20;
        // Capped at 20 characters with a toast that says so; setFilters replaces any filters the
        // layout set.
        MaxLengthInputFilter lengthInputFilter = new MaxLengthInputFilter(maxLengthForRemark,
                String.format("最多输入%s字", maxLengthForRemark));
        remarkEditText.setFilters(new InputFilter[]{lengthInputFilter});

        // Clear only empties the box and hides the keyboard; it neither saves nor leaves edit
        // mode.
        remarkEditClearView.setOnClickListener(v -> {
            remarkEditText.setText("");
            remarkEditText.clearFocus();
            KeyboardUtils.hideSoftInput(remarkEditText);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The text avatar prefers the remark over the nickname.
        updateAvatar(avatarUrl, StringUtils.isEmpty(remark) ? nickname : remark);

        // 渲染按钮
        if (isValidUserId()) {
            updateMomentEntry(true, "");
        } else {
            updateMomentEntry(false, "无法进入该用户个人动态");
        }
        if (isValidUserId()) {
            // The checks run in order: own id, then chatDisabled, then group lookup. So viewing
            // yourself in a group disables chat without loading group info.
            if (StringUtils.equals(TIMManager.getInstance().getLoginUser(), userId)) {
                updateChatEntry(false, "不可以和自己聊天");
            } else if (chatDisabled) {
                updateChatEntry(false, "");
            } else {
                if (isGroupChat()) {
                    loadGroupInfo();
                } else {
                    updateChatEntry(true, "");
                }
            }
        } else {
            updateChatEntry(false, "无法与该用户私聊");
        }
    }

    public final void updateAvatar(String avatarUrl, String altText) {
        if (StringUtils.isEmpty(avatarUrl)) {
            textAvatarView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
            textAvatarView.setAvatarName(altText);
        } else {
            textAvatarView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            loadAvatar(avatarView, avatarUrl);
        }
    }

    public final void updateChatEntry(boolean enabled, String disableHintText) {
        // Each call sets a new click listener on the entry, so the last call wins; this lets
        // applyGroupInfo set the entry after the render pass.
        ViewGroup entryChatContainer = findViewById(R.id.entry_chat_container);
        ImageView entryChatIcon = findViewById(R.id.entry_chat_icon);
        TextView entryChatText = findViewById(R.id.entry_chat_text);

        if (enabled) {
            entryChatIcon.setImageResource(R.drawable.im_user_info_chat);
            entryChatText.setTextColor(Color.parseColor("#3C464F"));
            entryChatContainer.setOnClickListener(v -> {
                // Chat route with type 2. The group fields and flags are read when tapped, so they
                // hold what applyGroupInfo set; mute control is offered only when the viewer is an
                // admin and the target is not.
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/im/chat/%s", userId))
                        .param("type", 2);
                if (isGroupChat()) {
                    builder.param("fromGroupIdentify", groupId);
                    builder.param("fromGroupName", groupName);
                    builder.param("isSetShutUpEnable", selfIsAdmin && !targetIsAdmin);
                    builder.param("isShutUp", targetIsShutUp);
                }
                Router.getInstance().open(getContext(), builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            entryChatIcon.setImageResource(R.drawable.im_user_info_chat_disabled);
            entryChatText.setTextColor(Color.parseColor("#B1B5B9"));
            entryChatContainer.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(disableHintText)) {
                    ViewStateHelper.toast(disableHintText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void updateMomentEntry(boolean enable, String disableHintText) {
        ViewGroup entryChatContainer = findViewById(R.id.entry_moment_container);
        ImageView entryChatIcon = findViewById(R.id.entry_moment_icon);
        TextView entryChatText = findViewById(R.id.entry_moment_text);

        // Visibility comes from momentEntryVisible as it stands when this runs.
        entryChatContainer.setVisibility(momentEntryVisible ? View.VISIBLE : View.GONE);
        if (enable) {
            entryChatIcon.setImageResource(R.drawable.im_user_info_moment);
            entryChatText.setTextColor(Color.parseColor("#3C464F"));
            entryChatContainer.setOnClickListener(v -> {
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/moment/home/%s", userId))
                        .build();
                Router.getInstance().open(getContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            entryChatIcon.setImageResource(R.drawable.im_user_info_moment_disabled);
            entryChatText.setTextColor(Color.parseColor("#B1B5B9"));
            entryChatContainer.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(disableHintText)) {
                    ViewStateHelper.toast(disableHintText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void updateNameLabels(String remark, String nickname) {
        if (StringUtils.isEmpty(remark)) {
            // Falls back to the user id when there is no nickname.
            nameView.setText(StringUtils.isEmpty(nickname) ? this.userId : nickname);
            nickNameView.setVisibility(View.GONE);
        } else {
            nameView.setText(remark);
            nickNameView.setVisibility(View.VISIBLE);
            nickNameView.setText(String.format("昵称：%s", StringUtils.isEmpty(nickname) ? this.userId : nickname));
        }
    }

    public final void updateRemark(String remark) {
        ImApiFactory.getApi().updateRemark(this.userId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {

                    @Override
                    public void onNext(BaseRsp<Boolean> rsp) {
                        super.onNext(rsp);
                        if (rsp.isSuccess()) {
                            // The cached userInfo is updated first, so the avatar alt text and a
                            // later edit use the new remark.
                            userInfo.setToUserRemark(remark);
                            updateNameLabels(remark, userInfo.getToUserNickName());
                            updateAvatar(userInfo.getToUserAvatarUrl(),
                                    StringUtils.isEmpty(remark) ? userInfo.getToUserNickName() : remark);

                            // 发送本地广播通知备注已修改
                            Intent intent = new Intent();
                            intent.setAction("UPDATE_REMARK");
                            intent.putExtra("remark", remark);
                            // The broadcast stays in this app's process; receivers get action
                            // UPDATE_REMARK with the new remark as the "remark" extra.
                            LocalBroadcastManager.getInstance(UserInfoDialog.this.getContext()).sendBroadcast(intent);

                            ViewStateHelper.toast("修改成功");
                        } else {
                            // A server rejection shows the server message or "modification
                            // failed", and edit mode ends in onComplete.
                            ViewStateHelper.toast(StringUtils.isEmpty(rsp.getMsg()) ? "修改失败" : rsp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewStateHelper.toast("修改失败");
                    }

                    @Override
                    public void onComplete() {
                        // Under the Observable contract onComplete never follows onError, so after
                        // a network error the edit box stays open for another try.
                        super.onComplete();
                        nameView.setVisibility(View.VISIBLE);
                        editRemarkView.setVisibility(View.VISIBLE);
                        remarkEditText.setVisibility(View.GONE);
                        remarkEditClearView.setVisibility(View.GONE);

                        KeyboardUtils.hideSoftInput(editRemarkView);
                    }
                });
    }

    public final void loadAvatar(ImageView imageView, String url) {
        // Shows the default avatar drawable until the image loads.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_avatar_default))
                .into(imageView);
    }
}
