/*
 * Holds the views of one phrase row and wires its three buttons to the screen's actions. The
 * constructor inflates the row and binds the fields. bind then fills in the title, the content and
 * the formatted update time. It also sets click listeners that pass the bound phrase to an
 * ItemActionListener.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ChatTimeFormatUtils;

public class PhraseListItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.content)
    public TextView contentView;
    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.edit)
    public TextView editView;
    @BindView(R.id.delete)
    public ImageView deleteView;
    @BindView(R.id.send)
    public ImageView sendView;

    public PhraseListItemViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, since RecyclerView adds the row to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_phrase_list_item, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    public void bind(@NonNull final Phrase phrase, final ItemActionListener actionListener) {
        titleView.setText(phrase.getTitle());
        contentView.setText(phrase.getContent());
        timeView.setText(ChatTimeFormatUtils.formatDateTime(phrase.getUpdatedTime()));
        // Listeners are replaced on every bind, so a recycled holder always acts on the phrase it
        // currently shows. A null listener is tolerated: the click is still tracked but does
        // nothing else.
        editView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onEdit(phrase);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDelete(phrase);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sendView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSend(phrase);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Implemented by the list screen; each method receives the phrase of the clicked row.
     */
    public static interface ItemActionListener {
        public void onDelete(Phrase phrase);

        public void onSend(Phrase phrase);

        public void onEdit(Phrase phrase);
    }
}
