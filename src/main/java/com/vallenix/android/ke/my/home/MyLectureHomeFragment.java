/*
 * Shows the user's own lectures for one course prefix as swipeable rows under a header bar of
 * entrances. loadData fetches visible lectures ten at a time from pageOffset, and reloadList
 * resets the list to offset 0. Pin, unpin and hide each call the service and then either change
 * the adapter in place or reload the list. refreshEntrance fills the header from a separate
 * request and reads funcBarView, so createFuncBar, called from setupViews, must have run first.
 * The course prefix and short name come from the arguments or the saved state in onCreate.
 */
package com.vallenix.android.ke.my.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.util.Attributes;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureMyEntrance;
import com.vallenix.android.ke.fragment.LectureListBaseFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import unnamed.ApiFactory;
import unnamed.EntranceTracker;
import unnamed.GuideItem;
import unnamed.GuideItemHelper;
import unnamed.MyLectureListAdapter;
import unnamed.SharedPrefs;
import unnamed.RouteLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.StatisticsLogger;
import unnamed.ViewStateHelper;

public class MyLectureHomeFragment extends LectureListBaseFragment {
    /**
     * Built in createFuncBar. refreshEntrance looks up its children, so this is null until
     * setupViews has run.
     */
    public ViewGroup funcBarView;
    public MyLectureListAdapter adapter;
    /**
     * Only saved and restored here; nothing else in this class reads it.
     */
    public String courseShotName;
    /**
     * Handle of the latest page request, set in onSubscribe. It is disposed before each new
     * loadData and in cancelLoadingWithReset, so at most one page request is in flight at a time.
     */
    public Disposable requestDisposable;

    /**
     * The keys match those read by restoreState and written by onSaveInstanceState.
     */
    public static Bundle createArguments(String prefix, String shotName) {
        Bundle bundle = new Bundle();
        bundle.putString("keCourseSetPrefix", prefix);
        bundle.putString("keCourseShotName", shotName);
        return bundle;
    }

    /**
     * 置顶课程
     */
    public final void pinLecture(final Lecture lecture) {
        // Unlike the unpin and hide requests, this one moves its callbacks onto the main thread
        // with observeOn before they touch the adapter.
        ApiFactory.getService().pinLecture(coursePrefix, lecture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Every error clears the pinned flag. Only content errors get user
                        // feedback; any other error reaches only the base handler.
                        lecture.setPinned(false);
                        if (e instanceof ApiRspContentException) {
                            ApiRspContentException contentException = (ApiRspContentException) e;
                            // Code -1 is treated as the pin limit: open swipe rows are closed and
                            // the limit dialog is shown through the activity presenter. Any other
                            // code toasts the server message.
                            if (contentException.code == -1) {
                                adapter.closeAllItems();
                                getFbActivity().getPresenter().showDialog(OnPinLectureLimitDialog.class);
                            } else {
                                ViewStateHelper.toast(contentException.message);
                            }
                        }
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> boolBaseRsp) {
                        // A false result toasts a failure and leaves the lecture where it is.
                        if (!boolBaseRsp.getData()) {
                            ViewStateHelper.toast("置顶课程失败");
                            return;
                        }

                        // Moves the row locally instead of reloading: it is removed from its
                        // place, flagged pinned, re-added through addPinnedLecture, and then the
                        // list is redrawn.
                        adapter.closeAllItems();
                        adapter.removeLecture(lecture);
                        lecture.setPinned(true);
                        adapter.addPinnedLecture(lecture);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 取消置顶课程
     */
    public final void unpinLecture(final Lecture lecture) {
        // Unpinning does not move the row locally. On success the whole list is reloaded from
        // offset 0, so the server's order decides where the lecture lands.
        ApiFactory.getService().unpinLecture(coursePrefix, lecture.getId()).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> boolBaseRsp) {
                if (!boolBaseRsp.getData()) {
                    ViewStateHelper.toast("取消置顶课程失败");
                    return;
                }

                reloadList();
            }
        });
    }

    // Hands a guide item built from the first lecture row to the activity.
    public final void reportFirstCardExposure() {
        // Runs 100 ms after the call. The isAdded check drops the work if the fragment was
        // detached in that time, because requireActivity would otherwise throw.
        listView.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }

            List<GuideItem> guideItems = new ArrayList<>();
            // Position 1 is checked because the header bar added in setupViews takes list position
            // 0. Position 1 is therefore the first lecture row, and markGuideShown(0) flags
            // adapter item 0.
            if (adapter.getCount() > 0 && getChildViewAt(1) != null) {
                View child1 = getChildViewAt(1);
                if (child1.findViewById(R.id.content_container) != null) {
                    GuideItem guideItem = GuideItemHelper.createGuideItem(child1, contentContainer);
                    if (guideItem != null) {
                        guideItems.add(guideItem);
                        adapter.markGuideShown(0);
                    }
                }
            }
            // The activity gets the list even when it is empty. The cast requires the host to be
            // MyLectureHomeActivity.
            MyLectureHomeActivity activity = (MyLectureHomeActivity) requireActivity();
            activity.appendSearchEntry(guideItems);
        }, 100);
    }

    public final void showHiddenRemindDialogIfNeeded() {
        final String kHiddenLectureEntranceRemindShowed = "hidden.lecture.entrance.remind.showed";
        // The flag is written right after the dialog is shown, so only the first successful hide
        // shows the reminder for this preference store.
        boolean showed = SharedPrefs.get("host.user.pref.info", kHiddenLectureEntranceRemindShowed, false);
        if (showed) {
            return;
        }

        getFbActivity().getPresenter().showDialog(HiddenLectureEntranceRemindDialog.class);
        SharedPrefs.put("host.user.pref.info", kHiddenLectureEntranceRemindShowed, true);
    }

    @Override
    public void cancelLoadingWithReset(boolean reset) {
        super.cancelLoadingWithReset(reset);
        // Also aborts any page request still in flight, so its response cannot repopulate the
        // adapter after the cancel.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        // The loading indicator is set only for a fresh load; a load-more call does not set it
        // here.
        if (!isLoadMore) {
            listView.setLoading(true);
        }

        ApiFactory.getService().getVisibleLectures(coursePrefix, pageOffset, 10)
                .subscribe(new ApiObserverNew<BaseRsp<List<Lecture>>>() {
                    @Override
                    public void handleError(Throwable t) {
                        super.handleError(t);
                        finishLoadMore();
                    }

                    @Override
                    public void onData(BaseRsp<List<Lecture>> listBaseRsp) {
                        List<Lecture> lectures = listBaseRsp.getData();
                        // firstLoad is judged by pageOffset when the response arrives. A first
                        // load clears the old rows, so a reload replaces the list instead of
                        // appending to it.
                        boolean firstLoad = pageOffset == 0;
                        if (firstLoad) {
                            adapter.clearLectures();
                        }
                        adapter.addLectures(lectures);
                        // The offset becomes the number of rows held rather than growing by ten,
                        // so pins and hides cannot shift it. For example, 20 rows with one hidden
                        // gives 19. With no rows it returns to 0, and the next response counts as
                        // a first load.
                        if (adapter.getCount() > 0) {
                            pageOffset = adapter.getCount();
                        } else {
                            pageOffset = 0;
                        }
                        adapter.notifyDataSetChanged();

                        if (firstLoad) {
                            listView.setSelection(0);
                        }
                        if (adapter.getCount() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }

                        reportFirstCardExposure();

                        // A page shorter than ten is taken as the last one and calls
                        // finishLoading(true); a full page calls finishLoadMore. For example, 25
                        // lectures arrive as 10, 10 and 5, and the third page ends paging.
                        if (lectures.size() < 10) {
                            finishLoading(true);
                        } else {
                            finishLoadMore();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so the next loadData or a cancel can dispose this request.
                        requestDisposable = d;
                    }
                });
    }

    @Override
    public boolean isPullRefreshEnabled() {
        // Pull-to-refresh is turned off both here and on the container in setupViews.
        return false;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        pullRefreshContainer.setEnabled(false);
        // Row clicks open the small-class home when the lecture's type flags mark a written small
        // class, and the episode list otherwise, including when the flags are null. Pin, unpin and
        // hide go to this fragment's methods, and a more-click does nothing.
        adapter = new MyLectureListAdapter(getActivity(), coursePrefix, new MyLectureListAdapter.Listener() {
            @Override
            public void onItemClick(Lecture lecture) {
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_lecture_mine_item");
                Lecture.LectureFlag lectureFlag = lecture.getTypeFlags();
                if (lectureFlag != null && lectureFlag.isWrittenSmallClassLecture()) {
                    RouteLauncher.openSmallClassHome(getActivity(), coursePrefix, lecture);
                } else {
                    RouteLauncher.openLectureEpisodesByLecture(getActivity(), coursePrefix, lecture);
                }
            }

            @Override
            public void onPin(Lecture lecture) {
                pinLecture(lecture);
            }

            @Override
            public void onUnpin(Lecture lecture) {
                unpinLecture(lecture);
            }

            @Override
            public void onMoreClick(Lecture lecture) {

            }

            @Override
            public void onHide(Lecture lecture) {
                hideLecture(lecture);
            }
        });

        // The header is added before setAdapter, so it takes list position 0, which
        // reportFirstCardExposure and getChildViewAt count on. Single mode keeps at most one row
        // swiped open.
        listView.addHeaderView(createFuncBar());
        listView.setAdapter(adapter);
        adapter.setMode(Attributes.Mode.Single);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First fill of the header entrances once the activity exists.
        refreshEntrance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a screen started by this fragment refreshes both the header and the
        // list.
        if (resultCode == Activity.RESULT_OK) {
            refreshEntrance();
            reloadList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments win over the saved state, so the saved bundle is used only when the
        // fragment was created without arguments.
        if (getArguments() != null) {
            restoreState(getArguments());
        } else if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keCourseSetPrefix", coursePrefix);
        outState.putString("keCourseShotName", courseShotName);
    }

    public final ViewGroup createFuncBar() {
        // Inflated without a parent; the list view lays it out as a header. Each of the two
        // entrances logs an event, opens its screen and records the click with EntranceTracker.
        funcBarView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.lecture_my_func_bar, null);
        funcBarView.findViewById(R.id.lecture_my_msfd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_lecture_mine_page_open_tutor");
                RouteLauncher.openMsfdHome(getActivity(), coursePrefix);
                EntranceTracker.trackClick(requireContext(), EntranceTracker.MSFD);
            }
        });
        funcBarView.findViewById(R.id.lecture_my_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_lecture_mine_page_open_lecture_kalendar");
                RouteLauncher.openEpisodeCalendar(v.getContext());
                EntranceTracker.trackClick(requireContext(), EntranceTracker.CALENDAR);
            }
        });
        return funcBarView;
    }

    // Returns the visible row at the position, or a freshly built one from the adapter otherwise.
    public final View getChildViewAt(int position) {
        // Positions count the header row, as the list view's own numbering does. For example, with
        // the first visible position 3 and 5 children, positions 3 to 7 come from the screen, and
        // any other position is built fresh by the adapter and is not attached.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = firstVisiblePosition + listView.getChildCount() - 1;
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            return listView.getChildAt(position - firstVisiblePosition);
        } else {
            return listView.getAdapter().getView(position, null, listView);
        }
    }

    public final void refreshEntrance() {
        // The views are looked up before the request, and the callback closes over them.
        View msfdView = funcBarView.findViewById(R.id.lecture_my_msfd);
        View hideDividerView = funcBarView.findViewById(R.id.lecture_my_hide_divider);
        TextView lectureNumView = (TextView)funcBarView.findViewById(R.id.lecture_num);
        ApiFactory.getService().getLectureMyEntrance(coursePrefix).subscribe(new ApiObserverNew<BaseRsp<LectureMyEntrance>>() {
            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
            }

            @Override
            public void onData(BaseRsp<LectureMyEntrance> lectureMyEntranceBaseRsp) {
                LectureMyEntrance entrance = lectureMyEntranceBaseRsp.getData();
                // The interview flag shows or hides both the entrance and its divider, and
                // exposure is tracked only when the entrance is shown.
                msfdView.setVisibility(entrance.isHasInterview() ? View.VISIBLE : View.GONE);
                hideDividerView.setVisibility(entrance.isHasInterview() ? View.VISIBLE : View.GONE);

                if (entrance.isHasInterview()) {
                    EntranceTracker.trackExposure(requireContext(), EntranceTracker.MSFD, coursePrefix);
                }

                // The label is set only for a positive count; at zero, the text already in the
                // view is left unchanged.
                if (entrance.getDailyEpisodeCount() > 0) {
                    lectureNumView.setText(String.format("(今日%d节)", entrance.getDailyEpisodeCount()));
                    EntranceTracker.trackExposure(requireContext(), EntranceTracker.DAILY_EPISODE, coursePrefix);
                }
            }
        });
    }

    public final void restoreState(Bundle savedInstanceState) {
        // Either field becomes null if its key is absent from the bundle.
        coursePrefix = savedInstanceState.getString("keCourseSetPrefix");
        courseShotName = savedInstanceState.getString("keCourseShotName");
    }

    public final void reloadList() {
        // Open swipe rows are closed and the rows cleared before the offset is reset.
        // loadData(false) then shows the loading indicator, and because the offset is 0, its
        // response counts as a first load.
        adapter.closeAllItems();
        adapter.clearLectures();
        pageOffset = 0;
        loadData(false);
    }

    public final void hideLecture(final Lecture lecture) {
        ApiFactory.getService()
                .hideLecture(coursePrefix, lecture.getId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> data) {
                        if (!data.getData()) {
                            ViewStateHelper.toast("隐藏课程失败");
                            return;
                        }

                        // A hide is applied locally without a reload. The offset follows the new
                        // row count so the next page does not skip a lecture; for example, 20 rows
                        // with one hidden leaves 19. The header is then refreshed and the one-time
                        // reminder is offered.
                        adapter.closeAllItems();
                        adapter.removeLecture(lecture);
                        pageOffset = adapter.getCount();
                        adapter.notifyDataSetChanged();
                        refreshEntrance();
                        showHiddenRemindDialogIfNeeded();
                    }
                });
    }

    /**
     * Shown by pinLecture on content error code -1. It sets a title and confirm text, with null
     * for the negative text.
     */
    public static class OnPinLectureLimitDialog extends FbAlertDialogFragment {
        @Override
        public String getPositiveText() {
            return getString(R.string.confirm);
        }

        @Override
        public String getTitle() {
            return "置顶课程已达到上限";
        }

        @Override
        public String getNegativeText() {
            return null;
        }
    }

    /**
     * Shown by showHiddenRemindDialogIfNeeded after the first successful hide, with null for the
     * negative text.
     */
    public static class HiddenLectureEntranceRemindDialog extends FbAlertDialogFragment {
        @Override
        public String getTitle() {
            return "如需查看隐藏课程，点击右上角“隐藏”图标进行查找";
        }

        @Override
        public String getNegativeText() {
            return null;
        }

        @Override
        public String getPositiveText() {
            return "我知道了";
        }
    }
}
