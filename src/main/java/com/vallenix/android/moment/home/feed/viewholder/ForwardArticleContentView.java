/*
 * Article content view used inside forwarded cards; it keeps all of its parent's behavior and
 * changes only the background resource used behind audio items.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

public class ForwardArticleContentView extends ArticleContentView {

    public ForwardArticleContentView(Context context) {
        this(context, null);
    }

    public ForwardArticleContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardArticleContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overriding this hook swaps the audio background to the white drawable, which is the only way
     * this class differs from its parent.
     */
    @Override
    public int getAudioBackgroundRes() {
        return R.drawable.moment_item_audio_white_bg;
    }
}
