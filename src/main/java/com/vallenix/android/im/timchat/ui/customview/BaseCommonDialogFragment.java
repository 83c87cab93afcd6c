/*
 * Base for two-button dialogs. createDialog builds the window with buildDialog and fills it with
 * the subclass layout. onDialogCreated then lets the subclass set up its views before the shared
 * positive and negative buttons get their text, colour and click handlers. A positive click closes
 * the dialog and dispatches an action that carries this fragment's arguments through dialogHelper.
 * A negative click closes it and calls dispatchDismiss. Subclasses change the buttons by
 * overriding the text and colour getters.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.im.R;

import unnamed.DialogAction;
import unnamed.FragmentDialogAction;

public abstract class BaseCommonDialogFragment extends FbDialogFragment {
    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // initDialog runs before setupButtons, so any text or colour a subclass puts on the two
        // button views here is replaced by the getter values.
        initDialog(dialog);
        setupButtons(dialog);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = buildDialog();
        // Inflated with no parent, so the root's layout params are not applied. The layout must
        // contain TextViews with ids btn_positive and btn_negative, or setupButtons fails on a
        // null view.
        dialog.setContentView(LayoutInflater.from(getFbActivity()).inflate(getLayoutId(), null));
        return dialog;
    }

    public Dialog buildDialog() {
        return new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
    }

    public abstract int getLayoutId();
    public abstract void initDialog(Dialog dialog);

    public String getCancelText() {
        return getString(R.string.cancel);
    }

    public int getCancelColor() {
        return getResources().getColor(R.color.text_blue);
    }

    public String getOkText() {
        return getString(R.string.ok);
    }

    public int getOkColor() {
        return getResources().getColor(R.color.text_blue);
    }

    public void setupButtons(Dialog dialog) {
        TextView okBtn = dialog.findViewById(R.id.btn_positive);
        okBtn.setText(getOkText());
        okBtn.setTextColor(getOkColor());

        TextView cancelBtn = dialog.findViewById(R.id.btn_negative);
        cancelBtn.setText(getCancelText());
        cancelBtn.setTextColor(getCancelColor());

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });
    }

    public void onNegativeClick() {
        closeDialog();
        dispatchDismiss();
    }


    public void onPositiveClick() {
        closeDialog();

        // The action wraps this fragment and is given the arguments this fragment was shown with.
        // It goes out through dialogHelper after the dialog has already been closed.
        DialogAction bundler = new FragmentDialogAction(BaseCommonDialogFragment.this);
        bundler.setArguments(getArguments());
        dialogHelper.dispatch(bundler);
    }
}
