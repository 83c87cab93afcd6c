/*
 * Lists the members of one group, either to view their profiles or, when isNeedSetChosenResult is
 * set, to pick a member to call and return that choice to the caller. The group id comes from the
 * route path. Each onResume loads the member list and the caller's own group info together, and
 * renderMembers fills memberProfiles, which the adapter shares, according to the caller's role. A
 * side letter bar jumps the list to a section. Tapping a member either returns its id and name as
 * the activity result or opens a profile view, chosen by picking mode and by whether the current
 * user is a teacher.
 */
package com.vallenix.android.im.group.memberlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.UserInfoDialog;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.model.GroupMemberProfile;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;
import com.vallenix.android.im.timchat.ui.customview.SideBar;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.GroupLoader;
import unnamed.GroupService;
import io.reactivex.Observable;
import unnamed.ProfileSummary;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserSession;

@Route("/im/group/{groupId}/member")
public class GroupMemberActivity extends BaseActivity implements SideBar.OnLetterChangedListener {
    public TitleBar titleBar;
    public ListView listView;
    public SideBar sideBar;
    public TextView indexLabel;
    public ProfileSummaryAdapter adapter;
    /**
     * The adapter holds this same list; it is only changed in place and then followed by
     * notifyDataSetChanged, never replaced.
     */
    public List<GroupMemberProfile> memberProfiles = new ArrayList<>();
    @PathVariable
    public String groupId;
    /**
     * When true, the screen acts as a picker: the title bar hides back and shows a return button,
     * the caller is left out of the list, and a tap ends the activity with a result.
     */
    @RequestParam
    public boolean isNeedSetChosenResult = false;

    /**
     * Row last tapped in view mode, kept so onActivityResult can update or remove that member.
     */
    public int selectedPosition;
    public ViewGroup allMemberView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen comes back
        // to the foreground.
        loadMembers();
    }

    public final void loadMembers() {
        dialogManager.showDialog(this, getString(R.string.loading));
        // zip waits for both the member list and the caller's own group info and emits them as one
        // Pair, so rendering always has the role it needs; the loading dialog closes in onFinish.
        Observable.zip(GroupLoader.loadGroupMembers(groupId), GroupService.getSelfInfo(groupId), Pair::new)
                .subscribe(new ApiObserverNew<Pair<List<TIMGroupMemberInfo>, TIMGroupSelfInfo>>() {
                    @Override
                    public void onFinish() {
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(Pair<List<TIMGroupMemberInfo>, TIMGroupSelfInfo> data) {
                        updateMembers(data.first, data.second);
                    }
                });
    }

    public final void updateMembers(List<TIMGroupMemberInfo> data, TIMGroupSelfInfo selfInfo) {
        // An empty result leaves the current list and title untouched.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        renderMembers(data, selfInfo);
    }

    private void renderMembers(List<TIMGroupMemberInfo> data, TIMGroupSelfInfo selfInfo) {
        if (isNeedSetChosenResult) {
            // The count is the raw server list size, e.g. 12 members shows the label followed by
            // （12人）, even though picking mode later leaves the caller out of the list.
            titleBar.setTitle(getString(R.string.chat_setting_choose_group_member) + "（" + data.size() + "人）");
            titleBar.setBackable(false);
            titleBar.setRightVisible(true);
            titleBar.setRightText("返回");
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    onBackPressed();
                }
            });
        } else {
            titleBar.setTitle(getString(R.string.chat_setting_group_member) + "（" + data.size() + "人）");
            titleBar.setBackable(true);
            titleBar.setRightVisible(false);
        }

        // Role values: 400 owner, 300 admin, 200 ordinary member
        if (!isNeedSetChosenResult && selfInfo.getRole() != 400 && selfInfo.getRole() != 300) {
            // View mode for a caller who is neither owner nor admin: the list is refilled only for
            // role 200, so any other role keeps memberProfiles as it was.
            if (selfInfo.getRole() == 200) {
                memberProfiles.clear();
                for (TIMGroupMemberInfo member : data) {
                    memberProfiles.add(new GroupMemberProfile(member));
                }
                Collections.sort(memberProfiles);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Owners, admins and every caller in picking mode reach this branch; in picking mode
            // the caller's own id is skipped so nobody can pick themselves.
            memberProfiles.clear();
            for (TIMGroupMemberInfo member : data) {
                if (isNeedSetChosenResult) {
                    if (!member.getUser().equals(UserSession.getInstance().getUserId())) {
                        memberProfiles.add(new GroupMemberProfile(member));
                    }
                } else {
                    memberProfiles.add(new GroupMemberProfile(member));
                }
            }
            Collections.sort(memberProfiles);
            adapter.notifyDataSetChanged();
            /*
             * 群超管或者群主角色下，需添加呼叫全体成员
             */
            if (isNeedSetChosenResult && (selfInfo.getRole() == 400 || selfInfo.getRole() == 300)) {
                allMemberView = (ViewGroup) View.inflate(this, R.layout.item_profile_summary, null);
                allMemberView.findViewById(R.id.type_label).setVisibility(View.GONE);
                ((RoundTextView) allMemberView.findViewById(R.id.text_avatar)).setBackgroundResource(R.drawable.call_all_member);
                allMemberView.findViewById(R.id.position_label).setVisibility(View.GONE);
                ((TextView) allMemberView.findViewById(R.id.name)).setText("全体成员");
                allMemberView.findViewById(R.id.description).setVisibility(View.GONE);
                allMemberView.findViewById(R.id.divider).setVisibility(View.GONE);
                // The header row is added only once per ListView; later resumes build a new view
                // but return here, so the first header and its click handler stay in place.
                if (listView.getHeaderViewsCount() > 0) {
                    return;
                }
                listView.addHeaderView(allMemberView);
                allMemberView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // A fixed id stands for the whole group instead of a member identifier, so
                        // whoever reads callId must recognise it.
                        intent.putExtra("callId", "call.all.member.id");
                        intent.putExtra("callName", "全体成员");
                        setResult(RESULT_OK, intent);
                        GroupMemberActivity.this.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    public final void initViews() {
        titleBar = findViewById(R.id.group_mem_title);
        listView = (ListView) findViewById(R.id.list);
        adapter = new ProfileSummaryAdapter(this, R.layout.item_profile_summary, memberProfiles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNeedSetChosenResult) {
                    // List positions include the header row, so the header count is subtracted;
                    // e.g. with the all-members header present, tap position 1 maps to adapter
                    // item 0.
                    ProfileSummary profile = adapter.getItem(position - listView.getHeaderViewsCount());
                    if (profile == null) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("callId", profile.getIdentify());
                    intent.putExtra("callName", profile.getName());
                    setResult(RESULT_OK, intent);
                    GroupMemberActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // In view mode no header row is ever added, so the list position indexes
                // memberProfiles directly.
                selectedPosition = position;
                GroupMemberProfile profile = memberProfiles.get(position);

                // Teachers open a route-based detail page with chat enabled; everyone else gets
                // the user info dialog scoped to this group.
                if (IMLogic.getInstance().isTeacher()) {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/cordova");
                    builder.addParam("urlParam", String.format("#/studentinfodetail?userId=%s&enabledChat=%s", profile.getIdentify(), 1));
                    RouteRequest request = builder.build();
                    Router.getInstance().open(GroupMemberActivity.this, request);
                } else {
                    new UserInfoDialog(GroupMemberActivity.this, getDialogManager(), profile.getIdentify(), groupId, false).show();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        sideBar = (SideBar) findViewById(R.id.side_index_bar);
        indexLabel = (TextView) findViewById(R.id.index_label);
        sideBar.setTextView(indexLabel);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Maps the touched letter to the first adapter row of its section, where -1 means no such
        // section. On a miss, a label containing the checked text jumps to the top and any other
        // label leaves the list where it is. With no adapter, position stays 0 and the list jumps
        // to the top.
        int position = 0;
        if (adapter != null) {
            position = adapter.getPositionForSection(s.charAt(0));
        }
        if (position != -1) {
            listView.setSelection(position);
        } else if (s.contains("老师")) {
            listView.setSelection(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, an isKick flag removes the selected member. Otherwise the returned
        // role, quiet time and name card are copied onto the selected row, but only if that row
        // still holds the same identifier, so a list that has since been reordered or shortened is
        // not written to the wrong member.
        if (100 == requestCode && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("isKick", false)) {
                memberProfiles.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            } else {
                GroupMemberProfile profile = (GroupMemberProfile) data.getSerializableExtra("data");
                if (selectedPosition < memberProfiles.size() && memberProfiles.get(selectedPosition).getIdentify().equals(profile.getIdentify())) {
                    GroupMemberProfile existedProfile = memberProfiles.get(selectedPosition);
                    existedProfile.setRoleType(profile.getRole());
                    existedProfile.setQuietTime(profile.getQuietTime());
                    existedProfile.setName(profile.getNameCard());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
