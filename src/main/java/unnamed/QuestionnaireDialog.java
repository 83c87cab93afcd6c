/*
 * A dialog that shows a training camp questionnaire and reports whether it was submitted. The flow
 * runs in this order. show(activity, …) keeps the callback, creates the view model and observes
 * two values. When the questionnaire arrives, it shows the dialog and binds it. When a submit
 * result arrives, it dismisses the dialog and passes the result on. onCreate inflates the layout
 * and binds whatever questionnaire is already loaded. bind returns early until the binding exists,
 * so whichever of onCreate and the observer runs second does the binding that shows. The ticked
 * options live in selected, outside the adapter, so a rebuilt adapter shows the same ticks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.databinding.CampQuestionnaireDialogBinding;
import com.vallenix.android.module.training_camp.databinding.CampQuestionnaireOptionItemBinding;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.questionnaire.Questionnaire;
import com.vallenix.android.training_camp.home.questionnaire.QuestionnaireViewModel;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The questionnaire after a level: the user ticks the options that fit and submits; the result
 * (true when submitted) goes to the callback.
 */
public class QuestionnaireDialog extends BaseDialog {
    public QuestionnaireViewModel viewModel;
    public Consumer<Boolean> callback;
    public CampQuestionnaireDialogBinding binding;
    /**
     * A LinkedHashSet, so options are submitted in the order they were ticked and a repeat tick
     * adds nothing. Nothing in this class clears it, so ticks last as long as the dialog object
     * does.
     */
    public final Set<Questionnaire.Option> selected = new LinkedHashSet<>();

    public QuestionnaireDialog(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null);
    }

    public void show(FragmentActivity activity, String coursePrefix, CampExercise exercise, Consumer<Boolean> callback) {
        this.callback = callback;
        viewModel = QuestionnaireViewModel.create(activity, coursePrefix, exercise);
        // A null questionnaire is ignored, so the dialog is only shown once there is something to
        // bind.
        viewModel.getQuestionnaire().observe(activity, questionnaire -> {
            if (questionnaire == null) {
                return;
            }
            // On the first show, Dialog.show runs onCreate before bind below is reached. bind then
            // rebuilds the adapter, which does no harm.
            show();
            bind(questionnaire);
        });
        // Both observers are tied to the activity's lifecycle, not the dialog's, so they stay
        // active after the dialog is dismissed.
        viewModel.getSubmitResult().observe(activity, success -> {
            if (success == null) {
                return;
            }
            dismiss();
            // Read through this.callback, so a later show call replaces the callback that receives
            // the result.
            if (this.callback != null) {
                this.callback.accept(success);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CampQuestionnaireDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.options.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.submit.setOnClickListener(v -> {
            // Submitting with nothing ticked only shows a toast; nothing is sent.
            if (selected.isEmpty()) {
                ToastUtils.show("请至少选择一项");
                return;
            }
            viewModel.submitOptions(selected);
        });
        // Covers a questionnaire that loaded before the dialog was created, when the observer's
        // bind found no binding yet.
        Questionnaire questionnaire = viewModel.getQuestionnaire().getValue();
        if (questionnaire != null) {
            bind(questionnaire);
        }
    }

    public final void bind(Questionnaire questionnaire) {
        if (binding == null) {
            return;
        }
        binding.title.setText(questionnaire.getTitle());
        binding.options.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the inflated item root.
                return new RecyclerView.ViewHolder(CampQuestionnaireOptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Questionnaire.Option option = questionnaire.getQuestionnaireOptions().get(position);
                CampQuestionnaireOptionItemBinding item = CampQuestionnaireOptionItemBinding.bind(holder.itemView);
                // Cleared before setChecked, so a recycled row's old listener is not triggered and
                // does not add or remove the previous option.
                item.checkBox.setOnCheckedChangeListener(null);
                item.checkBox.setText(option.getContent());
                item.checkBox.setChecked(selected.contains(option));
                item.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        selected.add(option);
                    } else {
                        selected.remove(option);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null option list counts as zero rows, so onBindViewHolder, which reads the
                // list without a null check, is never called for it.
                return questionnaire.getQuestionnaireOptions() == null ? 0 : questionnaire.getQuestionnaireOptions().size();
            }
        });
    }
}
