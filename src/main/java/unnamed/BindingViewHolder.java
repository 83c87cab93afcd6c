/*
 * Wraps a view binding in a RecyclerView holder so item code reaches its views through the typed
 * binding. The item view is always the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    /**
     * 根据 binding 的 class 创建 B 的实例
     */
    public BindingViewHolder(@NonNull ViewGroup parent, @NonNull Class<B> bindingClass) {
        // The parent supplies the context for the LayoutInflater. RecyclerView adds item views
        // itself, so the view is not attached here.
        this(ViewBindingUtils.inflate(
                bindingClass, LayoutInflater.from(parent.getContext()), parent, false
        ));
    }

    public BindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
