/*
 * Help screen for joining a WeChat group, opened by a route whose path supplies the course id and
 * content id. onCreate shows a progress dialog and requests the group's QR info through
 * WechatQrServiceLocator. Both the error and the data paths dismiss the dialog. On success the QR
 * code and the rights picture are loaded into their image views. A long press on the QR code calls
 * showQrInfo, which loads the QR image again as a bitmap, shows it and saves it to the device
 * gallery.
 */
package com.vallenix.android.ke.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.WechatQrInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.BitmapViewTarget;
import com.bumptech.glide.Glide;
import unnamed.WechatQrServiceLocator;

@Route("/episode/joinGroup/help/wechat/{courseId}/{contentId}")
public class EpisodeJoinWechatHelpActivity extends BaseActivity {

    @BindView(R.id.qrcode)
    public ImageView qrcode;
    @BindView(R.id.rights_des)
    public ImageView rightsDes;

    @PathVariable
    public int courseId;
    @PathVariable
    public int contentId;

    public static void showQrInfoFor(EpisodeJoinWechatHelpActivity activity, WechatQrInfo wechatQrInfo) {
        activity.showQrInfo(wechatQrInfo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_episode_join_wechat_group_help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDialogManager().showDialog(this, "");
        WechatQrServiceLocator.getService().getWechatQrInfo(courseId, 0, contentId).subscribe(new ApiObserverNew<BaseRsp<WechatQrInfo>>(EpisodeJoinWechatHelpActivity.this) {

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<WechatQrInfo> rsp) {
                getDialogManager().dismissDialog();
                WechatQrInfo wechatQrInfo = rsp.getData();
                Glide.with(qrcode).load(wechatQrInfo.qrcodeUrl).into(qrcode);
                Glide.with(rightsDes).load(wechatQrInfo.picUrl).into(rightsDes);
                // Returning false leaves the long press unconsumed. Each successful response
                // installs a new listener bound to that response's info.
                qrcode.setOnLongClickListener(v -> {
                    showQrInfo(wechatQrInfo);
                    return false;
                });
            }
        });
    }

    public final void showQrInfo(WechatQrInfo wechatQrInfo) {
        Glide.with(qrcode).asBitmap().load(wechatQrInfo.qrcodeUrl).into(new BitmapViewTarget<Bitmap>(qrcode) {
            @Override
            public void setResource(@Nullable Bitmap bm) {
                // The load completes asynchronously. A bitmap that arrives after the activity is
                // finishing or destroyed, or a null result, is dropped without touching the view
                // or the gallery.
                if (isDestroyed() || isFinishing() || bm == null)
                    return;
                qrcode.setImageBitmap(bm);
                ImageUtils.saveImageToGallery(EpisodeJoinWechatHelpActivity.this, bm);
            }
        });
    }
}
