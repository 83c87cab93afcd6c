/*
 * Wires a DiscoveryFragment to its inflated layout. The constructor looks up each view under
 * source and stores most of them into the fragment's fields. It attaches debounced click listeners
 * that all forward to the fragment's one onClick(View), so that method must tell the five
 * clickable views apart by the view it receives. The lookups run once, on the UI thread, after the
 * layout is inflated, since Butter Knife's required lookups fail when an id is absent. The views
 * that receive clicks are also kept in this binding's public fields.
 */
package com.vallenix.android.home.moment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    @UiThread
    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.stickyHeader = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'stickyHeader'", ConstraintLayout.class);
        View view;
        // notification_entry is both a fragment field and a click source. It is looked up once as
        // a plain View, cast for the field and kept here for the listener, and the description
        // string names both uses for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.notification_entry, "field 'notificationEntryView' and method 'onClick'");
        target.notificationEntryView = Utils.castView(view, R.id.notification_entry, "field 'notificationEntryView'", ImageView.class);
        this.notificationEntry = view;
        // Butter Knife's debouncing listener ignores further clicks on any view it guards until
        // the main thread resets it after the current click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.notificationCountView = Utils.findRequiredViewAsType(source, R.id.entry_notification_count, "field 'notificationCountView'", TextView.class);
        target.notificationGroup = Utils.findRequiredViewAsType(source, R.id.notification_group, "field 'notificationGroup'", Group.class);
        target.notificationFanView = Utils.findRequiredViewAsType(source, R.id.notification_fan, "field 'notificationFanView'", ImageView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.tabAvatarView = Utils.findRequiredViewAsType(source, R.id.tab_avatar, "field 'tabAvatarView'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        // createPostView is taken as a plain View with no type check, so any view class at
        // create_post is accepted.
        target.createPostView = Utils.findRequiredView(source, R.id.create_post, "field 'createPostView'");
        target.floatingAudioView = Utils.findRequiredViewAsType(source, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        // The next four views have no fragment field; they only route clicks to target.onClick,
        // which is why the description mentions just the method.
        this.avatarBgView = Utils.findRequiredView(source, R.id.avatar_bg, "method 'onClick'");
        this.avatarBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.tabAvatarBgView = Utils.findRequiredView(source, R.id.tab_avatar_bg, "method 'onClick'");
        this.tabAvatarBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.searchBtnView = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
        this.searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.tabSearchBtnView = Utils.findRequiredView(source, R.id.tab_search_btn, "method 'onClick'");
        this.tabSearchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }

    /**
     * Holds every view that received a click listener, the notification entry included, so they
     * stay reachable from this binding.
     */
    public View avatarBgView;
    public View notificationEntry;
    public View searchBtnView;
    public View tabAvatarBgView;
    public View tabSearchBtnView;
}
