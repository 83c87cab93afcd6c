/*
 * Lets the user change their nickname and save it to the server. onCreate applies the optional
 * title, prefills the input from the stored nickname or the nickName route parameter, and wires
 * the finish button. It then fetches instructions that render into the tip text and may replace
 * the input hint. Submitting closes at once when the nickname is unchanged, stops when
 * NicknameChecker rejects it, and otherwise calls saveNickname. On a successful save the cached
 * User gets the new nickname and the screen finishes with RESULT_OK.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.user.data.Instruction;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RichInputCell;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.UserManager;
import unnamed.EmptyUtils;
import unnamed.HeraApiProvider;
import unnamed.ListUtils;
import unnamed.NicknameChecker;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route(value = {"/account/nick/edit"})
public class NickEditActivity extends BaseActivity {
    // Optional route parameters: title replaces the title bar text when non-empty, and nickName
    // prefills the input only when no stored nickname exists.
    @RequestParam
    public String title;
    @RequestParam
    public String nickName;

    @BindView(R.id.text_finish)
    public View finishView;
    @BindView(R.id.input_nick)
    public RichInputCell nickInput;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tip)
    public TextView tip;

    @Override
    public int getLayoutResId() {
        return R.layout.account_user_edit_nick_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!StringUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        fillNickInput();
        loadInstructions();
    }

    // Appends each instruction's display text to one spannable in list order, then sets it on the
    // tip view.
    public final void renderInstructions(List<Instruction.NickNameInstruction> instructions) {
        SpanUtils spanUtils = SpanUtils.with(tip);
        for(Instruction.NickNameInstruction nickNameInstruction: instructions) {
            // type 5 entries are clickable and open their url in the browser
            if (nickNameInstruction.type == 5) {
                spanUtils.append(nickNameInstruction.display);
                // Clickable entries are drawn in the blue colour with no underline.
                spanUtils.setClickSpan(getResources().getColor(R.color.fb_blue)
                        , false
                        , v -> {
                    String url = nickNameInstruction.url;
                    Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                            .setPath("/browser")
                            .addParam("url", url)
                            .build()
                    );
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

            } else {
                spanUtils.append(nickNameInstruction.display);
            }
        }
        // A transparent highlight colour keeps a tapped link from showing a coloured background.
        tip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tip.setText(spanUtils.create());
    }

    public final void setInputHint(String hint) {
        nickInput.getInputView().setHint(hint);
    }

    // The prefill is cut to 12 characters, so a 15-character stored nickname shows only its first
    // 12.
    public final void fillNickInput() {
        String nickname = UserManager.getInstance().getNickname2();
        if (StringUtils.isEmpty(nickname)) {
            nickname = nickName;
        }

        if (!StringUtils.isEmpty(nickname)) {
            if (nickname.length() > 12) {
                nickInput.setInputText(nickname.substring(0, 12), true);
            } else {
                nickInput.setInputText(nickname, true);
            }
        }

        // Each tap of the finish view logs the completion event before submitting.
        finishView.setOnClickListener(v -> {
            StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_my_complete_add_username");
            submitNickname();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void loadInstructions() {
        HeraApiProvider.getService().getInstructions()
                .subscribe(new ApiObserverNew<BaseRsp<Instruction>>(this) {
                    @Override
                    public void onData(BaseRsp<Instruction> data) {
                        // Nothing is rendered when the body is null, the instruction list is empty
                        // or the hint is empty; the instructions and the hint are applied
                        // independently.
                        if (data.getData() != null) {
                            if (!ListUtils.isEmpty(data.getData().nickNameInstruction)) {
                                renderInstructions(data.getData().nickNameInstruction);
                            }
                            if (!TextUtils.isEmpty(data.getData().nickHint)) {
                                setInputHint(data.getData().nickHint);
                            }
                        }
                    }
                });
    }

    public final void submitNickname() {
        String nick = nickInput.getInputText();
        // An unchanged nickname closes the screen without validation or a request, and without
        // setting RESULT_OK.
        if (nick.equals(UserManager.getInstance().getNickname2())) {
            finish();
            return;

        }
        // A rejected nickname keeps the screen open and sends no request.
        if (!NicknameChecker.validate(getSelf(), nick)) {
            return;
        }
        saveNickname(nick);
    }

    public final void saveNickname(final String nickname) {
        // The saving dialog is dismissed in onFinish rather than in each callback.
        dialogManager.showDialog(getSelf(), getString(R.string.tip_user_info_saving));
        HeraApiProvider.getService().updateNickname(nickname)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void handleError(Throwable e) {
                        // Server-side rejections show their own message, falling back to the
                        // generic save-failure text when that message is empty; any other error
                        // shows only the generic text.
                        if (e instanceof ApiRspContentException){
                            String str = ((ApiRspContentException) e).message;
                            if(EmptyUtils.isEmpty(str)){
                                str = getString(R.string.save_fail);
                            }
                            ToastUtils.showError(str);
                        }else{
                            ToastUtils.showRes(R.string.save_fail);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> baseRsp) {
                        ToastUtils.show(baseRsp.getMsg());
                        // The cached User is updated locally with the submitted nickname instead
                        // of being fetched again, so later reads of the stored nickname see the
                        // change.
                        User user = UserManager.getInstance().getUser();
                        user.setNickname(nickname);
                        UserManager.getInstance().setUser(user);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
