/*
 * Renders one customer service as a title plus a row of option views inflated fresh on every bind.
 * Each option view shows and toggles the option object's own selected flag. Selection lives in the
 * Customer.CustomerServiceOption models, not in the views, so the callback reads the new state
 * from the service it receives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.ke.databinding.KeSpecItemBinding;
import com.vallenix.android.ke.databinding.KeSpecSegmentBinding;

/**
 * One customer service of the spec dialog: its name and its options; a tap turns an option on or
 * off and hands the service to the callback.
 */
public class CustomerServiceViewHolder extends RecyclerView.ViewHolder {
    public final KeSpecSegmentBinding binding;

    public CustomerServiceViewHolder(ViewGroup parent) {
        this(KeSpecSegmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public CustomerServiceViewHolder(KeSpecSegmentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Customer.CustomerService service, ResultFunction<Customer.CustomerService, Void> onChanged) {
        binding.specTitle.setText(service.getName());
        // Clears option views left by an earlier bind; holders are recycled and would otherwise
        // stack the options of several services.
        binding.specItems.removeAllViews();
        // A service with no option list shows only its title.
        if (service.getServiceOptions() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (Customer.CustomerServiceOption option : service.getServiceOptions()) {
            KeSpecItemBinding itemBinding = KeSpecItemBinding.inflate(inflater, binding.specItems, false);
            itemBinding.getRoot().setText(option.getTitle());
            itemBinding.getRoot().setSelected(option.isSelected());
            itemBinding.getRoot().setOnClickListener(v -> {
                // Flips only the model flag; this view's selected state is not touched here and
                // changes only when a later bind redraws it.
                option.setSelected(!option.isSelected());
                onChanged.apply(service);
            });
            binding.specItems.addView(itemBinding.getRoot());
        }
    }
}
