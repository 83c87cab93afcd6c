/*
 * Displays one downloadable material as a row with an icon, a name and a formatted size. bind
 * stores a MaterialData and a selection-mode flag, then refreshes every view. In selection mode
 * the icon is a checkbox that reflects the data's own checked state; otherwise it is an open icon.
 * setChecked writes to the bound MaterialData and redraws only the icon.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;

import unnamed.StorageSizeUtils;
import unnamed.DownloadItem;

public class DownloadMaterialItemView extends FbLinearLayout {

    @BindView(R.id.material_icon)
    public ImageView icon;

    @BindView(R.id.material_episode_name)
    public TextView episodeNameView;

    @BindView(R.id.material_size)
    public TextView sizeView;

    /**
     * Whether the row is in selection mode, not whether the item is selected; the selection lives
     * in MaterialData.checked.
     */
    public boolean checked;

    public MaterialData materialData;

    public DownloadMaterialItemView(Context context) {
        super(context);
    }

    public DownloadMaterialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadMaterialItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.adapter_material, this, true);
        ButterKnife.bind(this);

        // Starts with an empty MaterialData, so a setChecked call before the first bind has an
        // object to write to.
        materialData = new MaterialData();
    }

    public final void updateViews() {
        // Null data, which bind(null, ...) can pass in, leaves the views as they were.
        if (materialData == null) {
            return;
        }

        updateIcon();
        episodeNameView.setText(materialData.getName());
        sizeView.setText(StorageSizeUtils.formatSize(materialData.getSize()));
    }

    public void bind(MaterialData materialData, boolean checked) {
        // The object is kept by reference, so a later setChecked also changes the caller's
        // MaterialData.
        this.materialData = materialData;
        this.checked = checked;
        updateViews();
    }

    public final void updateIcon() {
        if (checked) {
            icon.setImageResource(materialData.checked ?
                                          R.drawable.checkbox_checked : R.drawable.checkbox_normal);
        } else {
            icon.setImageResource(R.drawable.material_open_big);
        }
    }

    public void setChecked(boolean checked) {
        materialData.setChecked(checked);
        updateIcon();
    }

    public static class MaterialData {

        public String name;
        public DownloadItem item;
        public boolean checked;

        public String getName() {
            return name;
        }

        /**
         * Reads the size from the wrapped DownloadItem, so item must be set before updateViews
         * runs.
         */
        public long getSize() {
            return item.size;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
