/*
 * Finds the three views once in the constructor. On each bind it fills them from one service and
 * replaces the row's click listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.data.UserProceedPrimeService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * A row of the user's prime services: icon, title and subtitle; a tap opens the service.
 */
public class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subTitle;
    public final ImageView icon;

    public ServiceViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        subTitle = itemView.findViewById(R.id.subtitle);
        icon = itemView.findViewById(R.id.icon);
    }

    public void bind(UserProceedPrimeService.Service service) {
        title.setText(service.getTitle());
        subTitle.setText(service.getSubTitle());
        // Glide.with(icon) ties the image request to the view, so on a reused row this load
        // replaces the earlier one.
        Glide.with(icon).load(service.getServiceIconUrl()).into(icon);
        itemView.setOnClickListener(v -> {
            // The jump url goes to WebRouter with the source tag "jpfwstudy", and then the click
            // is reported to the analytics SDK.
            WebRouter.openRoute(v.getContext(), service.getJumpUrl(), "jpfwstudy");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
