/*
 * A dialog that inflates the rule layout and shows ruleMsg as ubb text. Both show and dismiss go
 * through a DialogPresenter, so the content panel animates in and out. A tap on the outer view or
 * on the close button dismisses, while taps on the content container are swallowed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.databinding.CampChallengeRuleBinding;

/**
 * Shows the rules of a camp challenge (ubb text).
 */
public class ChallengeRuleDialog extends BaseDialog {
    public final String ruleMsg;
    public CampChallengeRuleBinding binding;
    public DialogPresenter presenter;

    public ChallengeRuleDialog(@NonNull Context context, DialogManager dialogManager, String ruleMsg) {
        super(context, dialogManager, null);
        this.ruleMsg = ruleMsg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CampChallengeRuleBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.challengeRule.setOnClickListener(v -> dismiss());
        // The empty listener consumes taps on the content so they do not fall through to
        // challengeRule, which would close the dialog.
        binding.contentContainer.setOnClickListener(v -> {
        });
        binding.close.setOnClickListener(v -> dismiss());
        binding.rule.setUbb(ruleMsg);
        // The presenter exists only after onCreate. Until then, show and dismiss behave like a
        // plain dialog.
        presenter = new DialogPresenter(binding.challengeRule, binding.contentContainer);
    }

    @Override
    public void show() {
        super.show();
        if (presenter != null) {
            presenter.animateIn(null);
        }
    }

    @Override
    public void dismiss() {
        if (presenter == null) {
            super.dismiss();
            return;
        }
        // The real dismiss runs only once the out animation has finished.
        presenter.animateOut(this::superDismiss);
    }

    /**
     * Calls the base dismiss directly. Going through this class's dismiss would start the out
     * animation again.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
