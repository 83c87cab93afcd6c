package com.vallenix.android.module.pay.huabei;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;
import unnamed.BaseDialog;
import unnamed.MainThreadScheduler;
import unnamed.PayApiProvider;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

/**
 * Red packet dialog; tapping the packet claims it and reports the amount and best-luck position to
 * the listener.
 */
public class RedPacketShareDialog extends BaseDialog {
    public String redPacketId;
    public RedPacketInfo redPacketInfo;
    public RedPacketResultListener resultListener;

    public interface RedPacketResultListener extends BaseDialog.DialogListener{
        void onRedPacketOpened(String amount, int order);
    }

    public static void showShareDialog(final FbActivity act, final String jumpUrl, final int luckType, final BaseDialog.DialogListener resultListener) {
        // The share text puts the luck position into the title for each channel.
        new ShareDialog(act, act.getDialogManager(), resultListener, "", channel -> {
            final ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(String.format("【学途】领取拼手气礼包，第%s个手气最佳", luckType));
            shareInfo.setDescription("抢礼包了，手快有，手慢无");
            shareInfo.setJumpUrl(jumpUrl);
            return ShareHelper.buildShareData(shareInfo, channel);
        }, new int[] { 1 }).show(false);
    }

    public RedPacketShareDialog(final Context context, final DialogManager dialogManager, final RedPacketResultListener listener, final String redPacketId, final RedPacketInfo redPacketInfo) {
        super(context, dialogManager, listener);
        this.redPacketId = redPacketId;
        this.redPacketInfo = redPacketInfo;
        this.resultListener = listener;
    }

    public final void openRedPacket() {
        // The red packet id is turned into a string by concatenation, so a null id is sent as the
        // text "null".
        PayApiProvider.get().getRedPacketShareUrl(this.redPacketInfo.id, "" + redPacketId).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<String>>() {
            @Override
            public void onApiException(final ApiException ex) {
                super.onApiException(ex);
                ToastUtils.showResource(R.string.load_data_fail);
            }

            @Override
            public void onData(final BaseRsp<String> baseRsp) {
                if (!baseRsp.isSuccess()) {
                    // An unsuccessful response goes through the same path as an API exception, so
                    // the user sees the same failure toast.
                    this.onApiException(new ApiException(baseRsp.getMessage()));
                    return;
                }
                if (RedPacketShareDialog.this.resultListener != null) {
                    RedPacketShareDialog.this.resultListener.onRedPacketOpened(baseRsp.getData(), RedPacketShareDialog.this.redPacketInfo.bestLuckPosition);
                }
                // The dialog is dismissed only after a successful claim; on failure it stays open
                // so the user can try again.
                RedPacketShareDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.pay_red_packet_share_dialog, null);
        this.setContentView(inflate);
        final ViewHelper2 viewHelper = new ViewHelper2(inflate);
        viewHelper.setText(R.id.red_packet_title, redPacketInfo.brief);
        viewHelper.setText(R.id.red_packet_desc, String.format("快喊朋友来抢吧，第%s个手气最好", redPacketInfo.bestLuckPosition));
        // Tapping the area around the packet cancels the dialog; tapping the packet itself claims
        // it.
        viewHelper.setOnClickListener(R.id.dialog_content, view -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper.setOnClickListener(R.id.red_packet_bg, view -> {
            openRedPacket();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
