/*
 * Adapter with exactly two pages, each a vertical card list fed by its own PurchaseCardAdapter.
 * The outer list's index is the page position, and setCardLists swaps in all lists and rebinds
 * every page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.databinding.StudyroomMyCardListBinding;
import com.vallenix.android.module.studyroom.home.data.GoodsData;
import com.vallenix.android.module.studyroom.my.PurchaseCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the user's cards: page 0 the times cards, page 1 the period cards, each a card list.
 */
public class MyCardAdapter extends RecyclerView.Adapter<MyCardAdapter.CardListViewHolder> {
    public List<List<? extends GoodsData>> cardLists = new ArrayList<>();

    public MyCardAdapter() {
    }

    public void setCardLists(List<List<? extends GoodsData>> cardLists) {
        // Null becomes an empty list, so binding never reads null and both pages show empty.
        this.cardLists = cardLists != null ? cardLists : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages whatever the data size; pages without a list are handled in binding.
        return 2;
    }

    @NonNull
    @Override
    public CardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardListViewHolder(StudyroomMyCardListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardListViewHolder holder, int position) {
        // A page with no list, for example page 1 when only one list was given, gets null goods.
        holder.adapter.setGoodsList(position < cardLists.size() ? cardLists.get(position) : null);
    }

    public static class CardListViewHolder extends RecyclerView.ViewHolder {
        public final PurchaseCardAdapter adapter;

        public CardListViewHolder(StudyroomMyCardListBinding binding) {
            super(binding.getRoot());
            // The user's own cards are shown only; a click buys nothing here.
            adapter = new PurchaseCardAdapter(goods -> {
            });
            // The binding's root is itself the RecyclerView, so it gets its layout manager and
            // inner adapter once per holder; later binds only swap the goods.
            binding.getRoot().setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.getRoot().setAdapter(adapter);
        }
    }
}
