/*
 * Assigns the six row view fields of a PhraseListItemViewHolder from the given root view. Every
 * lookup is required and typed, so the item layout must contain each id with a matching view
 * class, or construction throws with the field's name. Title, content and edit are read as
 * TextView, and delete and send as ImageView.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class PhraseListItemViewHolder_ViewBinding
implements Unbinder {
    @UiThread
    public PhraseListItemViewHolder_ViewBinding(PhraseListItemViewHolder phraseListItemViewHolder, View view) {
        phraseListItemViewHolder.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        phraseListItemViewHolder.contentView = Utils.findRequiredViewAsType(view, R.id.content, "field 'contentView'", TextView.class);
        phraseListItemViewHolder.timeView = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeView'", TextView.class);
        phraseListItemViewHolder.editView = Utils.findRequiredViewAsType(view, R.id.edit, "field 'editView'", TextView.class);
        phraseListItemViewHolder.deleteView = Utils.findRequiredViewAsType(view, R.id.delete, "field 'deleteView'", ImageView.class);
        phraseListItemViewHolder.sendView = Utils.findRequiredViewAsType(view, R.id.send, "field 'sendView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
