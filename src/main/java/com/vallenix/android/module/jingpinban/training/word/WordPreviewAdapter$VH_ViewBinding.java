/*
 * Looks up the section title TextView and the section content UbbView in an inflated row and
 * stores them in a WordPreviewAdapter.VH. unbind does nothing, so the holder keeps both
 * references.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class WordPreviewAdapter$VH_ViewBinding implements Unbinder {
    @UiThread
    public WordPreviewAdapter$VH_ViewBinding(WordPreviewAdapter.VH vh, View view) {
        // findRequiredViewAsType fails, naming the quoted field, when the ID is missing or the
        // view has another type.
        vh.sectionTitle = Utils.findRequiredViewAsType(view, R.id.section_head_title, "field 'sectionTitle'", TextView.class);
        vh.sectionContent = Utils.findRequiredViewAsType(view, R.id.section_content, "field 'sectionContent'", UbbView.class);
    }

    @Override
    public void unbind() {

    }
}
