/*
 * Shows a list of prime services in a RecyclerView, with one inflated item layout per service and
 * each row bound through ServiceViewHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.data.UserProceedPrimeService;

import java.util.List;

public class PrimeServiceAdapter extends RecyclerView.Adapter<ServiceViewHolder> {
    public List<UserProceedPrimeService.Service> services;

    public PrimeServiceAdapter(List<UserProceedPrimeService.Service> list) {
        this.services = list;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CollectionUtils sees the list as empty; otherwise each
        // service gets one row.
        return !CollectionUtils.isEmpty(this.services) ? this.services.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder serviceViewHolder, int position) {
        serviceViewHolder.bind(this.services.get(position));
    }

    @Override
    @NonNull
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        return new ServiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prime_entrance_my_service_item, viewGroup, false));
    }
}
