/*
 * Share sheet for camp content. It reads the ShareInfo stored in its arguments under the ShareInfo
 * class name, adds a showqr flag to the image URL according to the channel, and lets callers
 * rewrite each share callback through an optional result filter.
 */
package com.vallenix.android.training_camp.summary;

import android.text.TextUtils;

import com.vallenix.android.module.share.VallenixShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;

import unnamed.ResultFunction;
import unnamed.ShareTarget;
import unnamed.UrlParamAppender;

public class CampShareFragment extends VallenixShareFragment {
    public ResultFunction<ShareTarget.ShareTargetItem, ShareTarget.ShareTargetItem> resultFilter;

    @Override
    public ShareTarget.ShareInfoProvider getShareTarget(int channel) {
        ShareInfo shareInfo = (ShareInfo) getArguments().getSerializable(ShareInfo.class.getName());
        // Channel 5 gets showqr=false and every other channel gets true; the ShareInfo object from
        // the arguments is changed in place.
        shareInfo.setImageUrl(appendShowQr(shareInfo.getImageUrl(), channel != 5));

        return ShareHelper.providerOf(shareInfo, channel);
    }

    @Override
    public ShareTarget.ShareTargetItem createShareCallback(int type) {
        // The filter receives the default callback and its return value is used instead; with no
        // filter set, the default is returned.
        if (resultFilter != null) {
            return resultFilter.apply(super.createShareCallback(type));
        }
        return super.createShareCallback(type);
    }

    public static String appendShowQr(String shareUrl, boolean show) {
        // A null or empty URL is returned unchanged instead of gaining a parameter.
        if (TextUtils.isEmpty(shareUrl)) {
            return shareUrl;
        }
        return UrlParamAppender.appendParam(shareUrl, "showqr", String.valueOf(show));
    }

    public void setResultFilter(ResultFunction<ShareTarget.ShareTargetItem, ShareTarget.ShareTargetItem> resultFilter) {
        this.resultFilter = resultFilter;
    }
}
