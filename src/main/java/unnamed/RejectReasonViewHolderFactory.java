/*
 * Creates reject-reason view holders and passes the view type given at construction to each one,
 * so one factory instance serves one view type.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.question.reject.RejectReason;

public class RejectReasonViewHolderFactory implements ViewHolderFactory<RejectReason> {

    public int viewType;

    public RejectReasonViewHolderFactory(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public ViewHolder<RejectReason> createViewHolder(@NonNull ViewGroup parent) {
        return new RejectReasonViewHolder(parent, viewType);
    }
}
