/*
 * Builds a ShareDialog from the fragment's arguments. The share tag comes from "SHARE_TAG", or
 * else from the host activity's class name, and each channel's ShareInfoProvider wraps a
 * serialized ShareInfo stored under ShareInfo's class name. It overrides the dialog's callback
 * factory, so finished shares dismiss the fragment rather than the bare dialog. Dismissal is
 * reported to the activity's presenter, and subclasses change only the channel list.
 */
package com.vallenix.android.module.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;

import unnamed.AppContextHolder;
import unnamed.BaseDialog;
import unnamed.DialogCallbacks;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget.ShareInfoProvider;
import unnamed.ShareTarget.ShareTargetItem;
import unnamed.SocialHost;

@Deprecated
public class ShareFragment extends FbDialogFragment {

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        String shareTag;
        if (getArguments() != null && getArguments().containsKey("SHARE_TAG")) {
            shareTag = getArguments().getString("SHARE_TAG");
        }
        else {
            // Without an explicit tag, the host activity's class name is passed as the share tag.
            shareTag = getActivity().getClass().getName();
        }

        FbActivity fbActivity = getFbActivity();
        return new ShareDialog(fbActivity, fbActivity.getDialogManager(), new BaseDialog
                .DialogListener() {
            @Override
            public void onDismiss() {
                if (fbActivity != null) {
                    // Tells the presenter which fragment class's dialog closed. For a subclass
                    // this is the subclass, not ShareFragment.
                    fbActivity.getPresenter().onDialogDismissed(ShareFragment.this.getClass());
                }
            }

            @Override
            public void onCancel() {
                DialogCallbacks.onCancelled(this);
            }
        }, shareTag, this::getShareTarget, getShareChannels()) {
            @Override
            public ShareTargetItem createShareCallback(int shareType) {
                // Sends every callback the dialog creates, on both the tap path and the
                // single-channel path, to the fragment's version below.
                return ShareFragment.this.createShareCallback(shareType);
            }
        };
    }

    public ShareInfoProvider getShareTarget(int shareType) {
        // Reads the ShareInfo argument on every call and wraps it for the share type through
        // ShareHelper.providerOf.
        ShareInfo shareInfo = (ShareInfo) getArguments().getSerializable(ShareInfo.class
                .getName());
        return ShareHelper.providerOf(shareInfo, shareType);
    }

    public ShareTargetItem createShareCallback(final int shareType) {
        // The progress view is looked up in the dialog once, when the callback is built, and all
        // overrides use that same view.
        final View progressView = getDialog().findViewById(R.id.share_progress_view);
        return new DelegatingShareCallback(SocialHost.getInstance()) {

            @Override
            public void onError(ShareInfo shareInfo, Throwable throwable) {
                super.onError(shareInfo, throwable);
                Toast.makeText(toastContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(ShareInfo shareInfo) {
                super.onCancel(shareInfo);
                Toast.makeText(toastContext(), "分享取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNotInstalled() {
                super.onNotInstalled();
                progressView.setVisibility(View.GONE);
                Toast.makeText(toastContext(), ShareUtils.getShareTypeName(shareType)
                        + "未安装或版本太低", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(ShareInfo shareInfo) {
                super.onComplete(shareInfo);
                // Dismisses the fragment rather than the dialog, so the dialog goes away together
                // with its fragment.
                progressView.post(() -> {
                    progressView.setVisibility(View.GONE);
                    ShareFragment.this.dismiss();
                });
            }

            @Override
            public void onSuccess(ShareInfo shareInfo) {
                super.onSuccess(shareInfo);
                Toast.makeText(toastContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(int channel, String type) {
                super.onStart(channel, type);
                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();
            }

            @Override
            public void onException(Throwable t) {
                super.onException(t);
                progressView.post(() -> {
                    Toast.makeText(toastContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    progressView.setVisibility(View.GONE);
                });
            }

            // Uses the activity while the fragment is attached. Otherwise it falls back to the
            // application context from AppContextHolder, so late callbacks can still show a toast.
            public final Context toastContext() {
                if (ShareFragment.this.getActivity() != null) {
                    return ShareFragment.this.getActivity();
                }
                else {
                    return AppContextHolder.get().getAppContext();
                }
            }
        };
    }

    /**
     * Five ids fill exactly one row of the dialog's five-column grid.
     */
    public int[] getShareChannels() {
        return new int[] {
            0,
            1,
            2,
            3,
            4
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Binds this fragment against the dialog after the base class creates it.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

}
