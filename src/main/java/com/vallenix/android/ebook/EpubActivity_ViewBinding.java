/*
 * Binds EpubActivity's view fields from a source view and clears them again. The constructor looks
 * up each id with ButterKnife's required-view helpers. A missing view, or one of the wrong type,
 * throws, naming the field in the message. unbind nulls every bound field and the stored target,
 * so a second call throws.
 */
package com.vallenix.android.ebook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.epub.EpubView;

import butterknife.internal.Utils;

public class EpubActivity_ViewBinding implements Unbinder {
    public EpubActivity target;

    @UiThread
    public EpubActivity_ViewBinding(EpubActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
        target.epubTitleView = Utils.findRequiredViewAsType(source, R.id.epub_title, "field 'epubTitleView'", TextView.class);
        target.pageNumView = Utils.findRequiredViewAsType(source, R.id.epub_page_num, "field 'pageNumView'", TextView.class);
        target.epubView = Utils.findRequiredViewAsType(source, R.id.epub_view, "field 'epubView'", EpubView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", Group.class);
        // Fields declared as plain View are looked up without a type cast.
        target.backView = Utils.findRequiredView(source, R.id.back, "field 'backView'");
        target.bookMarkView = Utils.findRequiredViewAsType(source, R.id.book_mark, "field 'bookMarkView'", ImageView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
        target.barChapter = Utils.findRequiredView(source, R.id.bottom_bar_chapter, "field 'barChapter'");
        target.barProgress = Utils.findRequiredView(source, R.id.bottom_bar_progress, "field 'barProgress'");
        target.barBrightness = Utils.findRequiredView(source, R.id.bottom_bar_brightness, "field 'barBrightness'");
        target.barFont = Utils.findRequiredView(source, R.id.bottom_bar_font, "field 'barFont'");
        target.funcContainer = Utils.findRequiredViewAsType(source, R.id.func_container, "field 'funcContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EpubActivity target = this.target;
        // The target is cleared before the fields, so it works as the flag that unbinding already
        // happened.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set back to null, matching the constructor's assignments one to one.
        target.rootView = null;
        target.epubTitleView = null;
        target.pageNumView = null;
        target.epubView = null;
        target.topBar = null;
        target.backView = null;
        target.bookMarkView = null;
        target.bottomBar = null;
        target.barChapter = null;
        target.barProgress = null;
        target.barBrightness = null;
        target.barFont = null;
        target.funcContainer = null;
    }
}
