/*
 * Shows challenge tickets in a dialog that animates in after showing and animates out before
 * closing. onCreate builds the view, a row adapter over the given list and the DialogPresenter,
 * which show and dismiss then use. A null list is shown as zero tickets.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.training_camp.databinding.CampChallengeTicketItemBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeTicketsBinding;
import com.vallenix.android.training_camp.challege.data.ChallengeTicket;

import java.util.List;

/**
 * The user's lottery tickets of a challenge: number, and how and when each was received.
 */
public class TicketListDialog extends BaseDialog {
    /**
     * Held as given and read at bind time, not copied; null counts as zero tickets.
     */
    public final List<ChallengeTicket> tickets;
    public CampChallengeTicketsBinding binding;
    public DialogPresenter presenter;

    public TicketListDialog(@NonNull Context context, DialogManager dialogManager, List<ChallengeTicket> tickets) {
        super(context, dialogManager, null);
        this.tickets = tickets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CampChallengeTicketsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.challengeTickets.setOnClickListener(v -> dismiss());
        // The empty listener makes the content clickable, so taps inside it don't fall through to
        // the dismissing outer view.
        binding.contentContainer.setOnClickListener(v -> {
        });
        binding.close.setOnClickListener(v -> dismiss());
        binding.count.setText(String.format("共%s张", tickets == null ? 0 : tickets.size()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(CampChallengeTicketItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ChallengeTicket ticket = tickets.get(position);
                CampChallengeTicketItemBinding item = CampChallengeTicketItemBinding.bind(holder.itemView);
                item.ticketNum.setText(String.valueOf(ticket.id));
                // The row shows the formatted receive time, a space, then the message, which is
                // empty when null.
                item.ticketDesc.setText(String.format("%s %s", TimeUtils2.formatDateTime(ticket.receiveTime), ticket.receiveMsg == null ? "" : ticket.receiveMsg));
            }

            @Override
            public int getItemCount() {
                return tickets == null ? 0 : tickets.size();
            }
        });
        presenter = new DialogPresenter(binding.challengeTickets, binding.contentContainer);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so presenter is set before the animation
        // starts.
        super.show();
        if (presenter != null) {
            presenter.animateIn(null);
        }
    }

    @Override
    public void dismiss() {
        // Before onCreate there is no presenter, so the dialog closes at once without animation.
        if (presenter == null) {
            super.dismiss();
            return;
        }
        // The base dismiss runs only once the out animation ends; calling this::dismiss here would
        // start the animation again.
        presenter.animateOut(this::superDismiss);
    }

    private void superDismiss() {
        super.dismiss();
    }
}
