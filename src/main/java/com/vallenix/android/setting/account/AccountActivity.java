/*
 * Account settings screen: it shows the user's avatar and an avatar hint fetched from the server,
 * and turns taps on its rows into navigation, analytics events or logout. Changing the avatar runs
 * as a chain. The picker dialog leads either to a camera permission request, with
 * onCameraPermissionResult opening the capture intent when granted, or to the gallery picker. Both
 * paths end in clipAvatar, which routes to the clip screen, shows the returned bitmap and hands
 * the clip result back as this activity's result. photoUri carries the camera output location from
 * openCamera to its result callback, and clicks from all bound rows reach onClick through
 * AccountActivity_ViewBinding.
 */
package com.vallenix.android.setting.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.module.account.user.data.Instruction;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.AppContext;
import unnamed.AvatarUrlManager;
import unnamed.BottomMenuDialog;
import unnamed.CameraPermissionCallback;
import com.blankj.utilcode.util.UriUtils;
import unnamed.HeraApiProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MainThreadScheduler;
import unnamed.PermissionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewContextUtils;

public class AccountActivity extends BaseActivity {
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.avatar_tip)
    public TextView avatarTip;
    @BindView(R.id.cell_account_logistics)
    public AccountItemLayout accountLogistics;  // 物流信息
    @BindView(R.id.account_item_destroy_account)
    public AccountItemLayout destroyAccount;
    /**
     * String form of the camera output URI. openCamera writes it before launching capture, and the
     * capture result callback reads it back. It is left unchanged when createTempFile returns
     * null.
     */
    public String photoUri;

    public void loadAvatar() {
        // fetchAvatarUrl(false) runs inside fromCallable on the io scheduler, so the lookup stays
        // off the calling thread; the result is then observed on the scheduler from
        // MainThreadScheduler before the view is touched.
        Observable.fromCallable(() -> AvatarUrlManager.getInstance().fetchAvatarUrl(false))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        // The load is skipped unless isContextValid accepts the view, because the
                        // response arrives asynchronously and may come after the screen is gone.
                        if (ViewContextUtils.isContextValid(avatarView)) {
                            Glide.with(avatarView)
                                    .load(url)
                                    .apply(new RequestOptions().clone().placeholder(R.drawable.user_avatar_default))
                                    .into(avatarView);
                        }
                    }
                });
    }

    public final void loadAvatarTip() {
        // ApiObserverNew is handed this activity. onData only overwrites the tip when the response
        // has data with a non-empty avatarInstruction; otherwise the text from the layout stays.
        HeraApiProvider.getService().getInstructions().subscribe(new ApiObserverNew<BaseRsp<Instruction>>(this) {
            @Override
            public void onData(BaseRsp<Instruction> rsp) {
                if (rsp.getData() != null && !TextUtils.isEmpty(rsp.getData().avatarInstruction)) {
                    avatarTip.setText(rsp.getData().avatarInstruction);
                }
            }
        });
    }

    public final void showAvatarPicker(View v) {
        // The listener maps the item position to an action, so the order of the addItem calls must
        // match the switch: 0 is take photo, which goes through the permission request, and 1 is
        // choose from album.
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.addItem("拍照");
        dialog.addItem("从相册选择");
        dialog.setCancelText(AppContext.getInstance().getString(R.string.cancel));
        dialog.setOnItemClickListener((position, text) -> {
            switch (position) {
                case 0:
                    requestCameraPermission();
                    break;
                case 1:
                    pickAvatarFromAlbum();
                    break;
            }
        });
        dialog.show(v);
    }

    public final void openCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only when some activity resolves ACTION_IMAGE_CAPTURE; otherwise
        // the tap ends here with no feedback.
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            // The photo goes into a temp image file whose URI is passed as EXTRA_OUTPUT, so the
            // camera writes the full image to that file instead of returning it in the result
            // Intent.
            File file = FileUtils.createTempFile(FileUtils.FileType.IMG);
            if (file != null) {
                uri = UriUtils.file2Uri(file);
                photoUri = uri.toString();
            }
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            getLoadingHelper().startForResult(imageCaptureIntent, result -> {
                // Only RESULT_OK moves on to cropping, using the saved file location; a cancelled
                // capture ends the flow.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    clipAvatar(photoUri);
                }
            });
        }
    }

    /**
     * Both the camera path and the album path end here: the source image URI string is routed to
     * the clip screen as imageUri.
     */
    public void clipAvatar(String uri) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/account/avatar/clip");
        builder.param("imageUri", uri);
        RouteRequest request = builder.build();
        getLoadingHelper().routeForResult(this, request, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // The clip screen returns the cropped Bitmap under the clip.avatar extra. It is
                // shown directly with the same placeholder rather than refetched from the server.
                Bitmap bitmap = data.getParcelableExtra("clip.avatar");
                Glide.with(avatarView)
                        .load(bitmap)
                        .apply(new RequestOptions().clone().placeholder(R.drawable.user_avatar_default))
                        .into(avatarView);
                // The clip result Intent is forwarded unchanged as this activity's own result, so
                // whoever opened the account screen receives the same extras.
                setResult(Activity.RESULT_OK, data);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // Supplies activity_account as this screen's layout.
        return R.layout.activity_account;
    }

    @OnClick({R.id.avatar, R.id.account_item_nick, R.id.account_item_pwd, R.id.account_item_phone_number, R.id.account_item_destroy_account, R.id.account_address, R.id.cell_account_logistics, R.id.account_logout})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every ID in the annotation has its own branch, matched by view ID. trackViewOnClick at
        // the end runs for every click, whichever branch was taken.
        if (R.id.avatar == v.getId()) {
            showAvatarPicker(v);
        } else if (R.id.account_item_nick == v.getId()) {
            // 用户名
            StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_my_modify_username");
            Router router = Router.getInstance();
            getActivity();
            // Nickname editing is opened for a result with request code 313.
            router.navigateForResult(this, "/account/nick/edit", 313);
        } else if (R.id.account_item_pwd == v.getId()) {
            StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_my_modify_password");
            // 密码
            Router router = Router.getInstance();
            getActivity();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/account/login/password/reset");
            // The reset page is opened with isShowSimplePasswordTip set to false.
            builder.param("isShowSimplePasswordTip", false);
            router.navigate(this, builder.build());
        } else if (R.id.account_item_phone_number == v.getId()) {
            // 绑定手机
            Router router = Router.getInstance();
            getActivity();
            router.navigateByPath(this, "/account/user/verify_account");
        } else if (R.id.account_item_destroy_account == v.getId()) { // 注销账号
            Router router = Router.getInstance();
            getActivity();
            router.navigateByPath(this, "/account/destroy");
            StatisticsLogger.trackWithId(40010206L);
        } else if (R.id.account_address == v.getId()) { // 地址管理
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/user/address/list");
            builder.param("mode", 1);
            RouteRequest request = builder.build();
            Router router = Router.getInstance();
            getActivity();
            router.navigate(this, request);
            StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_address_mine");
            StatisticsLogger.trackWithId(40010204L);
        } else if (R.id.cell_account_logistics == v.getId()) { // 物流信息
            StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_my_trace_package");
            Router.getInstance().navigateByPath(this, "/pay/orders");
            StatisticsLogger.trackWithId(40010205L);
        } else if (R.id.account_logout == v.getId()) { // 退出登录
            StatisticsLogger logger = StatisticsLogger.getInstance();
            getActivity();
            logger.onEvent(this, "fb_my_exit");
            // Logout order: the stored password is cleared and the logout logged before
            // UserManager.logout. The dialog is then shown, and the app routes to the login entry
            // path.
            UserManager.getInstance().clearPassword();
            LoginUtils.logLogout("logout click");
            UserManager.getInstance().logout();
            DialogManager dialogManager = this.dialogManager;
            getActivity();
            dialogManager.showDialog(this, null);
            Router router = Router.getInstance();
            getActivity();
            router.navigateByPath(this, "/login/router");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page view is tracked first. The dividers of the logistics and destroy-account rows
        // are hidden in code, which overrides any showDivider value from the layout. Then both
        // network loads start.
        StatisticsLogger.trackWithId(40010200L);
        accountLogistics.setDividerVisible(false);
        destroyAccount.setDividerVisible(false);
        loadAvatar();
        loadAvatarTip();
    }

    public final void requestCameraPermission() {
        // Only CAMERA is requested; the outcome is handled by a CameraPermissionCallback built
        // with this activity.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.add(Manifest.permission.CAMERA);
        permissionRequest.request(new CameraPermissionCallback(this));
    }

    public final void pickAvatarFromAlbum() {
        // Picks from the shared external image collection. A result with no Intent or no data URI,
        // as when the user backs out, is ignored; otherwise the content URI string goes to
        // clipAvatar.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getLoadingHelper().startForResult(intent, result -> {
            if (result.getData() == null || result.getData().getData() == null) {
                return;
            }

            clipAvatar(result.getData().getData().toString());
        });
    }

    /**
     * Opens the camera only when the permission was granted; otherwise a toast asks the user to
     * enable the camera permission.
     */
    public void onCameraPermissionResult(boolean granted) {
        if (granted) {
            openCamera();
        } else {
            ToastUtils.showToast("请开启相机权限");
        }
    }
}
