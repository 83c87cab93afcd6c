/*
 * RecyclerView holder that inflates its item layout into the parent without attaching it, as
 * RecyclerView requires. It binds a ticket's id and prize name, and the one-argument bind is the
 * short form with no detail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.databinding.CampChallengeTicketItemBinding;
import com.vallenix.android.training_camp.challege.data.LuckyTicket;

/**
 * One winning lottery ticket: its number and the prize it won.
 */
public class LuckyTicketViewHolder extends RecyclerView.ViewHolder {
    public final CampChallengeTicketItemBinding binding;

    public LuckyTicketViewHolder(ViewGroup parent) {
        this(CampChallengeTicketItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public LuckyTicketViewHolder(CampChallengeTicketItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(LuckyTicket ticket) {
        bind(ticket, false);
    }

    /**
     * With showDetail the prize line also tells whether a delivery address was given.
     */
    public void bind(LuckyTicket ticket, boolean showDetail) {
        binding.ticketNum.setText(String.valueOf(ticket.ticketId));
        if (showDetail) {
            // The detail form appends one of two fixed labels in full-width parentheses, chosen by
            // haveAddress.
            binding.ticketDesc.setText(String.format("%s（%s）", ticket.prizeName, ticket.haveAddress ? "已填写收货地址" : "未填写收货地址"));
        } else {
            binding.ticketDesc.setText(ticket.prizeName);
        }
    }
}
