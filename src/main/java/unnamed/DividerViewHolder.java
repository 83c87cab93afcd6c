/*
 * RecyclerView holder whose item view is the thin divider layout, inflated against the parent
 * without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

public class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_divider_thin, parent, false));
    }
}
