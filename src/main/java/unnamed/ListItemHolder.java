/*
 * Base RecyclerView holder whose subclasses clear their state in reset. bindItem binds a
 * MuPdfUtils.PdfDocument, given its position and a count.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemHolder extends RecyclerView.ViewHolder {

    public ListItemHolder(@NonNull View itemView) {

        super(itemView);
    }

    public abstract void reset();

    public abstract void bindItem(int position, int count, MuPdfUtils.PdfDocument pageItem);
}
