/*
 * Customer service chat screen. onCreate shows a storage notice once, remembered in SharedPrefs,
 * then asks for read-storage permission; onStoragePermissionResult runs init only when it is
 * granted. init builds the presenters, adapter and list, fetches the chat config and checks
 * whether a saved account still has a session, then resumes it, opens service selection, or starts
 * a new chat that sends the order card or a greeting. The presenters report back through the view
 * callbacks below, which update the list, queue banner, title bar and loading dialog.
 */
package com.vallenix.android.kefu.chat;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.kefu.CauseException;
import com.vallenix.android.kefu.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.util.List;

import unnamed.AppContextHolder;
import io.reactivex.schedulers.Schedulers;
import unnamed.ChatConfigApi;
import unnamed.ChatSettings;
import unnamed.KefuModule;
import unnamed.DensityUtils;
import unnamed.EmptyChecks;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ChatMessageAdapter;
import unnamed.PermissionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.Observable;
import unnamed.SharedPrefs;
import unnamed.StoragePermissionCallback;
import unnamed.CollectionUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;

@Route("/kefu/chat")
public class ChatActivity extends BaseActivity implements ChatPresenter.ChatView2,
        ImServiceSelectPresenter.ImServiceSelectView {

    @BindView(R.id.messages)
    public RecyclerView messageRecyclerView;
    @BindView(R.id.input_bar)
    public InputView inputView;
    @BindView(R.id.queue_num)
    public TextView queueNumView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * Filled from the route request; init may replace imAccount with the account saved from an
     * earlier session.
     */
    @RequestParam
    public String imAccount;
    @RequestParam
    public OrderInfo orderInfo;
    @RequestParam
    public String skillGroup;
    @RequestParam
    public String kefuStaffAccount;

    public ChatPresenter chatPresenter;
    public ImServiceSelectPresenter imServiceSelectPresenter;
    public ChatMessageAdapter messageAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.kefu_chat_activity;
    }

    /**
     * Order details passed in by route; when present, they are sent as an order message once the
     * chat presenter has finished init.
     */
    public static class OrderInfo {
        public String title;
        public float price;
        public String orderNo;
        public String productName;

        public OrderInfo(String title, float price, String orderNo, String productName) {
            this.title = title;
            this.price = price;
            this.orderNo = orderNo;
            this.productName = productName;
        }
    }

    /**
     * Runs only after storage permission is granted and expects the bound view fields to be set
     * already.
     */
    public final void init() {
        this.chatPresenter = new ChatPresenter(this, this, this);
        this.imServiceSelectPresenter = new ImServiceSelectPresenter(this, chatPresenter, this);

        this.messageAdapter = new ChatMessageAdapter();
        this.messageAdapter.setPresenters(chatPresenter, imServiceSelectPresenter);
        // Returns true when the action was handled: copy succeeds only for text messages, and
        // delete is always handled.
        this.messageAdapter.setMenuListener((type, message) -> {
            switch (type) {
                case MENU_COPY:
                    if (message.getType() == Message.Type.TXT) {
                        String content = ((EMTextMessageBody) message.body()).getMessage();
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("", content);
                        cmb.setPrimaryClip(clip);
                        ToastUtils.showText("已复制");
                        return true;
                    }
                    // non-text messages are not copied
                    return false;
                case MENU_DELETE:
                    chatPresenter.deleteMessage(message);
                    ToastUtils.showText("已删除");
                    return true;
                default:
                    return false;
            }
        });

        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every message gets 18dp below it, and the first one also gets 18dp above, so the
                // list starts 18dp down.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(18.0f);
                }
                outRect.bottom = DensityUtils.dp2px(18.0f);
            }
        });
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageRecyclerView.
                        getLayoutManager();
                // Loads older messages when scrolling stops with the first item visible, that is,
                // when the user has reached the top; onHistoryLoaded inserts a count of items at
                // position 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager != null &&
                        layoutManager.findFirstVisibleItemPosition() == 0) {
                    chatPresenter.loadMoreMessages();
                }
            }
        });
        // The adapter reads the presenter's messages; the view callbacks below only notify it of
        // changes.
        messageAdapter.setMessages(chatPresenter.getMessages());
        messageRecyclerView.setAdapter(messageAdapter);

        inputView.setChatPresenter(chatPresenter);
        inputView.setChatView(this);

        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Restart: clears the saved chat settings and posts a recreate, so the activity
                // goes through onCreate again with those settings cleared.
                ChatSettings.clear();
                AppContextHolder.getInstance().post(ChatActivity.this::recreate);
            }
        });

        // Account saved by ChatSettings from an earlier session; it is empty when there is none.
        String kefuAccount = ChatSettings.getImAccount();
        // This loading dialog is closed by hideLoading, onChatStarted or onInitFailed.
        getDialogManager().showDialog(this, "");
        new ChatConfigApi()
                .request(this, UserManager.getInstance().getUserId())
                .flatMap(code -> {
                    // A non-zero code from the config request ends the chain in the error handler
                    // as a CauseException.
                    if (code != 0) {
                        throw new CauseException(code);
                    } else {
                        // With no saved account there is no session to resume, so false skips the
                        // session check.
                        return CollectionUtils2.isEmpty(kefuAccount) ? Observable.just(false) : KefuModule.hasCurrentSession(kefuAccount);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // true means the saved account still has a session: it is resumed with the
                    // restart option as it was saved, and the order card is sent if one was given,
                    // but no greeting.
                    if (success) {
                        this.imAccount = kefuAccount;
                        updateTitleBar(ChatSettings.isRestartEnabled());
                        chatPresenter.init(imAccount, skillGroup, kefuStaffAccount, () -> {
                            if (orderInfo != null) {
                                chatPresenter.sendOrderMessage(orderInfo);
                            }
                        });
                    } else {
                        // false means there is no session to resume: without an imAccount from the
                        // route, service selection loads its config; otherwise a new chat starts
                        // and sends the order card or, if there is none, the greeting 你好.
                        updateTitleBar(false);
                        if (EmptyChecks.isEmpty(this.imAccount)) {
                            imServiceSelectPresenter.loadConfig();
                        } else {
                            chatPresenter.init(imAccount, skillGroup, kefuStaffAccount, () -> {
                                if (orderInfo != null) {
                                    chatPresenter.sendOrderMessage(orderInfo);
                                } else {
                                    chatPresenter.sendText("你好");
                                }
                            });
                        }
                    }
                }, error -> {
                    // Config failures, non-zero codes and session-check errors all end in the
                    // failure dialog.
                    error.printStackTrace();
                    onInitFailed(error);
                });
    }

    /**
     * true shows the restart action in the title bar; the choice is saved so that a resumed
     * session restores it.
     */
    public final void updateTitleBar(boolean isRetry) {
        titleBar.setRightText(isRetry ? "重新咨询" : "");
        titleBar.setRightVisible(isRetry);
        ChatSettings.setRestartEnabled(isRetry);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // 200 is the request code passed to the image picker in onImageClick, which allows one
        // image; only the first image in the list is sent.
        if (requestCode == 200) {
            if (data != null) {
                List<Image> images = (List<Image>) (data.getSerializableExtra(Image.class.getName()));
                if (images.size() != 0) {
                    chatPresenter.sendImage(images.get(0).getPath());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notice shows once: the flag is saved right after the dialog is shown, so later
        // launches go straight to the permission request. Here the request waits for the positive
        // button, because the dialog cannot be cancelled.
        if (SharedPrefs.get("module.kefu", "permission.dialog.showed", false)) {
            requestStoragePermission();
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(dialogManager);
            SpanUtils utils = new SpanUtils();
            utils.append("青禾将访问存储权限，以进行聊天记录的保存和读取；\n若您在聊天过程中提供敏感个人信息的，我们将采取必要安全措施保护您的信息安全。").setBold();
            builder.setMessage(utils.create());
            builder.setMessageGravity(Gravity.START);
            builder.setPositiveText("知道了");
            builder.setNegativeText(null);
            builder.setCancelable(false);
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    requestStoragePermission();
                }
            });
            builder.build().show();
            SharedPrefs.put("module.kefu", "permission.dialog.showed", true);
        }
    }

    public void onStoragePermissionResult(boolean granted) {
        if (granted) {
            init();
        } else {
            ToastUtils.showText("客服功能需要存储空间权限，请在设置中开启。");
            finish();
        }
    }

    public final void requestStoragePermission() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
        request.request(new StoragePermissionCallback(this));
    }

    @Override
    public void onInit() {
        getDialogManager().showDialog(this, "");
    }

    @Override
    public void onMenuLevelChanged(boolean isEntered) {
        updateTitleBar(isEntered);
    }

    @Override
    public void onNewMessage() {
        messageAdapter.notifyDataSetChanged();
        // Scrolls to the last index, count minus one, so a new message stays in view; with 5 items
        // it scrolls to position 4.
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public void onMessagesChanged() {
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick() {
        Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder().
                path("/moment/images/pick").
                param("maxImagesCount", 1).
                requestCode(200).
                build());
    }

    @Override
    public void onMessageListReady() {
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public void hideLoading() {
        getDialogManager().dismissDialog();
    }

    @Override
    public void showLoading() {
        getDialogManager().showDialog(this, "");
    }

    @Override
    public void onInitFailed(Throwable throwable) {
        // The loading dialog is dismissed first so that it does not stay above the error dialog.
        getDialogManager().dismissDialog();
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(dialogManager);
        // The title template is filled with the error's message, which may be null.
        builder.setTitle(String.format(getString(R.string.kefu_init_fail_title),
                throwable.getMessage()));
        builder.setMessage(R.string.kefu_init_fail_msg);
        builder.setPositiveText(R.string.confirm);
        builder.setNegativeText("");
        builder.setCancelable(true);
        builder.setTitleGravity(Gravity.START);
        builder.setMessageGravity(Gravity.START);
        // Both confirming and dismissing close the screen, so the chat cannot stay open after a
        // failed init.
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        builder.build().show();
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showRes(R.string.load_data_fail);
        finish();
    }

    @Override
    public void onWaitNumChanged(int waitNum) {
        // The banner shows only while someone is waiting; a zero or negative count hides it and
        // removes its space.
        if (waitNum > 0) {
            queueNumView.setVisibility(View.VISIBLE);
            queueNumView.setText(String.format("当前有%s人正在排队", waitNum));
        } else {
            queueNumView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChatStarted() {
        getDialogManager().dismissDialog();
    }

    @Override
    public void onHistoryLoaded(int newMessageCount) {
        // Older history is added above the existing rows, so the inserted range starts at position
        // 0.
        messageAdapter.notifyItemRangeInserted(0, newMessageCount);
    }

    @Override
    public void onQueueTransfer() {
        updateTitleBar(false);
    }

}
