/*
 * Wraps a freshly inflated footer spacer layout in a ViewHolder; inflating with false leaves
 * attaching the view to RecyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

public class FooterSpaceViewHolder extends RecyclerView.ViewHolder {
    public FooterSpaceViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_yard_part_footer_space_view, parent, false));
    }
}
