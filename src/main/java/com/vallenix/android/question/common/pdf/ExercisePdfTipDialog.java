/*
 * Builds a fixed-width tip dialog with a close button and an acknowledge button, and each of them
 * dismisses it. createDialog inflates the layout named by getLayoutId, gives the Dialog and the
 * fragment the same cancelable flag, and wires the click listeners. Subclasses can swap the layout
 * by overriding getLayoutId, or turn on tap-outside dismissal by overriding
 * isDismissOnOutsideClick.
 */
package com.vallenix.android.question.common.pdf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.vallenix.android.common.R;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DimenUtils;
import unnamed.FragmentDialogAction;
import unnamed.ViewUtils;

public class ExercisePdfTipDialog extends FbDialogFragment {
    public LayoutInflater layoutInflater;
    public ImageView closeButton;
    public Button knowButton;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        layoutInflater = LayoutInflater.from(getFbActivity());
        View dialogContent = layoutInflater.inflate(getLayoutId(), null);
        dialog.setContentView(dialogContent);
        // The same isHelperEnabled result goes to both the Dialog and the fragment, so the two
        // never disagree about whether back or outside taps may cancel.
        dialog.setCancelable(isHelperEnabled());
        setCancelable(isHelperEnabled());
        ViewGroup dialogRoot = dialogContent.findViewById(R.id.dialog_root);
        final ViewGroup dialogContainer = dialogContent.findViewById(R.id.dialog_container);
        closeButton = dialogContent.findViewById(R.id.close_btn);
        knowButton = dialogContent.findViewById(R.id.know_btn);
        // The card is 300dp wide, and -2 is the WRAP_CONTENT value, so its height follows its
        // content.
        ViewUtils.setViewSize(dialogContainer, DimenUtils.dp2px(300), -2);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The close button dispatches the dismiss action and dismisses, while the know button
                // only dismisses and then posts an action.
                ExercisePdfTipDialog.this.dispatchDismiss();
                ExercisePdfTipDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Unlike close, this path does not call dispatchDismiss; the posted
                // FragmentDialogAction carries this dialog as its source and goes through the
                // inherited dialogHelper.
                ExercisePdfTipDialog.this.dismiss();
                FragmentDialogAction action = new FragmentDialogAction(ExercisePdfTipDialog.this);
                dialogHelper.post(action);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // isDismissOnOutsideClick returns false here, so these listeners are attached only when a
        // subclass overrides it to return true.
        if (isDismissOnOutsideClick()) {
            dialogRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ExercisePdfTipDialog.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Giving the card its own click listener makes it clickable, so taps inside the card
            // stop there instead of reaching the root listener that dismisses.
            dialogContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return dialog;
    }

    public int getLayoutId() {
        return R.layout.exercise_pdf_dialog;
    }

    public boolean isDismissOnOutsideClick() {
        return false;
    }
}
