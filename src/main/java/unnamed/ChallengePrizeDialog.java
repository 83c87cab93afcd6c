/*
 * Shows a list of challenge prizes in a dialog that animates in and out. onCreate inflates the
 * layout, sends taps on the outer container and on the close button to dismiss, and creates the
 * DialogPresenter that animates both containers. It then fills the RecyclerView through
 * PrizeAdapter and PrizeViewHolder. show starts the enter animation after the dialog appears.
 * dismiss plays the exit animation and only closes the dialog from its end callback, through
 * superDismiss.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.challege.data.ChallengePrize;

import java.util.List;

public class ChallengePrizeDialog extends BaseDialog {
    public final List<ChallengePrize> prizes;
    public DialogPresenter presenter;

    public ChallengePrizeDialog(@NonNull Context context, DialogManager dialogManager, List<ChallengePrize> prizes) {
        super(context, dialogManager, null);

        this.prizes = prizes;
    }

    @Override
    public void dismiss() {
        // Needs presenter, which onCreate creates. The actual dismissal waits until the exit
        // animation calls back.
        presenter.animateOut(this::superDismiss);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camp_challenge_prize);
        ViewGroup contentContainer = findViewById(R.id.container);
        // Tapping the outer container closes the dialog through the same animated dismiss as the
        // close button.
        contentContainer.setOnClickListener(v -> {
            dismiss();
        });
        View container = findViewById(R.id.content_container);

        // The close button is looked up inside the inner content container rather than the whole
        // dialog view.
        ViewHolderHelper helper = new ViewHolderHelper(container);
        helper.setOnClickListener(R.id.close, v -> {
            dismiss();
        });

        presenter = new DialogPresenter(contentContainer, container);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new PrizeAdapter(prizes));
    }

    @Override
    public void show() {
        super.show();

        // presenter is only created in onCreate, so this guard skips the enter animation if it
        // does not exist yet.
        if (presenter != null) {
            presenter.animateIn(null);
        }
    }

    /**
     * Calls Dialog.dismiss directly, bypassing the overridden dismiss, so the animation's callback
     * closes the dialog without starting another exit animation.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public static class PrizeAdapter extends RecyclerView.Adapter<PrizeViewHolder> {

        public final List<ChallengePrize> prizes;

        public PrizeAdapter(List<ChallengePrize> prizes) {
            this.prizes = prizes;
        }

        @Override
        public int getItemCount() {
            return prizes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PrizeViewHolder viewHolder, int i) {
            viewHolder.bind(prizes.get(i));
        }

        @NonNull
        @Override
        public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PrizeViewHolder(viewGroup);
        }
    }

    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        public PrizeViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_challenge_prize_item, parent, false));
        }

        public void bind(ChallengePrize prize) {
            ViewHolderHelper helper = new ViewHolderHelper(itemView);
            helper.setImageUrl(R.id.icon, prize.getPictureUrl());
            String title;
            // A count of 0 or 1 shows the bare name. Larger counts go through a format that takes
            // both the name and the count.
            if (prize.getCount() <= 1) {
                title = prize.getName();
            }else {
                title = String.format("", prize.getName(), prize.getCount());
            }
            helper.setText(R.id.title, title);
            helper.setText(R.id.desc, prize.getDescriptionMsg());
        }
    }


}
