/*
 * RecyclerView adapter that lists services, each row showing an image loaded by Glide from the
 * service's URL and its name. setServices replaces the whole backing list and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {

    public List<SiteDetail.ServiceInfo> services;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setServices is
        // first called.
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        holder.bind(services.get(position));
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

    public void setServices(List<SiteDetail.ServiceInfo> services) {
        this.services = services;
        // Refreshes every row with no diffing, because the whole list reference is swapped.
        notifyDataSetChanged();
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView;

        public ServiceViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only for its layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.studyroom_site_service_item, parent, false));
            imageView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
        }

        public void bind(SiteDetail.ServiceInfo serviceInfo) {
            // Glide.with(itemView) ties the request to the row view's lifecycle, and loading into
            // the same ImageView replaces any earlier request when a holder is rebound.
            Glide.with(itemView).load(serviceInfo.getUrl()).into(imageView);
            nameView.setText(serviceInfo.getName());
        }
    }
}
