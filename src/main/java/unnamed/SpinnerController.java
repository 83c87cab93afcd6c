/*
 * Adds a hidden drop-down list below an anchor view inside a ConstraintLayout and shows items
 * through a SpinnerItemAdapter. The constructor inflates the container and constrains it between
 * the anchor's bottom and the parent's bottom and sides. It also attaches a vertical RecyclerView.
 * Callers then use setItems to fill the list and setContainerVisibility to show or hide it. A
 * click on the container itself hides it. Any hide through setContainerVisibility notifies the
 * listener's onDismiss.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.notification_center.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SpinnerController<D extends SpinnerItem> {

    public SpinnerListener<D> listener;
    // onclick 监听的view
    public View spinnerContainer = null;
    public SpinnerItemAdapter<D> adapter = null;

    public SpinnerController(@NonNull ConstraintLayout rootLayout,
                             @NonNull View anchorView,
                             @NonNull SpinnerListener<D> listener){
        this.listener = listener;
        spinnerContainer = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.nc_spinner_container, rootLayout, false);
        ConstraintSet builder = new ConstraintSet();
        builder.clone(rootLayout);
        builder.connect(spinnerContainer.getId(), ConstraintSet.TOP, anchorView.getId(), ConstraintSet.BOTTOM);
        // 不融合底部，可以点击dismiss 列表
        builder.connect(spinnerContainer.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        builder.connect(spinnerContainer.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        builder.connect(spinnerContainer.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        // Starts hidden, so the list only appears once a caller passes View.VISIBLE to
        // setContainerVisibility.
        spinnerContainer.setVisibility(View.GONE);
        rootLayout.addView(spinnerContainer, spinnerContainer.getLayoutParams());
        // applyTo runs after addView so that the connections made above find the container among
        // the layout's children.
        builder.applyTo(rootLayout);

        RecyclerView recyclerView = spinnerContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootLayout.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SpinnerItemAdapter<>(listener);
        recyclerView.setAdapter(adapter);

        spinnerContainer.setOnClickListener(v -> {
            setContainerVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setItems(List<D> data){
        adapter.setItems(data);
    }

    public void setContainerVisibility(int visibility){
        spinnerContainer.setVisibility(visibility);
        // GONE and INVISIBLE both count as dismissal, so onDismiss fires on every hide call, even
        // when the container was already hidden, while VISIBLE notifies nothing.
        if(listener != null && (visibility == View.GONE || visibility == View.INVISIBLE)){
            listener.onDismiss();
        }
    }

    public interface SpinnerListener<D>{
        void onItemSelected(D d);
        void onDismiss();
    }
}
