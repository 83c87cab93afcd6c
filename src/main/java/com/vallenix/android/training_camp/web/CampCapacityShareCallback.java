package com.vallenix.android.training_camp.web;

import com.vallenix.android.module.share.ShareInfo;

import unnamed.ShareCallback2;
import unnamed.ShareTarget;

public class CampCapacityShareCallback extends ShareCallback2 {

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
