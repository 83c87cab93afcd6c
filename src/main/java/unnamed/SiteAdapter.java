/*
 * RecyclerView adapter that shows site names as text rows and highlights one selected position. A
 * tap on a row stores that row's layout position as selected, then tells the listener which site
 * was bound to the row. Sites come from setSites, which may be null and then shows no rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteViewHolder> {

    public List<SiteDetail> sites;
    public OnSiteClickListener listener;
    /**
     * Defaults to 0, so the first row shows as selected until a tap or setSelectedPosition changes
     * it.
     */
    public int selectedPosition;

    public SiteAdapter(OnSiteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sites == null ? 0 : sites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        // Selection is decided at bind time by comparing positions, so a change to
        // selectedPosition shows only on rows that are bound again.
        holder.bind(sites.get(position), position == selectedPosition);
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SiteViewHolder(parent, listener, this);
    }

    public static class SiteViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public SiteDetail site;

        public SiteViewHolder(@NonNull ViewGroup parent, OnSiteClickListener listener, SiteAdapter adapter) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.studyroom_my_site_item, parent, false));
            textView = (TextView) itemView;
            // The listener reads the site field at click time, so it reports whichever site this
            // recycled holder last bound.
            itemView.setOnClickListener(v -> {
                adapter.setSelectedPosition(getLayoutPosition());
                listener.onSiteClick(site);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(SiteDetail site, boolean isSelected) {
            this.site = site;
            textView.setText(site.getPlaceName());
            // Both branches set bold, color and selected state because holders are reused, and a
            // row left selected would otherwise keep its highlight.
            if (isSelected) {
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(0xff3c7cfc);
            } else {
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(0xff3c464f);
            }
            textView.setSelected(isSelected);
        }
    }

    /**
     * Returns this for chaining and does not notify the adapter of the change.
     */
    public SiteAdapter setSites(List<SiteDetail> sites) {
        this.sites = sites;
        return this;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnSiteClickListener {
        void onSiteClick(SiteDetail site);
    }
}
