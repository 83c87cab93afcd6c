package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;

/**
 * One row of the download selection: a check box, the episode title and its size. Episodes already
 * queued or downloaded cannot be selected.
 */
public class EpisodeSelectItemView extends LinearLayout {

    public interface OnSelectListener {
        void onSelectChanged(int position, boolean selected);
    }

    /**
     * An episode in the selection list. Status 0 can be selected, 1 has just been queued, 2 has a
     * download task already.
     */
    public static class Item {
        public final Episode episode;
        public boolean selected;
        public int status;

        public Item(Episode episode) {
            this.episode = episode;
        }

        public Episode getEpisode() {
            return episode;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            if (status != 0) {
                selected = false;
            }
        }
    }

    public final CheckBox checkBox;
    public final TextView titleView;
    public final TextView sizeView;

    public EpisodeSelectItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sizeView = new TextView(context);
        addView(sizeView);
    }

    public void bind(final Item item, final int position, final OnSelectListener listener) {
        Episode episode = item.getEpisode();
        titleView.setText(episode.getTitle());
        sizeView.setText(episode.getOfflineSizeBytes() > 0 ? DurationFormatter.format(episode.getOfflineSizeBytes()) : "");
        boolean selectable = item.getStatus() == 0;
        checkBox.setEnabled(selectable);
        checkBox.setChecked(selectable ? item.isSelected() : true);
        setEnabled(selectable);
        setOnClickListener(selectable ? v -> {
            item.setSelected(!item.isSelected());
            checkBox.setChecked(item.isSelected());
            if (listener != null) {
                listener.onSelectChanged(position, item.isSelected());
            }
        } : null);
    }
}
