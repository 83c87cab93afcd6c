/*
 * Provides helpers for RecyclerView adapters: a placeholder holder around a blank View, and
 * inflation of a row layout that leaves attaching to RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolderFactory {

    public static RecyclerView.ViewHolder createViewHolder(Context context) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps a blank View.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    public static View inflateView(ViewGroup parent, int layoutRes) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false. The parent only supplies layout params, and RecyclerView attaches
        // the view.
        return layoutInflater.inflate(layoutRes, parent, false);
    }

}
