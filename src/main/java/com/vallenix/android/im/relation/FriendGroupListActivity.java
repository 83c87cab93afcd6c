/*
 * Runs the chat and group lists as two pager tabs under a title bar and search bar, all sharing
 * one ConversationSelectionViewModel scoped to this activity. In forward mode the title bar's
 * right button toggles multi-select editing in that model; observers on its editing flag and
 * selected set drive the confirm area, and confirmSelection returns the selected peers. Search
 * text goes into the model's title and, when the chat tab is attached, straight into its filter. A
 * tip leads to the system notification settings and is refreshed on every resume.
 */
package com.vallenix.android.im.relation;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.conversition.ConversationListFragment;
import com.vallenix.android.im.relation.group.GroupListFragment;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.Set;

import unnamed.ConversationSelectionViewModel;
import unnamed.ViewModelProviders;

/**
 * The user's chats and friend groups in two tabs, with a search over them. In forward mode the
 * user picks one or more chats, handed back to the caller as their peers under "peers".
 */
@Route({"/im/friendGroupList", "/im/conversation/list"})
public class FriendGroupListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.multi_forward_area)
    public View multiForwardArea;
    @BindView(R.id.multi_select_confirm)
    public TextView multiSelectConfirm;
    @BindView(R.id.notification_disabled_tip)
    public View notificationDisabledTip;

    // Passed to both tab fragments; it also decides the title and whether the right button toggles
    // selection.
    @RequestParam
    public boolean forwardMode;

    // Activity-scoped, so any fragment of this activity asking for the same class gets this
    // instance.
    public ConversationSelectionViewModel selectionViewModel;
    // Captured in instantiateItem rather than getItem; null until the pager has created that page.
    public ConversationListFragment conversationListFragment;
    public GroupListFragment groupListFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.im_relation_friend_group_list_actrivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before the observers and listeners below, all of which use it.
        selectionViewModel = ViewModelProviders.ofActivity(this).get(ConversationSelectionViewModel.class);
        titleBar.setTitle(forwardMode ? "选择聊天" : "消息");
        if (forwardMode) {
            titleBar.setRightText("多选");
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    selectionViewModel.toggleEditing();
                }
            });
        }
        selectionViewModel.getEditing().observe(this, editing -> {
            // Null counts as off, so the area stays hidden until editing is set to true.
            boolean on = Boolean.TRUE.equals(editing);
            multiForwardArea.setVisibility(on ? View.VISIBLE : View.GONE);
            titleBar.setRightText(on ? "取消" : "多选");
        });
        selectionViewModel.getSelectedConversations().observe(this, selected -> {
            // A null set counts as empty; e.g. none gives the plain label and a disabled button,
            // while three gives the label with "(3)" and an enabled one.
            int count = selected == null ? 0 : selected.size();
            multiSelectConfirm.setText(count == 0 ? "确定" : String.format("确定(%s)", count));
            multiSelectConfirm.setEnabled(count > 0);
        });
        multiSelectConfirm.setOnClickListener(v -> confirmSelection());

        searchBar.setSearchListener(new SearchBar.SearchListener() {
            @Override
            public void onTextChange(@NonNull String keyword) {
                search(keyword);
            }

            @Override
            public void onSearch(@NonNull String keyword) {
                search(keyword);
            }
        });

        // With this behaviour only the visible tab is resumed; the other page stays at a lower
        // lifecycle state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is chats and 1 is groups, matching getPageTitle; both pages get the
                // forward flag.
                return position == 0 ? ConversationListFragment.newInstance(forwardMode) : GroupListFragment.newInstance(forwardMode);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After recreation the pager can return a restored fragment without calling
                // getItem, so the references are taken here to cover both paths.
                Object fragment = super.instantiateItem(container, position);
                if (fragment instanceof ConversationListFragment) {
                    conversationListFragment = (ConversationListFragment) fragment;
                } else if (fragment instanceof GroupListFragment) {
                    groupListFragment = (GroupListFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "聊天" : "分组";
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's two page titles.
        tabLayout.setupWithViewPager(viewPager);

        notificationDisabledTip.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the tip disappears once the user turns notifications on in
        // settings and comes back.
        notificationDisabledTip.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
    }

    public final void search(String keyword) {
        // The keyword is stored in the model for anything observing title; the chat list is also
        // filtered directly, but only while attached, since before its page exists the field is
        // null.
        selectionViewModel.title.setValue(keyword);
        if (conversationListFragment != null && conversationListFragment.isAdded()) {
            conversationListFragment.filterConversations(keyword);
        }
    }

    public final void confirmSelection() {
        Set<Conversation> selected = selectionViewModel.getSelectedConversations().getValue();
        // Guards this path as well, though the observer already disables the button at zero.
        if (selected == null || selected.isEmpty()) {
            return;
        }
        ArrayList<String> peers = new ArrayList<>();
        // One peer per selected conversation; a set holds no duplicate conversations, and the
        // order follows its iteration.
        for (Conversation conversation : selected) {
            peers.add(conversation.getPeer());
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("peers", peers);
        // Uses the same "peers" key as ForwardConfirmDialog, so callers read both results the same
        // way.
        setResult(RESULT_OK, intent);
        finish();
    }
}
