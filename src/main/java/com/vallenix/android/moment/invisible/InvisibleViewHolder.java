/*
 * List row for a hidden item. bindInvisible picks a type label from the item's type code, formats
 * that label into the row's title text, and shows a feedback button only when the callbacks carry
 * a feedback consumer. The divider is shown or hidden from the caller's flag.
 */
package com.vallenix.android.moment.invisible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.InvisibleActions;

public class InvisibleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.feedback)
    public View feedback;
    @BindView(R.id.divider)
    public View divider;

    /**
     * Inflates the row against parent without attaching it, as RecyclerView expects, then binds
     * the fields to that item view.
     */
    public InvisibleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_invisible_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindInvisible(Invisible invisible, InvisibleActions callbacks, boolean hasDivider) {
        if (invisible == null) {
            return;
        }
        // The generic content label is the default; type 1 and type 3 replace it, and any other
        // code keeps it.
        String typeNameText = itemView.getContext().getString(R.string.moment_content);
        switch (invisible.type) {
            case 1:
                typeNameText = itemView.getContext().getString(R.string.moment_article);
                break;
            case 3:
                typeNameText = itemView.getContext().getString(R.string.moment_post);
                break;
        }
        // The chosen label is substituted into the format string taken from resources.
        String text = String.format(itemView.getContext().getString(R.string.moment_default_delete), typeNameText);

        title.setText(text);
        // With no consumer the button is hidden, so a recycled row never keeps a button from an
        // earlier bind; a click passes the bound item to the consumer.
        if (callbacks.feedbackConsumer != null) {
            feedback.setVisibility(View.VISIBLE);
            feedback.setOnClickListener(v -> {
                callbacks.feedbackConsumer.accept(invisible);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            feedback.setVisibility(View.GONE);
        }

        divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
    }
}
