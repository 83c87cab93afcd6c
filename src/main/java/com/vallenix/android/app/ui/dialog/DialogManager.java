/*
 * Keeps the list of dialogs for one lifecycle owner together with currentDialog, the one on screen
 * in queue mode. addDialog and removeDialog keep the two in step, so in queue mode the head of the
 * list is the dialog shown and the rest wait behind it. A single loading dialog lives apart in its
 * own field; it is created on first use and reused for later messages. At ON_DESTROY it dismisses
 * whatever is showing and empties the list.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.DialogCallbacks;
import unnamed.DialogLifecycleCallbacks;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.LoadingDialog;

public class DialogManager implements LifecycleObserver {
    public List<BaseDialog> dialogs = new ArrayList<>();
    public LoadingDialog dialog;
    public final boolean queueEnabled;
    public BaseDialog currentDialog;

    /**
     * 默认queueEnabled = true
     */
    public DialogManager(Lifecycle lifecycle) {
        this(lifecycle, true);
    }

    // 队列模式，只显示最先加入队列的那个，dismiss后会弹出下一个
    public DialogManager(Lifecycle lifecycle, boolean queueEnabled) {
        this.queueEnabled = queueEnabled;
        // Registering as an observer is what makes onHostDestroy run when the lifecycle reaches
        // ON_DESTROY.
        lifecycle.addObserver(this);
    }

    public boolean hasDialog(Class<? extends BaseDialog> dialogClass) {
        // isInstance also matches subclasses of dialogClass.
        for (Dialog dialog : dialogs) {
            if (dialogClass.isInstance(dialog)) {
                return true;
            }
        }
        return false;
    }

    public void dismissAll() {
        // Clearing the list before dismissing means any removeDialog reached from a dismiss finds
        // nothing left to promote, so no queued dialog appears during the sweep.
        List<BaseDialog> dialogList = new ArrayList<>();
        dialogList.addAll(dialogs);
        dialogs.clear();
        for (BaseDialog dialog : dialogList) {
            dialog.dismiss();
        }
    }

    public LoadingDialog showDialog(Activity activity, String message) {
        return showDialogWithCancelListener(activity, message, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialogs.contains(dialog)) {
                dialogs.remove(dialog);
            }
            dialog.dismiss();
            dialog = null;
        }
    }

    public LoadingDialog showDialogWithCancelListener(Activity activity, String message,
                                                      final DialogInterface.OnCancelListener cancelListener) {
        return showDialogInternal(activity, message, new AlertDialog.AlertButtonCallback() {

            @Override
            public void onCancel() {
                // Forwards the cancel to the caller's listener when one was given.
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }

            @Override
            public void onNegativeClick() {
                DialogCallbacks.onNegativeClick(this);
            }

            @Override
            public void onPositiveClick() {
                DialogCallbacks.onPositiveClick(this);
            }

            @Override
            public void onDismiss() {
                DialogLifecycleCallbacks.onDismiss(this);
            }
        });
    }

    /**
     * Only the call that creates the loading dialog uses dialogListener; later calls ignore it and
     * only change the message.
     */
    public LoadingDialog showDialogInternal(Activity activity, String message, BaseDialog.DialogListener dialogListener) {
        if (dialog == null) {
            dialog = new LoadingDialog(activity, this, dialogListener);
            dialog.show();
        }
        dialog.setMessage(message);
        return dialog;
    }

    public void removeDialog(BaseDialog dialog) {
        if (!queueEnabled) {
            dialogs.remove(dialog);
            return;
        }

        // Example: adding A, B and C shows A; removing A promotes and shows B; removing C while B
        // is current only drops C.
        dialogs.remove(dialog);
        if (currentDialog == dialog) {
            if (dialogs.size() > 0) {
                currentDialog = dialogs.get(0);
                currentDialog.showDialog();
            } else {
                currentDialog = null;
            }
        }
    }

    public void addDialog(BaseDialog dialog) {
        // Without the queue, each dialog is shown as soon as it is added, and removing one never
        // shows another.
        if (!queueEnabled) {
            dialogs.add(dialog);
            dialog.showDialog();
            return;
        }

        if (currentDialog == null) {
            dialogs.add(dialog);
            currentDialog = dialog;
            dialog.showDialog();
        } else {
            dialogs.add(dialog);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                // Clearing the dismiss listener first keeps dismiss handlers from running during
                // teardown.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
        }
        dialogs.clear();
        currentDialog = null;
    }
}
