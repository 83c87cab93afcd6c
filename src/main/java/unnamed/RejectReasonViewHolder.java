/*
 * Binds one reject reason to a list row: the row's selected and enabled states follow the reason,
 * and its title view shows the reason's title.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.reject.RejectReason;

public class RejectReasonViewHolder extends ViewHolder<RejectReason> {

    public RejectReasonViewHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void bindItem(@NonNull RejectReason rejectReason) {
        itemView.setSelected(rejectReason.isSelected());
        itemView.setEnabled(rejectReason.isEnable());

        // Looked up on every bind, so the layout given to the constructor must contain R.id.title.
        TextView title = itemView.findViewById(R.id.title);
        title.setText(rejectReason.getTitle());
    }
}
