/*
 * Lists the themes of a ReservationDetail as numbered rows. Each row shows its 1-based position,
 * the theme's styled label from getShowContent (cached on the Theme after the first build when it
 * has levels), and the subject title when there is one. setThemes replaces the array and redraws
 * every row.
 */
package com.vallenix.android.module.jingpinban.reservation.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.reservation.data.ReservationDetail;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public ReservationDetail.Theme[] themes;

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // The adapter position is passed along so that the row number follows list order rather
        // than any field of the theme.
        holder.bind(themes[position], position);
    }

    @Override
    public int getItemCount() {
        return themes == null ? 0 : themes.length;
    }

    public void setThemes(ReservationDetail.Theme[] themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order)
        public TextView order;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.type)
        public TextView type;

        public ProductViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_reservation_product_item,
                    parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(ReservationDetail.Theme theme, int position) {
            // A null theme leaves the recycled row's old texts in place.
            if (theme == null) {
                return;
            }
            // Numbering starts at 1, so position 0 shows "1".
            order.setText(String.valueOf(position + 1));
            content.setText(theme.getShowContent());
            // Without a subject the type view is cleared so a recycled row shows no old text.
            if (theme.getSubject() != null) {
                type.setText(theme.getSubject().title);
            } else {
                type.setText("");
            }
        }
    }
}
