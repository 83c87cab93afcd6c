/*
 * Shows papers as titled rows in a load-more list. Tapping a row opens a preview route built from
 * the adapter's course prefix and manual id, passing the paper id as the content id. The route and
 * click tracking run inside the click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.select.paper.list.PaperPage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PaperListAdapter extends LoadMoreAdapter<PaperPage.Paper, RecyclerView.ViewHolder> {
    /**
     * Read through the outer instance when a row is clicked, so changing this or manualId affects
     * later clicks on rows that are already bound.
     */
    public String coursePrefix;
    public long manualId;

    public PaperListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, String coursePrefix, long manualId) {
        super(loadMoreListener);
        this.coursePrefix = coursePrefix;
        this.manualId = manualId;
    }

    @Override
    public void bindItemView(@NonNull final RecyclerView.ViewHolder holder, int i) {
        final PaperPage.Paper item = getItem(i);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getContent());
        // The listener is replaced on every bind, so a recycled holder opens the paper of the item
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router router = Router.getInstance();
                Context context = holder.itemView.getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // For course prefix "abc" and manual id 7 the path is
                // "/abc/prime_manual/7/preview".
                builder.setPath(String.format("/%s/prime_manual/%s/preview", PaperListAdapter.this.coursePrefix, PaperListAdapter.this.manualId));
                builder.addParam("questionType", 2);
                builder.addParam("contentId", item.getPaperId());
                router.open(context, builder.build());
                // Runs after the route is opened, so a failure while opening skips the tracking
                // call.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup viewGroup, int i) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prime_manual_paper_list_item, viewGroup, false)) {
        };
    }
}
