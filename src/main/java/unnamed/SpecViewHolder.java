/*
 * Row of a spec selection list. The constructor inflates the segment layout. Each time bind is
 * called, it fills the title, rebuilds one option view per SpecItem, and wires taps to single
 * selection and the callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.databinding.KeSpecItemBinding;
import com.vallenix.android.ke.databinding.KeSpecSegmentBinding;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;

/**
 * One spec of the spec dialog: its title and its options, of which one is selected; a tap selects
 * that option and hands the spec to the callback.
 */
public class SpecViewHolder extends RecyclerView.ViewHolder {
    public final KeSpecSegmentBinding binding;

    public SpecViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        this(KeSpecSegmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public SpecViewHolder(KeSpecSegmentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Spec spec, ResultFunction<Spec, Void> onSelected) {
        binding.specTitle.setText(spec.getLabelTitle());
        // Old option views are dropped first, since a recycled holder still has the previous
        // spec's options. A spec with null items shows only its title.
        binding.specItems.removeAllViews();
        if (spec.getSpecItems() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (SpecItem item : spec.getSpecItems()) {
            KeSpecItemBinding itemBinding = KeSpecItemBinding.inflate(inflater, binding.specItems, false);
            itemBinding.getRoot().setText(item.getName());
            itemBinding.getRoot().setSelected(item.isSelected());
            itemBinding.getRoot().setOnClickListener(v -> {
                for (SpecItem other : spec.getSpecItems()) {
                    // An identity check makes exactly the tapped item selected and all others not.
                    // The views' selected state is set only in bind, so the change shows on screen
                    // once the spec is bound again.
                    other.selected = other == item;
                }
                onSelected.apply(spec);
            });
            binding.specItems.addView(itemBinding.getRoot());
        }
    }
}
