/*
 * A dialog whose RecyclerView shows one centred, 48dp text row per challenge in data, with the
 * current index marked as selected. Tapping a row dismisses the dialog and then passes the row's
 * position to onSelected. Tapping the outer challengeSwitch view only dismisses. The anonymous
 * adapter reads data directly, so rows reflect the list as it is when they are bound.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.databinding.CampChallengeSwitchBinding;
import com.vallenix.android.training_camp.challege.data.ChallengeData;

/**
 * Lists the challenges of a camp; picking one hands its index to the callback and closes the
 * dialog.
 */
public class ChallengeSwitchDialog extends BaseDialog {
    public final ChallengeData data;
    public final Consumer<Integer> onSelected;
    public CampChallengeSwitchBinding binding;

    public ChallengeSwitchDialog(@NonNull Context context, DialogManager dialogManager, ChallengeData data, Consumer<Integer> onSelected) {
        super(context, dialogManager, null);
        this.data = data;
        this.onSelected = onSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CampChallengeSwitchBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Closing this way makes no selection, so onSelected is not called.
        binding.challengeSwitch.setOnClickListener(v -> dismiss());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // Rows are full width and fixed at 48dp high. RecyclerView.LayoutParams are used
                // because the parent is the RecyclerView.
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(48)));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView;
                textView.setText(data.challenges.get(position).name);
                // Only the row whose position equals getCurrentSelectedIndex is selected. For
                // example, with index 2 only the third row is.
                textView.setSelected(position == data.getCurrentSelectedIndex());
                textView.setOnClickListener(v -> {
                    // The dialog is dismissed before the callback runs. The position captured at
                    // bind time is the value passed.
                    dismiss();
                    onSelected.accept(position);
                });
            }

            @Override
            public int getItemCount() {
                // A null list counts as empty. Since rows are bound only for positions below this
                // count, onBindViewHolder never reads a null list.
                return data.challenges == null ? 0 : data.challenges.size();
            }
        });
    }
}
