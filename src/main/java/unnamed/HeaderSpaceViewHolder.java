/*
 * View holder whose item view is inflated from the header-space layout, with attachToRoot false so
 * that the RecyclerView attaches the view itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

public class HeaderSpaceViewHolder extends RecyclerView.ViewHolder {
    public HeaderSpaceViewHolder(ViewGroup ViewGroup) {
        super(LayoutInflater.from(ViewGroup.getContext()).inflate(R.layout.jpb_yard_part_header_space_view ,ViewGroup,false));

    }

}
