/*
 * Binds a recite key point to its page: the title, the recite status badge and the ubb content
 * with clickable blanks. While the point is null, only the loading indicator is shown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.recite.R;
import com.vallenix.android.module.recite.keypoints.data.ReciteKeyPoint;
import com.vallenix.android.ubb.UbbView;

/**
 * Page of one recite key point; a null key point shows only the loading indicator.
 */
public class KeyPointViewHolder extends RecyclerView.ViewHolder {
    public ReciteKeyPoint keyPoint;

    public KeyPointViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds the key point's ubb afresh, with its blanks (type 42) as blank blocks, so the mode
     * applied after this starts from untouched blanks.
     */
    public void setKeyPoint(ReciteKeyPoint keyPoint) {
        this.keyPoint = keyPoint;
        // A new helper is made on every bind, over the same itemView.
        ViewHelper2 vh = new ViewHelper2(itemView);
        if (keyPoint == null) {
            vh.setVisible(R.id.loading, true);
            // Title, status and ubb keep whatever the previous bind left; only the loading view
            // changes.
            return;
        }
        vh.setVisible(R.id.loading, false);
        vh.setText(R.id.title, keyPoint.getTitle());
        PageViewHolder.applyReciteStatus(vh.getView(R.id.status), keyPoint.getReciteStatus());

        UbbView ubbView = vh.getView(R.id.ubb);
        // The click listener is built for this ubbView, so taps on blanks act on this page's view.
        ubbView.setUbb(PageViewHolder.parseWithBlanks(keyPoint.getContent()), PageViewHolder.createBlankClickListener(ubbView));
    }
}
