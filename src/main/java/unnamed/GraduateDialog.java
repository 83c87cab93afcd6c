/*
 * showGraduate stores the camp status and the share callback, optionally dismisses the manager's
 * other dialogs, then shows the dialog. onCreate reads those fields, so showGraduate must run
 * before the first show. The layout shows the forecast to one decimal, its signed change from the
 * initial forecast, the finish rate as a whole percent and the rank.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.databinding.CampGraduateDialogBinding;
import com.vallenix.android.training_camp.home.CampHomeStatus;

import java.util.Locale;

/**
 * The graduation (结营) result of a camp: forecast score with its change since joining, finish
 * rate and rank; the share button hands over to onOk.
 */
public class GraduateDialog extends BaseDialog {
    public CampHomeStatus status;
    public ResultFunction<Void, Boolean> onOk;

    public GraduateDialog(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null);
    }

    public void showGraduate(CampHomeStatus status, ResultFunction<Void, Boolean> onOk, boolean isCloseOthers) {
        this.status = status;
        this.onOk = onOk;
        if (isCloseOthers && dialogManager != null) {
            dialogManager.dismissAll();
        }
        show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CampGraduateDialogBinding binding = CampGraduateDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dismiss());
        // The empty listener consumes taps on the content, so only a tap outside it, on the root,
        // dismisses.
        binding.graduateContent.setOnClickListener(v -> {
        });
        binding.title.setText(status.getName());
        binding.score.setText(String.format(Locale.CHINA, "%.1f", status.getForecast()));
        float delta = status.getForecast() - status.getInitForecast();
        // The + flag always prints a sign, so a forecast of 62.5 from 60.0 shows +2.5.
        binding.scoreDelta.setText(String.format(Locale.CHINA, "%+.1f", delta));
        // Example: a finish rate of 0.876 becomes 87 by truncation and is shown with a percent
        // sign.
        binding.graduateResult.setText(String.format(Locale.CHINA, "完成率%d%%", (int) (status.getFinishRate() * 100f)));
        binding.graduateScoreResult.setText(String.format(Locale.CHINA, "第%d名", status.getFinishRank()));
        // The share button shows only when a callback was given.
        binding.share.setVisibility(onOk != null ? View.VISIBLE : View.GONE);
        binding.share.setOnClickListener(v -> {
            // The dialog closes before onOk runs, and the callback's Boolean result is ignored.
            dismiss();
            if (onOk != null) {
                onOk.apply(null);
            }
        });
    }
}
