/*
 * Wraps a share channel's default callback so that, after a successful share, the dialog's web
 * activity reports the share using the context carried by the share type.
 */
package com.vallenix.android.training_camp.web;

import com.vallenix.android.module.share.ShareInfo;

import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;

public class CampCapacityShareCallback extends DelegatingShareCallback {

    public final CampCapacityShareDialog shareDialog;

    public CampCapacityShareCallback(CampCapacityShareDialog shareDialog,
                                     ShareTarget.ShareTargetItem item) {
        super(item);
        this.shareDialog = shareDialog;
    }

    @Override
    public void onSuccess(ShareInfo info) {
        super.onSuccess(info);
        shareDialog.webActivity.showShareResult(shareDialog.shareType.getContext());
    }
}
