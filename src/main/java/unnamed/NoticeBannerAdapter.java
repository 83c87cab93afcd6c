/*
 * Shows notice strings in a banner, one single-line TextView per page, and opens the notices page
 * for the adapter's notice location when any page is clicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.article_training.home.data.ArticleTrainingDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NoticeBannerAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    public final ArticleTrainingDetail.NoticeLocation noticeLocation;

    public NoticeBannerAdapter(ArticleTrainingDetail.NoticeLocation noticeLocation, List<String> datas) {
        super(datas);
        this.noticeLocation = noticeLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // TextView is styled in onBindView rather than here.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        TextView tv = (TextView) holder.itemView;
        // Styling is reapplied on every bind, and text longer than the width is cut with a
        // trailing ellipsis.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tv.setText(data);
        tv.setTextSize(13);
        tv.setTextColor(0xFF8A9095);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setOnClickListener(v -> {
            // Every page routes to the same path with the same location and locationId, whatever
            // its text.
            Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                    .path("/articleTraining/notices")
                    .param("location", this.noticeLocation.getLocation())
                    .param("locationId", this.noticeLocation.getLocationId())
                    .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
