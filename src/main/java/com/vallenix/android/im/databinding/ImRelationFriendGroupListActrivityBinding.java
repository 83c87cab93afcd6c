/*
 * Wraps the views of the im_relation_friend_group_list_actrivity layout, rooted in a
 * ConstraintLayout, in one object with a final field per view. The inflate overloads create the
 * layout and pass its root to bind. bind finds seven required ids in turn and casts six of them to
 * their widget types. The view under notification_disabled_tip is instead handed to
 * ImRelationNotificationDisabledTipBinding.bind, so that included layout's own views are checked
 * too, and the field holds a nested binding rather than a view. A missing id, outer or nested,
 * ends binding with a NullPointerException naming the resource.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.relation.common.NoDragViewPager;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ImRelationFriendGroupListActrivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView; // 根视图
    @NonNull
    public final FrameLayout multiForwardArea;
    @NonNull
    public final TextView multiSelectConfirm;
    /**
     * Holds a whole binding, so its views are reached as notificationDisabledTip.icon and the
     * like, and notificationDisabledTip.getRoot() is the view found under
     * notification_disabled_tip.
     */
    @NonNull
    public final ImRelationNotificationDisabledTipBinding notificationDisabledTip;
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final NoDragViewPager viewPager;

    // 子布局的 Binding 作参数传入并保存
    public ImRelationFriendGroupListActrivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout multiForwardArea,
            @NonNull TextView multiSelectConfirm,
            @NonNull ImRelationNotificationDisabledTipBinding notificationDisabledTipBinding,
            @NonNull SearchBar searchBar,
            @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar,
            @NonNull NoDragViewPager viewPager)
    {
        this.rootView = rootView;
        this.multiForwardArea = multiForwardArea;
        this.multiSelectConfirm = multiSelectConfirm;
        this.notificationDisabledTip = notificationDisabledTipBinding;
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // inflate：不指定父布局
    @NonNull
    public static ImRelationFriendGroupListActrivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // inflate：可指定父布局及是否添加到父布局
    @NonNull
    public static ImRelationFriendGroupListActrivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // false is passed so that inflate returns the layout's own ConstraintLayout for bind; the
        // parent, if any, only supplies layout params, and attachment happens below.
        View root = inflater.inflate(R.layout.im_relation_friend_group_list_actrivity, parent, false);
        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定视图
    @NonNull
    public static ImRelationFriendGroupListActrivityBinding bind(@NonNull View rootView) {
        // Missing views are reported one at a time: the first id not found in this order ends
        // binding, so later gaps surface only after earlier ones are fixed.
        int id;
        View viewBinding;

        // 绑定multi_forward_area
        id = R.id.multi_forward_area;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        FrameLayout multiForwardArea = (FrameLayout) viewBinding;

        // 绑定multi_select_confirm
        id = R.id.multi_select_confirm;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView multiSelectConfirm = (TextView) viewBinding;

        // 绑定notification_disabled_tip（关联子布局的内部Binding）
        id = R.id.notification_disabled_tip;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        // The nested bind casts this view to ConstraintLayout and looks up icon, open and text
        // inside it. The view carrying notification_disabled_tip must therefore be that layout's
        // root and contain all three ids, or binding fails here with ClassCastException or
        // NullPointerException.
        ImRelationNotificationDisabledTipBinding notificationDisabledTip =
                ImRelationNotificationDisabledTipBinding.bind(viewBinding);

        // 绑定search_bar
        id = R.id.search_bar;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        SearchBar searchBar = (SearchBar) viewBinding;

        // 绑定tab_layout
        id = R.id.tab_layout;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TabLayout tabLayout = (TabLayout) viewBinding;

        // 绑定title_bar
        id = R.id.title_bar;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TitleBar titleBar = (TitleBar) viewBinding;

        // 绑定view_pager
        id = R.id.view_pager;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        NoDragViewPager viewPager = (NoDragViewPager) viewBinding;

        // rootView is cast to ConstraintLayout only here, so a root of another type fails after
        // all the child lookups have succeeded.
        return new ImRelationFriendGroupListActrivityBinding(
                (ConstraintLayout) rootView,
                multiForwardArea,
                multiSelectConfirm,
                notificationDisabledTip,
                searchBar,
                tabLayout,
                titleBar,
                viewPager
        );
    }

    // 缺少必需视图时的异常
    private static NullPointerException missingView(View rootView, int id) {
        // The resource name is in package:type/entry form, so a missing view pager reports the
        // prefix followed by something like package:id/view_pager; the exception is returned so
        // the caller throws it.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
