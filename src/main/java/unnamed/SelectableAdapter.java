package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择功能实现方式：
 * <p>
 * 1. 数据加载完成后：{@link #setItems(List)}
 * 2. 选择触发回调：{@link #onBindViewHolder(ViewHolder, int)} {@link #applySelection(SelectableItem)}
 */
public class SelectableAdapter<T extends SelectableItem> extends RecyclerView.Adapter<ViewHolder<T>> {

    public final boolean exclusive;
    public final boolean selectable;
    public List<T> items;
    public ViewHolderFactory<T> selectionCallback;
    public final SelectableGroup.SelectionCallback<T> selectionListener;

    /**
     * Constructor of {@code SelectableAdapter}
     * <hr/>
     *
     * @param selectionListener Listener for selection result.
     * @param exclusive         {@code true}: selecting a non-exclusive item only clears the exclusive items, so several non-exclusive items may be selected;{@code false}: only one item could be selected.
     * @param selectable        {@code true}: available; {@code false}: can't be selected.
     * @param viewHolderFactory View holder factory for creating new view holders.
     */
    public SelectableAdapter(SelectableGroup.SelectionCallback<T> selectionListener, boolean exclusive, boolean selectable, ViewHolderFactory<T> viewHolderFactory) {
        this.selectionListener = selectionListener;
        this.exclusive = exclusive;
        this.selectable = selectable;
        this.selectionCallback = viewHolderFactory;
    }

    @Override
    public int getItemCount() {
        // Guarded so the adapter can be attached before setItems supplies a list.
        return CollectionUtils2.isNotEmpty(items) ? items.size() : 0;
    }

    public void clearSelection() {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for (T item : items) {
            item.setSelected(false);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder,
                                 int position) {
        holder.bindSelection(items.get(position), selectable, new ViewHolder.SelectListener<T>() {

            @Override
            public boolean canSelect(T item) {
                // With no selection listener, no item can be selected.
                return null != selectionListener && selectionListener.canSelect(item);
            }

            @Override
            public void onSelected(T item) {
                // Selection is normalised first, so the list passed to the listener already
                // follows the exclusivity rules.
                applySelection(item);

                if (null != selectionListener) {
                    // Collected in items order, not in the order the items were selected.
                    List<T> selectedItems = new ArrayList<>();
                    for (T it : items) {
                        if (it.isSelected()) {
                            selectedItems.add(it);
                        }
                    }
                    selectionListener.onSelected(item, selectedItems);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return selectionCallback.createViewHolder(parent);
    }

    public final void applySelection(T selected) {
        // Deselecting an item changes nothing else and skips notifyDataSetChanged.
        if (!selected.isSelected()) {
            return;
        }

        // In exclusive mode a regular item clears only exclusive items. An exclusive item, or any
        // item when exclusive is false, leaves just itself selected. Matching uses equals, so
        // items equal to the selected one also stay selected.
        if (exclusive && !selected.isExclusive()) {
            for (T item : items) {
                // 互斥项取消选中
                if (item.isExclusive()) {
                    item.setSelected(false);
                }
            }
        } else {
            for (T item : items) {
                // 仅选中当前项
                item.setSelected(item.equals(selected));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 更新选择列表
     *
     * @param items 最新备选列表
     */
    public void setItems(@NonNull List<T> items) {
        // Kept by reference; later changes to the caller's list show up here without notification.
        this.items = items;
        notifyDataSetChanged();
    }
}
