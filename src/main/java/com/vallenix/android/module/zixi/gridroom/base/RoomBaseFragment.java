/*
 * Declares a Fragment that only holds state: seven views bound by id, plus plain fields for
 * paging, sync timing, retries, class, chat and microphone status. It has no methods, so all
 * reading and writing of these fields happens outside this class.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.gridroom.chat.RoomMessagePresenter;
import com.vallenix.android.module.zixi.gridroom.widget.ViewExamQuestionsDialog;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ChatPanel;
import unnamed.UnreadHelper;

public class RoomBaseFragment extends Fragment {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.view_questions)
    public TextView viewQuestion;
    @BindView(R.id.chat)
    public View chat;
    @BindView(R.id.im_unread_num)
    public RoundCornerButton imUnreadNum;
    @BindView(R.id.audio_btn)
    public ImageView audioBtn;


    public ViewExamQuestionsDialog examQuestionsDialog;
    public RoomMessagePresenter messagePresenter;
    public UnreadHelper unreadHelper;
    public long lastSyncTime;
    public long lastUpdateTime;
    /**
     * pageIndex, retryCount and mode start at 0, and started, paused and loading at false; the
     * fields below keep Java defaults of 0, false or null.
     */
    public int pageIndex = 0;
    public boolean started = false;
    public boolean paused = false;
    public int retryCount = 0;
    public boolean loading = false;
    public boolean chatVisible;
    /**
     * Although declared among the state fields, bottomWrapper is bound like the views above and
     * must be a ViewGroup.
     */
    @BindView(R.id.video_bar_wrapper)
    public ViewGroup bottomWrapper;
    public int mode = 0;

    public long lessonId;
    public long startTime;
    public int userId;
    public int currentUserId;
    public boolean classStarted;
    public int unreadCount;
    public boolean chatStopped;
    public boolean chatShowing;
    public boolean mutedByTeacher;
    public boolean micMuted;
    public ChatPanel chatPanel;
}
