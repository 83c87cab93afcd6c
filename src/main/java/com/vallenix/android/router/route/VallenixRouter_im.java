/*
 * Registers the pages of the im package. routeList returns a new ArrayList of RouteMeta entries
 * that bind chat, group, phrase, media preview, search and vacation paths to their classes, each
 * of ACTIVITY type. Placeholders such as {identify}, {groupId} and {askId} appear without
 * patterns. Every entry passes Integer.MAX_VALUE except the two that open FriendGroupListActivity,
 * which pass 1, and the list keeps the order in which the entries are added.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.im.chat.ChatActivity;
import com.vallenix.android.im.chat.input.emoticon.ViewEmoticonActivity;
import com.vallenix.android.im.chat.quick_ask.QuickAskQuestionRouter;
import com.vallenix.android.im.chat.subpage.image.ImagePreviewActivity;
import com.vallenix.android.im.chat.subpage.phrase.edit.PhraseEditActivity;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListActivity;
import com.vallenix.android.im.chat.subpage.text.ViewLongTextActivity;
import com.vallenix.android.im.chat.subpage.video.IMVideoActivity;
import com.vallenix.android.im.group.file.download.DownloadGroupFileListActivity;
import com.vallenix.android.im.group.memberlist.GroupMemberActivity;
import com.vallenix.android.im.group.profile.GroupProfileActivity;
import com.vallenix.android.im.relation.FriendGroupListActivity;
import com.vallenix.android.im.search.chat.SearchChatActivity;
import com.vallenix.android.im.search.detail.SearchMessageActivity;
import com.vallenix.android.im.search.home.SearchSummaryActivity;
import com.vallenix.android.im.search.subtype.SearchSubtypeActivity;
import com.vallenix.android.im.vacation.VacationHistoryActivity;
import com.vallenix.android.im.vacation.VacationSettingActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_im implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> rets = new ArrayList<>();
        // The two vacation routes are plain literal paths with no placeholders.
        rets.add(new RouteMeta("/im/vacation/setting", Integer.MAX_VALUE, VacationSettingActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/vacation/history", Integer.MAX_VALUE, VacationHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        // Group profile names its placeholder identify, while the member list below uses groupId
        // in the same position.
        rets.add(new RouteMeta("/im/group/{identify}/profile", Integer.MAX_VALUE, GroupProfileActivity.class, RouteMeta.Type.ACTIVITY));
        // This is one of two paths here that do not start with /im, and the other is
        // /userQuickQuestion/{askId}.
        rets.add(new RouteMeta("/download/group/file", Integer.MAX_VALUE, DownloadGroupFileListActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/group/{groupId}/member", Integer.MAX_VALUE, GroupMemberActivity.class, RouteMeta.Type.ACTIVITY));
        // /im/chat/emoticon/view has four segments, so it has a different shape from the
        // three-segment /im/chat/{identify} template that follows.
        rets.add(new RouteMeta("/im/chat/emoticon/view", Integer.MAX_VALUE, ViewEmoticonActivity.class, RouteMeta.Type.ACTIVITY));
        // ChatActivity is reached from a direct chat path and from a quickAsk chat path, both
        // ending in an identify segment.
        rets.add(new RouteMeta("/im/chat/{identify}", Integer.MAX_VALUE, ChatActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/quickAsk/chat/{identify}", Integer.MAX_VALUE, ChatActivity.class, RouteMeta.Type.ACTIVITY));
        // The quick-question path is bound to QuickAskQuestionRouter, which is still registered
        // with the ACTIVITY type.
        rets.add(new RouteMeta("/userQuickQuestion/{askId}", Integer.MAX_VALUE, QuickAskQuestionRouter.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/phrase/list", Integer.MAX_VALUE, PhraseListActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/phrase/edit", Integer.MAX_VALUE, PhraseEditActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/viewLongText", Integer.MAX_VALUE, ViewLongTextActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/image/preview", Integer.MAX_VALUE, ImagePreviewActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/video", Integer.MAX_VALUE, IMVideoActivity.class, RouteMeta.Type.ACTIVITY));
        // The friend-group path and the conversation-list path open the same activity.
        rets.add(new RouteMeta("/im/friendGroupList", 1, FriendGroupListActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/conversation/list", 1, FriendGroupListActivity.class, RouteMeta.Type.ACTIVITY));
        // There are four search pages, for messages, per-chat by identify, subtype and summary,
        // and each has its own activity.
        rets.add(new RouteMeta("/im/search/message", Integer.MAX_VALUE, SearchMessageActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/searchChat/{identify}", Integer.MAX_VALUE, SearchChatActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/search/subtype", Integer.MAX_VALUE, SearchSubtypeActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/im/search/summary", Integer.MAX_VALUE, SearchSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        return rets;
    }
}
