/*
 * Renders a static divider row in a multi-type list. Divide is an empty marker item, and the
 * binder inflates the divider layout for each new holder and then has nothing to bind.
 */
package com.vallenix.android.home.setting.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.setting.R;

import com.drakeet.multitype.ItemViewBinder;

public class ProfileDivideViewBinder extends ItemViewBinder<ProfileDivideViewBinder.Divide, ProfileDivideViewBinder.DivideViewHolder> {

    @NonNull
    @Override
    public DivideViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DivideViewHolder(inflater.inflate(R.layout.profile_me_item_divide, parent, false));
    }

    /**
     * Nothing to update: every Divide looks the same, so the inflated layout is shown as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull DivideViewHolder holder, @NonNull Divide data) {

    }


    public static class DivideViewHolder extends RecyclerView.ViewHolder {

        public DivideViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no fields; the list tells divider rows apart by this type alone.
     */
    public static final class Divide extends BaseData {
    }
}
