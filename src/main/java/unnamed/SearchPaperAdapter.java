/*
 * Lists paper search results in a load-more RecyclerView and opens a preview when a paper is
 * tapped. The route prefix, manual id and root keypoint id are fixed per adapter instance and go
 * into every navigation request.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.select.search.paper.SearchPaperItem;
import com.vallenix.android.module.prime_manual.select.search.paper.SearchPaperViewHolder;
import com.vallenix.android.ubb.UbbView;

public class SearchPaperAdapter extends LoadMoreListAdapter<SearchPaperItem, RecyclerView.ViewHolder> implements SearchPaperViewHolder.OnItemClickListener {

	public String prefix;
	public long manualId;
	public int rootKeypointId;

	public SearchPaperAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, String prefix, long manualId,
			int rootKeypointId) {
		super(loadMoreListener);
		this.prefix = prefix;
		this.manualId = manualId;
		this.rootKeypointId = rootKeypointId;
	}

	@Override
	public void onItemClick(Context context, SearchPaperItem item) {
		// With prefix "p" and manualId 7, the path is "/p/prime_manual/7/preview". The tapped
		// paper's id goes as contentId, together with questionType 2 and the root keypoint id.
		String format = String.format("/%s/prime_manual/%s/preview", this.prefix, this.manualId);

		Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath(format);
        routeRequestBuilder.addParameter("questionType", 2);
        routeRequestBuilder.addParameter("rootKeypointId", this.rootKeypointId);
        routeRequestBuilder.addParameter("contentId", item.getPaperId());
        router.navigate(context, routeRequestBuilder.build());
	}

	@Override
	public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
		SearchPaperViewHolder viewHolder;
		// Holders of other types, such as the superclass's own rows, are left unbound here.
		if (holder instanceof SearchPaperViewHolder) {
			// a leading header shifts item positions by one
			if (super.header != null) {
				position--;
			}
			SearchPaperItem item = getItem(position);
        	viewHolder = (SearchPaperViewHolder) holder;
        	viewHolder.bindItem(item);
		}
	}

	@Override
	public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
		// View type 1 is handed to the superclass; every other type becomes a paper row.
		if (viewType == 1) {
            return super.createItemView(parent, viewType);
        }
		// The row is inflated without attaching it to the parent, since RecyclerView attaches it
		// itself. The title view gets 2dp of line spacing converted to pixels, and the adapter is
		// passed in as the holder's click listener.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prime_manual_search_paper_list_item, parent, false);
		((UbbView) view.findViewById(R.id.paper_title_view)).setLineSpacing(DensityUtils2.dpToPx(2.0f));
		return new SearchPaperViewHolder(view, this, true);
	}
}
