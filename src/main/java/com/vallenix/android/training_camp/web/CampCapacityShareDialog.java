/*
 * Share dialog for the capacity web page that keeps the originating activity and the share
 * payload, so each channel's callback can report a completed share.
 */
package com.vallenix.android.training_camp.web;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareDialog;

import unnamed.ResultFunction;
import unnamed.ShareTarget;

public class CampCapacityShareDialog extends ShareDialog {

    public final CampCapacityWebActivity webActivity;
    public final ShareWebInterface.ShareInfoContextType shareType;

    public CampCapacityShareDialog(CampCapacityWebActivity webActivity,
                                   Activity activity,
                                   DialogManager dialogManager,
                                   ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareInfoProvider,
                                   int[] channels, ShareWebInterface.ShareInfoContextType shareType) {
        super(activity, dialogManager, shareInfoProvider, channels);
        this.webActivity = webActivity;
        this.shareType = shareType;
    }

    @Override
    public ShareTarget.ShareTargetItem createShareCallback(int channel) {
        // Each channel's default callback is wrapped rather than replaced, so the base share
        // behaviour still runs before CampCapacityShareCallback reports the result.
        return new CampCapacityShareCallback(this, super.createShareCallback(channel));
    }
}
