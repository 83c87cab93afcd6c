/*
 * Builds and shows the dialogs of a camp's hell mode. Each one is an anonymous BaseDialog tied to
 * the given DialogManager that inflates its layout in onCreate and closes on its single button.
 * The welcome dialog is gated by a per-product flag in the preferences file PREF, so it appears at
 * most once per product. The graduate and reward dialogs share one layout and differ only in the
 * texts they set. Every method shows its dialog before returning it.
 */
package com.vallenix.android.training_camp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.databinding.CampHellGraduateDialogBinding;
import com.vallenix.android.module.training_camp.databinding.CampHellWelcomeDialogBinding;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;

import java.util.Locale;

import unnamed.BaseDialog;
import unnamed.SharedPrefs;

/**
 * Dialogs of the hell mode (地狱模式) of a camp.
 */
public class HellDialogs {

    /**
     * Name of the preferences file holding the per-product welcome flags that showDialog reads and
     * writes.
     */
    public static final String PREF = "com.vallenix.android.training_camp.pref";

    /**
     * The welcome to hell mode, shown once per product when its home page first opens in hell
     * mode.
     */
    public static Dialog showDialog(Context context, DialogManager dialogManager, CampHomeStatus campStatus) {
        // There is one flag per product: a product id of 12 gives the key KEY_HELL_WELCOME_12, so
        // another product still gets its own welcome.
        String key = "KEY_HELL_WELCOME_" + campStatus.getProductId();
        // Null is returned when the welcome was already shown, so callers must handle a null
        // dialog.
        if (SharedPrefs.get(PREF, key, false)) {
            return null;
        }
        // The flag is stored before the dialog is shown, so the welcome counts as seen even if the
        // user never dismisses it.
        SharedPrefs.put(PREF, key, true);
        BaseDialog dialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CampHellWelcomeDialogBinding binding = CampHellWelcomeDialogBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(binding.getRoot());
                // Only a HellCampHomeStatus carries the explanation; for any other status the note
                // keeps its layout text.
                if (campStatus instanceof HellCampHomeStatus) {
                    binding.note.setText(((HellCampHomeStatus) campStatus).getHellExplanation());
                }
                binding.openText.setOnClickListener(v -> dismiss());
            }
        };
        dialog.show();
        return dialog;
    }

    public static Dialog showGraduateDialog(Activity activity, DialogManager dialogManager, HellCampHomeStatus status) {
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CampHellGraduateDialogBinding binding = CampHellGraduateDialogBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(binding.getRoot());
                binding.title.setText(status.getName());
                // Locale.CHINA fixes the number formatting of the rank; a rank of 3 ends the note
                // with 第3.
                binding.note.setText(String.format(Locale.CHINA, "恭喜完成地狱模式，排名第%d", status.getHellFinishRank()));
                binding.open.setOnClickListener(v -> dismiss());
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * After the capacity page was shared: the hell mode reward is on its way.
     */
    public static Dialog showRewardDialog(Activity activity, DialogManager dialogManager) {
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reuses the graduate layout and overwrites its title, note and button text with
                // fixed share-success texts.
                CampHellGraduateDialogBinding binding = CampHellGraduateDialogBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(binding.getRoot());
                binding.title.setText("分享成功");
                binding.note.setText("地狱模式奖励已发放");
                binding.open.setText("我知道了");
                binding.open.setOnClickListener(v -> dismiss());
            }
        };
        dialog.show();
        return dialog;
    }
}
