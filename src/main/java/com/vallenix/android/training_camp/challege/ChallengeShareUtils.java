/*
 * Links sharing a challenge to claiming a reward for it. sharePrize and shareTicket open a share
 * dialog through showShareDialog and pass a callback built by createClaimAction, which fires only
 * when a share reports success. That callback calls claimPrize with claim type 2 for a prize or 1
 * for a ticket, and shows a toast for the outcome. On success it updates the challenge and passes
 * it, with the share channel, to the caller. buildShareImageUrl supplies the shared image link
 * from a dev or production template.
 */
package com.vallenix.android.training_camp.challege;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.training_camp.challege.data.Challenge;

import java.util.function.BiConsumer;
import unnamed.ChallengeApi;
import unnamed.MainThreadScheduler;
import unnamed.ResultFunction;
import io.reactivex.schedulers.Schedulers;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.ToastUtils;

public class ChallengeShareUtils {

    @NonNull
    public static BiConsumer<ShareInfo, Integer> createClaimAction(BaseActivity baseActivity, Challenge challenge, String tiCourse, int claimType, @NonNull BiConsumer<Challenge, Integer> onChallengeClaimed) {
        // Nothing is sent when this is created; each call of the returned callback triggers one
        // claimPrize request.
        return (shareInfo, shareChannel) -> {
            ChallengeApi.getInstance().claimPrize(tiCourse, challenge.id, claimType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new BaseRspObserver<Boolean>(baseActivity) {
                        @Override
                        public void onErrorResult(int errType, Throwable error) {
                            BaseObserver.notifyErrorHandler(errType, error);
                            // On failure the error goes to the shared error handler and a toast
                            // shows its message; onChallengeClaimed is not called.
                            ToastUtils.show("领取失败：" + error.getMessage());
                        }

                        @Override
                        public void onRspData(Boolean data) {
                            ToastUtils.show("领取成功");
                            onChallengeClaimed.accept(challenge, shareChannel);
                        }
                    });
        };
    }

    public static void showShareDialog(BaseActivity baseActivity, String tiCourse, @NonNull BiConsumer<ShareInfo, Integer> onShared, String shareContent, String shareType, String shareId, int source) {
        // Each share channel gets a lazy provider, so the ShareInfo and its image URL are built
        // only when that channel asks for them.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> providerFunction = shareChannel -> ShareHelper.lazyProviderOf(() -> {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setJumpUrl(null);
            shareInfo.setDescription(shareContent);
            shareInfo.setTitle(shareContent);
            shareInfo.setText(shareContent);
            shareInfo.setFrom(source);
            ShareInfo.Topic topic = new ShareInfo.Topic();
            topic.setDisplay("特训营挑战");
            topic.setId(3134);
            shareInfo.setTopic(topic);
            String shareImageUrl = buildShareImageUrl(tiCourse, shareType, shareId);
            // Channel 5 gets the image URL with the QR flag false; every other channel gets it
            // true.
            final String url = ShareUtils.withShowQr(shareImageUrl, shareChannel != 5);
            shareInfo.setImageUrl(url);
            return shareInfo;
        }, shareChannel);
        // Only channels 5, 0 and 4 are offered, in that order.
        ShareDialog shareDialog = new ShareDialog(baseActivity, baseActivity.getDialogManager(), providerFunction, new int[]{5, 0, 4}) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int shareChannel) {
                return new DelegatingShareCallback(super.createShareCallback(shareChannel)) {
                    @Override
                    public void onError(ShareInfo shareInfo, Throwable e) {
                        super.onError(shareInfo, e);
                    }

                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                        // onShared runs only after the delegate's success handling; errors are
                        // just passed to the delegate.
                        onShared.accept(shareInfo, shareChannel);
                    }
                };
            }
        };
        shareDialog.show();
    }

    public static String buildShareImageUrl(String tiCourse, String shareType, String shareId) {
        // The dev-server check picks between the test and production templates. The three values
        // are inserted by String.format in the order tiCourse, shareType, shareId, with no URL
        // encoding.
        final String urlFormat = FbAppConfig.getInstance().isDevServer() ?
                "http://urlimg.share-test.example/api/h5?appname=vallenix-share/txy-challenge&prefix=%s&shareType=%s&shareId=%s" :
                "https://urlimg.share.example/api/h5?appname=vallenix-share/txy-challenge&prefix=%s&shareType=%s&shareId=%s";
        return String.format(urlFormat, tiCourse, shareType, shareId);
    }

    public static void sharePrize(BaseActivity baseActivity, Challenge challenge, String tiCourse, @NonNull BiConsumer<Challenge, Integer> onShared) {
        // Claim type 2 with source 418. sharePrizeSuccess is called on the challenge before the
        // caller's onShared.
        showShareDialog(baseActivity, tiCourse,  createClaimAction(baseActivity, challenge, tiCourse, 2, (Challenge chal, Integer shareChannel)-> {
            chal.sharePrizeSuccess();
            onShared.accept(chal, shareChannel);
        }), challenge.prizeShareMsg, "prize", challenge.prizeShareId, 418);
    }

    public static void shareTicket(BaseActivity baseActivity, Challenge challenge, String tiCourse, @NonNull BiConsumer<Challenge, Integer> onShared) {
        // Same flow for tickets: claim type 1, source 417, and shareTicketSuccess called before
        // onShared.
        showShareDialog(baseActivity, tiCourse,  createClaimAction(baseActivity, challenge, tiCourse, 1, (Challenge chal, Integer shareChannel)-> {
            chal.shareTicketSuccess();
            onShared.accept(chal, shareChannel);
        }), challenge.ticketShareMsg, "ticket", challenge.ticketShareId,417);
    }
}
