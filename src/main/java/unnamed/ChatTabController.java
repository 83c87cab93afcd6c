/*
 * Builds the classroom chat panel and switches it between a portrait and a landscape container,
 * inflating each from the same layout the first time it is shown. Orientation callbacks pick the
 * layout, and each show call then points messagePresenter and micPresenter at that layout's
 * presenters and restyles its tab bar from the pager's current page. Each layout holds a two-page
 * pager, with chat on page 0 and the ClassroomSpeakerView's view on page 1, plus a tab bar whose
 * message tab opens a filter menu. The teacher-only filter choice is stored as messagePresenter's
 * paused state, which expandFilter reads back to mark the selected item.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ChatTabController implements PenStatusListener, OrientationListener {

    /**
     * Receives this controller as its view and the active layout's chat listener on every show
     * call; its paused state also serves as the teacher-only filter flag.
     */
    public MessagePresenter messagePresenter;
    /**
     * Gets the active layout's speaker view through setMicView on every show call.
     */
    public MicBasePresenter micPresenter;

    /**
     * landTeacherContainer is found only in the landscape layout and is passed to the speaker
     * factory; the portrait path passes null instead.
     */
    public ViewGroup portraitContainer, landContainer, landTeacherContainer;
    public View landChatTab, portraitChatTab;
    /**
     * These stay null until their layout is inflated, which is why onBatteryChanged checks each
     * one before using it.
     */
    public TextView portraitUserCount, landUserCount;

    /**
     * Created once per orientation inside the first show call for that orientation, then reused.
     */
    public MessageListener portraitChatPresenter, landChatPresenter;

    public ClassroomSpeakerView portraitMsgPresenter, landMsgPresenter;

    /**
     * create(true) builds the landscape chat listener and create(false) builds the portrait one.
     */
    public ChatPresenterProvider chatPresenterFactory;
    public ChatPresenterFactory msgPresenterFactory;

    public ChatTabController(
            MessagePresenter messagePresenter,
            MicBasePresenter micPresenter,
            ViewGroup portraitContainer,
            ViewGroup landContainer,
            ChatPresenterProvider chatPresenterFactory,
            ChatPresenterFactory msgPresenterFactory) {
        this.messagePresenter = messagePresenter;
        this.micPresenter = micPresenter;
        this.portraitContainer = portraitContainer;
        this.landContainer = landContainer;
        this.chatPresenterFactory = chatPresenterFactory;
        this.msgPresenterFactory = msgPresenterFactory;
    }

    /**
     * Serves two fixed views, so pages are never rebuilt: instantiateItem reattaches the same view
     * instance and returns it as the page key.
     */
    public static class FilterPagerAdapter extends PagerAdapter {

        public View chatView, messageView;

        public FilterPagerAdapter(View chatView, View messageView) {
            this.chatView = chatView;
            this.messageView = messageView;
        }

        // page count
        @Override
        public int getCount() {
            // Page 0 is the chat view and page 1 the message view; the tab click handlers and
            // updateTabStyle key on these two indices.
            return 2;
        }

        // whether the page view belongs to the given item
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough.
            return view == object;
        }

        // removes a page view
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        // adds the page view for the position
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Any position other than 0 falls through to messageView.
            final View view = position == 0 ? chatView : messageView;
            ViewUtils.addMatchParentView(container, view);
            return view;
        }
    }

    @Override
    public void onOrientationChanged(int angle) {
        // Every orientation callback re-runs a show method, and that re-run re-binds the
        // presenters after a rotation.
        if (ViewUtils.isLandscapeOrientation(angle)) {
            showLandscapeChat();
        } else {
            showPortraitChat();
        }
    }

    @Override
    public void onBatteryChanged(int count) {
        // A count of zero or below hides both labels rather than showing 0. For example, a count
        // of 12 shows "12人" in portrait and "12人在线" in landscape, because each label has its own
        // suffix.
        if (count > 0) {
            if (portraitUserCount != null) {
                portraitUserCount.setText(count+"人");
                portraitUserCount.setVisibility(View.VISIBLE);
            }

            if (landUserCount != null) {
                landUserCount.setText(count+"人在线");
                landUserCount.setVisibility(View.VISIBLE);
            }
        } else {
            if (portraitUserCount != null) {
                portraitUserCount.setVisibility(View.GONE);
            }

            if (landUserCount != null) {
                landUserCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // Both tab labels switch together between the same two strings; a null tab means that
        // layout was never shown, so it is skipped.
        if (landChatTab != null) {
            ((TextView)landChatTab.findViewById(R.id.chat_tab_msg_text)).setText(isConnected? "老师" : "聊天");
        }

        if (portraitChatTab != null) {
            ((TextView)portraitChatTab.findViewById(R.id.chat_tab_msg_text)).setText(isConnected? "老师" : "聊天");
        }
    }

    public View getMessageTab () {
        // Returns null until showLandscapeChat has inflated the landscape layout; only the
        // landscape tab is consulted.
        if (landChatTab == null) {
            return null;
        }

        return landChatTab.findViewById(R.id.chat_tab_message);
    }

    public void showLandscapeChat() {

        // An empty container means this is the first show, so the code inflates the layout,
        // creates the presenters and binds the listeners once; later calls skip this block and
        // reuse them.
        if (landContainer.getChildCount() == 0) {
            LayoutInflater.from(landContainer.getContext()).inflate(R.layout.video_chat_view, landContainer);
            landTeacherContainer = landContainer.findViewById(R.id.video_land_teacher_container);
            landChatTab = landContainer.findViewById(R.id.video_chat_tab);

            final ViewGroup msgFilterArea = landContainer.findViewById(R.id.video_chat_msg_filter_area);
            final ViewPager chatViewPager = landContainer.findViewById(R.id.video_chat_view_pager);

            landUserCount = landContainer.findViewById(R.id.video_land_chat_user_count);
            // The presenters must exist before the adapter is built, because the adapter captures
            // their views as its two pages.
            landChatPresenter = chatPresenterFactory.create(true);
            landMsgPresenter = msgPresenterFactory.create(1, true, micPresenter,landTeacherContainer);
            chatViewPager.setAdapter(new FilterPagerAdapter(landChatPresenter.getView(), landMsgPresenter.getVideoView()));

            // bind listeners
            bindTabListeners(landChatTab, msgFilterArea, chatViewPager);
            bindFilterListeners(landChatTab, msgFilterArea);
        }

        // Runs on every call, not just the first, so the presenters follow whichever orientation
        // was shown last.
        messagePresenter.setView(this);
        messagePresenter.addListener(landChatPresenter);

        micPresenter.setMicView(landMsgPresenter);

        // The pager is looked up again because the local inside the inflate block is out of scope
        // here; reading its current item keeps the tab style in step after a rotation or re-show.
        final ViewPager chatViewPager = landContainer.findViewById(R.id.video_chat_view_pager);
        updateTabStyle(landChatTab, chatViewPager.getCurrentItem());
    }

    public void showPortraitChat() {

        // Same lazy setup as the landscape path, except that the user-count label comes from the
        // tab view and the speaker factory gets no teacher container.
        if (portraitContainer.getChildCount() == 0) {
            LayoutInflater.from(portraitContainer.getContext()).inflate(R.layout.video_chat_view, portraitContainer);
            portraitChatTab = portraitContainer.findViewById(R.id.video_chat_tab);

            final ViewGroup msgFilterArea = portraitContainer.findViewById(R.id.video_chat_msg_filter_area);
            final ViewPager chatViewPager = portraitContainer.findViewById(R.id.video_chat_view_pager);

            portraitUserCount = portraitChatTab.findViewById(R.id.chat_tab_msg_user_count);
            portraitChatPresenter = chatPresenterFactory.create(false);
            portraitMsgPresenter = msgPresenterFactory.create(1, false, micPresenter, null);
            chatViewPager.setAdapter(new FilterPagerAdapter(portraitChatPresenter.getView(), portraitMsgPresenter.getVideoView()));

            // bind listeners
            bindTabListeners(portraitChatTab, msgFilterArea, chatViewPager);
            bindFilterListeners(portraitChatTab, msgFilterArea);
        }

        messagePresenter.setView(this);
        messagePresenter.addListener(portraitChatPresenter);

        micPresenter.setMicView(portraitMsgPresenter);

        final ViewPager chatViewPager = portraitContainer.findViewById(R.id.video_chat_view_pager);
        updateTabStyle(portraitChatTab, chatViewPager.getCurrentItem());
    }

    public final void bindTabListeners(
            final View tabView,
            final ViewGroup msgFilterArea,
            final ViewPager chatViewPager) {

        // On the chat page this tab toggles the filter menu, using the menu's visibility as the
        // state; from page 1 a tap only returns to chat.
        tabView.findViewById(R.id.chat_tab_message).setOnClickListener(v-> {
            // if on chat, then toggle filter; else, move to chat
            if (chatViewPager.getCurrentItem() == 0) {
                if (ViewUtils.isVisible(msgFilterArea)) {
                    collapseFilter(tabView, msgFilterArea);
                } else {
                    expandFilter(tabView, msgFilterArea);
                }
            } else {
                chatViewPager.setCurrentItem(0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tabView.findViewById(R.id.chat_tab_mic).setOnClickListener(v-> {
            // When the page actually changes, onPageSelected below restyles the tabs; the click
            // handler itself does no styling.
            chatViewPager.setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        chatViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Handles both tab clicks and swipes, since both end in a page selection.
                updateTabStyle(tabView, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void bindFilterItem(
            View filterItem,
            String text,
            boolean isSelected) {
        // The selection flag drives the background, text colour and filter image together, so
        // calling again with the opposite flag fully undoes a selection.
        filterItem.setBackgroundColor(isSelected? 0xFFFFF5F0 : 0xFFFFFFFF);

        ViewHelper2 helper = new ViewHelper2(filterItem);
        helper.setTextColor(R.id.video_chat_msg_filter_text, isSelected? 0xFFFE5500 : 0xFF3C464F);
        helper.setText(R.id.video_chat_msg_filter_text, text);
        helper.setVisible(R.id.video_chat_msg_filter_image, isSelected);
    }

    public final void updateFilterItems(
            final ViewGroup filterAllItem,
            final ViewGroup filterTeacherItem,
            final boolean isTeacherOnly) {

        // Exactly one of the two items is marked selected; expandFilter passes
        // messagePresenter.isPaused() as isTeacherOnly.
        if (isTeacherOnly) {
            bindFilterItem(filterAllItem, "全部聊天", false);
            bindFilterItem(filterTeacherItem, "只看老师", true);
        } else {
            bindFilterItem(filterAllItem, "全部聊天", true);
            bindFilterItem(filterTeacherItem, "只看老师", false);
        }
    }

    public final void bindFilterListeners(
            final View tabView,
            final ViewGroup msgFilterArea) {
        // Tapping the area outside the items closes it through collapseFilter, which also resets
        // the tab icon.
        msgFilterArea.setOnClickListener(v-> {
            collapseFilter(tabView, msgFilterArea);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final ViewGroup filterAllItem = msgFilterArea.findViewById(R.id.video_chat_msg_filter_all);
        final ViewGroup filterTeacherItem = msgFilterArea.findViewById(R.id.video_chat_msg_filter_teacher);

        filterAllItem.setOnClickListener(v-> {
            // Resuming the presenter is what restores the all-chat choice; the next expandFilter
            // reads the un-paused state and marks this item.
            messagePresenter.resume();

            msgFilterArea.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        filterTeacherItem.setOnClickListener(v-> {
            // Pausing the presenter stands for the teacher-only filter, and the next expandFilter
            // marks this item from that state.
            messagePresenter.pause();

            msgFilterArea.setVisibility(View.GONE);
            StatisticsLogger.trackWithId(40011715L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void collapseFilter (
            final View tabView,
            final ViewGroup msgFilterArea) {
        // Paired with expandFilter: the message tab's click handler picks between the two by this
        // area's visibility.
        msgFilterArea.setVisibility(View.GONE);
        ImageView msgFilterIcon = tabView.findViewById(R.id.chat_tab_msg_filter_icon);
        msgFilterIcon.setImageResource(R.drawable.video_chat_tab_expand_selected);
    }

    public final void expandFilter (
            final View tabView,
            final ViewGroup msgFilterArea) {
        // Opening shows the menu, swaps the tab icon and refreshes both items, so they reflect the
        // presenter's paused state at the moment of opening.
        msgFilterArea.setVisibility(View.VISIBLE);
        ImageView msgFilterIcon = tabView.findViewById(R.id.chat_tab_msg_filter_icon);
        msgFilterIcon.setImageResource(R.drawable.video_chat_tab_collapse);

        final ViewGroup filterAllItem = msgFilterArea.findViewById(R.id.video_chat_msg_filter_all);
        final ViewGroup filterTeacherItem = msgFilterArea.findViewById(R.id.video_chat_msg_filter_teacher);

        updateFilterItems(filterAllItem, filterTeacherItem, messagePresenter.isPaused());
        StatisticsLogger.trackWithId(40011714L);
    }

    public final void updateTabStyle (
            final View tabView,
            int pageSelected) {
        ViewHelper2 helper = new ViewHelper2(tabView);
        // Page 0 gives the message tab the selected icon, bold text and its indicator and mutes
        // the mic tab; any other page value does the reverse. Both branches reset the filter icon
        // to an expand image.
        if (pageSelected == 0) {
            helper.setImageResource(R.id.chat_tab_msg_icon, R.drawable.video_chat_tab_msg_selected);
            helper.setTextColor(R.id.chat_tab_msg_text, 0xFF3C464F);
            helper.setTypeface(R.id.chat_tab_msg_text, Typeface.DEFAULT_BOLD);

            helper.setImageResource(R.id.chat_tab_mic_icon, R.drawable.video_chat_tab_mic_normal);
            helper.setTextColor(R.id.chat_tab_mic_text, 0x66636E92);
            helper.setTypeface(R.id.chat_tab_mic_text, Typeface.DEFAULT);

            helper.setImageResource(R.id.chat_tab_msg_filter_icon, R.drawable.video_chat_tab_expand_selected);

            helper.setVisible(R.id.chat_tab_message_indicator, true);
            helper.setVisible(R.id.chat_tab_mic_indicator, false);
        } else {
            helper.setImageResource(R.id.chat_tab_msg_icon, R.drawable.video_chat_tab_msg_normal);
            helper.setTextColor(R.id.chat_tab_msg_text, 0x66636E92);
            helper.setTypeface(R.id.chat_tab_msg_text, Typeface.DEFAULT);

            helper.setImageResource(R.id.chat_tab_mic_icon, R.drawable.video_chat_tab_mic_selected);
            helper.setTextColor(R.id.chat_tab_mic_text, 0xFF3C464F);
            helper.setTypeface(R.id.chat_tab_mic_text, Typeface.DEFAULT_BOLD);

            helper.setImageResource(R.id.chat_tab_msg_filter_icon, R.drawable.video_chat_tab_expand_normal);

            helper.setVisible(R.id.chat_tab_message_indicator, false);
            helper.setVisible(R.id.chat_tab_mic_indicator, true);
        }
    }

    /**
     * Called with true for the landscape layout and false for portrait.
     */
    public interface ChatPresenterProvider {
        MessageListener create(boolean isLandscape);
    }

    /**
     * Both show methods pass presenterId 1; only the landscape call supplies a teacher container.
     */
    public interface ChatPresenterFactory {
        ClassroomSpeakerView create(int presenterId, boolean isLandscape, MicBasePresenter micPresenter, ViewGroup teacherContainer);
    }
}
