/*
 * Wires the e-book detail screen's views into the EBookDetailActivity fields and routes taps on
 * its buttons to the activity's handler methods. The constructor looks up each view by id inside
 * the source view, casts it where the field needs a concrete type, and installs debounced click
 * listeners. It keeps its own reference to every clicked view. unbind() uses those references to
 * clear the activity's view fields and detach every listener, and it may run only once per
 * binding.
 */
package com.vallenix.android.module.vip.ebook.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EBookDetailActivity_ViewBinding implements Unbinder {
    public EBookDetailActivity target;
    /**
     * Each view* field holds a view that received a click listener, so unbind can detach it later;
     * applyMember and buyNow are reachable only through these fields because the activity has no
     * field for them.
     */
    public View viewReadBtn;
    public View viewEmptyView;
    public View viewKnowMember;
    public View viewMemberReadFree;
    public View viewBackBtn;
    public View viewTitleBarStar;
    public View viewTitleBarShare;
    public View viewApplyMember;
    public View viewBuyNow;

    /**
     * Must run on the UI thread with the inflated layout as source; any id missing from that
     * layout makes the lookup throw, so the whole binding fails rather than leaving a field null.
     */
    @UiThread
    public EBookDetailActivity_ViewBinding(final EBookDetailActivity target, View source) {
        this.target = target;

        // Shared scratch variable, reused for each view that needs both a field and a click
        // listener.
        View view;
        // The description string names the field and only appears in the exception raised when the
        // id is absent or the view cannot be cast to the requested class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.readingVolume = Utils.findRequiredViewAsType(source, R.id.readingVolume, "field 'readingVolume'", TextView.class);
        target.readingVolumeDesc = Utils.findRequiredViewAsType(source, R.id.readingVolumeDesc, "field 'readingVolumeDesc'", TextView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", FbFlowLayout.class);
        target.contentIntroduction = Utils.findRequiredViewAsType(source, R.id.contentIntroduction, "field 'contentIntroduction'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        // Clickable views are fetched untyped first so one lookup serves both the cast field
        // assignment and the listener registration; the description mentions both the field and
        // the handler method.
        view = Utils.findRequiredView(source, R.id.readBtn, "field 'readBtn' and method 'onClickReadBtn'");
        target.readBtn = Utils.castView(view, R.id.readBtn, "field 'readBtn'", TextView.class);
        viewReadBtn = view;
        // The debouncing listener filters repeated taps arriving in quick succession, so a double
        // tap calls onClickReadBtn once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReadBtn();
            }
        });
        target.memberType = Utils.findRequiredViewAsType(source, R.id.memberType, "field 'memberType'", TextView.class);
        target.ebookCoverImg = Utils.findRequiredViewAsType(source, R.id.ebookCoverImg, "field 'ebookCoverImg'", ImageView.class);
        target.categoryImg = Utils.findRequiredViewAsType(source, R.id.categoryImg, "field 'categoryImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView' and method 'clickEmptyView'");
        // emptyView, bodyLayout, knowMember and similar fields are plain View, so no cast is done
        // and any view type with that id is accepted.
        target.emptyView = view;
        viewEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEmptyView();
            }
        });
        target.bodyLayout = Utils.findRequiredView(source, R.id.bodyLayout, "field 'bodyLayout'");
        view = Utils.findRequiredView(source, R.id.knowMember, "field 'knowMember' and method 'onClickKnowMember'");
        target.knowMember = view;
        viewKnowMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKnowMember();
            }
        });
        target.readFreeOrBuyOrApplyMember = Utils.findRequiredView(source, R.id.readFreeOrBuyOrApplyMember, "field 'readFreeOrBuyOrApplyMember'");
        view = Utils.findRequiredView(source, R.id.memberReadFree, "field 'memberReadFree' and method 'onClickMemberReadFree'");
        target.memberReadFree = view;
        viewMemberReadFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMemberReadFree();
            }
        });
        target.nonmemberPanel = Utils.findRequiredView(source, R.id.nonmemberPanel, "field 'nonmemberPanel'");
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'clickBackBtn'");
        target.backBtn = view;
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.titleBarStar, "field 'titleBarStar' and method 'clickTitleBarStar'");
        // Only the field gets the ImageView cast; the listener is attached to the same object
        // through the untyped reference.
        target.titleBarStar = Utils.castView(view, R.id.titleBarStar, "field 'titleBarStar'", ImageView.class);
        viewTitleBarStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleBarStar();
            }
        });
        view = Utils.findRequiredView(source, R.id.titleBarShare, "field 'titleBarShare' and method 'clickTitleBarShare'");
        target.titleBarShare = view;
        viewTitleBarShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleBarShare();
            }
        });
        target.commentScoreText = Utils.findRequiredViewAsType(source, R.id.comment_score_text, "field 'commentScoreText'", TextView.class);
        // RatingBar here is the app's own widget class from com.vallenix.android.ui, not the
        // platform one, so the layout must use that class for the cast to succeed.
        target.commentScoreBar = Utils.findRequiredViewAsType(source, R.id.comment_score_bar, "field 'commentScoreBar'", RatingBar.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
        // applyMember and buyNow are looked up only to attach click handlers; their descriptions
        // name just the method because no activity field receives them.
        view = Utils.findRequiredView(source, R.id.applyMember, "method 'onClickApplyMember'");
        viewApplyMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickApplyMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.buyNow, "method 'onClickBuyNow'");
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyNow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EBookDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched so the binding itself no longer references the
        // activity even if a later step fails.
        this.target = null;

        target.title = null;
        target.readingVolume = null;
        target.readingVolumeDesc = null;
        target.category = null;
        target.contentIntroduction = null;
        target.payPrice = null;
        target.price = null;
        target.readBtn = null;
        target.memberType = null;
        target.ebookCoverImg = null;
        target.categoryImg = null;
        target.emptyView = null;
        target.bodyLayout = null;
        target.knowMember = null;
        target.readFreeOrBuyOrApplyMember = null;
        target.memberReadFree = null;
        target.nonmemberPanel = null;
        target.backBtn = null;
        target.titleBarStar = null;
        target.titleBarShare = null;
        target.commentScoreText = null;
        target.commentScoreBar = null;
        target.commentNum = null;

        // Each anonymous listener captured the activity as target, so removing it from its view
        // drops that last link between the views and the activity.
        viewReadBtn.setOnClickListener(null);
        viewReadBtn = null;
        viewEmptyView.setOnClickListener(null);
        viewEmptyView = null;
        viewKnowMember.setOnClickListener(null);
        viewKnowMember = null;
        viewMemberReadFree.setOnClickListener(null);
        viewMemberReadFree = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewTitleBarStar.setOnClickListener(null);
        viewTitleBarStar = null;
        viewTitleBarShare.setOnClickListener(null);
        viewTitleBarShare = null;
        viewApplyMember.setOnClickListener(null);
        viewApplyMember = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
    }
}
