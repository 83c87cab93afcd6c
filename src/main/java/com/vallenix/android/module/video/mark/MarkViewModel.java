/*
 * Keeps the list of marks for one episode in a LiveData and keeps it in step with a remote
 * service. loadMarks replaces the list, while add, delete and update change it only after the
 * server reports success. Each request runs on the io scheduler and delivers its result on the
 * Android main thread, where the callback edits the current list in place, re-sorts it after an
 * add and posts it back. New marks are stamped with the ids given at construction, and the nested
 * factory supplies those four values. canAddMarkAt reads the same list to keep new marks apart
 * from existing ones.
 */
package com.vallenix.android.module.video.mark;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.LotteryApi;
import unnamed.ListUtils;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewStateHelper;

public class MarkViewModel extends ViewModel {
    /**
     * sourceId is the first argument of every service call; episodeId also selects which marks
     * loadMarks fetches.
     */
    public String sourceId;
    public long episodeId;
    public long bizId;
    public int bizType;
    /**
     * Null until the first successful load or add. After that, delete, update and add post back
     * the same list object they edited in place.
     */
    public MutableLiveData<List<Mark>> marksLiveData = new MutableLiveData<>();

    public MarkViewModel(String sourceId, long episodeId, long bizId, int bizType) {
        this.sourceId = sourceId;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    public void addMark(int markType, int pageNum, long relativeTime) {
        addMarkWithRemark(markType, pageNum, relativeTime, "");
    }

    public void addMarkWithRemark(int markType, int pageNum, long relativeTime, String remark) {
        Mark mark = createMarkTemplate();
        mark.setMarkType(markType);
        // A page number of zero or less is not set, so the Mark keeps its default of 0; an empty
        // remark likewise leaves the mark text unset.
        if (pageNum > 0) {
            mark.setPageNum(pageNum);
        }
        mark.setRelativeTime(relativeTime);
        if (!StringUtils.isEmpty(remark)) {
            mark.setMark(remark);
        }
        // The callback captures this local mark, which joins the list only after the server
        // returns its id.
        LotteryApi.getService().addMark(sourceId, mark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRsp<Long>>() {

                    @Override
                    public void onErrorResult(int code, Throwable error) {
                        super.onErrorResult(code, error);
                        ViewStateHelper.toast("标记失败:" + code);
                    }

                    @Override
                    public void onData(@NonNull BaseRsp<Long> baseRsp) {
                        // A success flag alone is not enough: the returned id must also be
                        // positive. It becomes the mark's id so that later delete or update calls
                        // can match it.
                        if (baseRsp.isSuccess() && baseRsp.getData() > 0) {
                            ViewStateHelper.toast("标记成功");
                            List<Mark> marks = getMarksLiveData().getValue();
                            if (marks == null) {
                                marks = new ArrayList<>();
                            }
                            mark.setId(baseRsp.getData());
                            marks.add(mark);
                            // Appending a mark at 30000 to marks at 10000 and 50000 gives 10000,
                            // 50000, 30000; sorting restores 10000, 30000, 50000.
                            sortMarks(marks);
                            getMarksLiveData().postValue(marks);
                        } else {
                            if (StringUtils.isEmpty(baseRsp.getMsg())) {
                                ViewStateHelper.toast("标记失败");
                            } else {
                                ViewStateHelper.toast(baseRsp.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Returns false when elapsedTime lies strictly within 60 * 1000 units of any mark's
     * relativeTime, and true when the list is empty or unset. With a mark at 120000 the blocked
     * range is 60001 to 179999, so 60000 and 180000 are allowed.
     */
    public boolean canAddMarkAt(long elapsedTime) {
        if (!ListUtils.isEmpty(marksLiveData.getValue())) {
            for (Mark mark : marksLiveData.getValue()) {
                if (mark.getRelativeTime() - 60 * 1000 < elapsedTime && elapsedTime < mark.getRelativeTime() + 60 * 1000) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asks the server to delete by id, then removes the first list entry with that id. The outcome
     * reaches observer.onNext: true on success, false on a failed response or an error.
     */
    public void deleteMark(Mark mark, BaseObserver<Boolean> observer) {
        LotteryApi.getService().deleteMark(sourceId, mark.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<Boolean> baseRsp) {
                        if (baseRsp.isSuccess()) {
                            ViewStateHelper.toast("已删除");
                            List<Mark> marks = getMarksLiveData().getValue();
                            if (ListUtils.isEmpty(marks)) {
                                return;
                            }
                            Iterator<Mark> iterator = marks.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getId() == mark.getId()) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            getMarksLiveData().postValue(marks);
                            observer.onNext(true);
                        } else {
                            observer.onNext(false);
                            if (StringUtils.isEmpty(baseRsp.getMsg())) {
                                ViewStateHelper.toast("删除失败");
                            } else {
                                ViewStateHelper.toast(baseRsp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onErrorResult(int code, Throwable error) {
                        super.onErrorResult(code, error);
                        observer.onNext(false);
                        ViewStateHelper.toast("删除失败:" + code);
                    }
                });
    }

    /**
     * Starts a Mark with only the ids fixed at construction; the caller fills in the type, time,
     * page and remark.
     */
    public final Mark createMarkTemplate() {
        Mark mark = new Mark();
        mark.setEpisodeId(episodeId);
        mark.setBizId(bizId);
        mark.setBizType(bizType);
        return mark;
    }

    public MutableLiveData<List<Mark>> getMarksLiveData() {
        return marksLiveData;
    }

    /**
     * A failed response is ignored and the current list stays as it is. A successful one replaces
     * the list wholesale; sortMarks skips a null data list.
     */
    public void loadMarks() {
        LotteryApi.getService().getMarks(sourceId, episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRsp<List<Mark>>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<List<Mark>> baseRsp) {
                        if (baseRsp.isSuccess()) {
                            List<Mark> marks = baseRsp.getData();
                            sortMarks(marks);
                            getMarksLiveData().postValue(marks);
                        }
                    }
                });
    }

    /**
     * Sorts in place, ascending by relativeTime. Collections.sort is stable, so marks at equal
     * times keep their current order. A null list, or one with fewer than two elements, is left
     * untouched.
     */
    public final void sortMarks(List<Mark> marks) {
        if (marks != null && marks.size() > 1) {
            Collections.sort(marks, (o1, o2) -> Long.compare(o1.getRelativeTime(), o2.getRelativeTime()));
        }
    }

    /**
     * Sends new content for markId and, on success, writes it into the first list entry with that
     * id before posting the list again. The observer gets true or false in the same way as in
     * deleteMark.
     */
    public void updateMarkContent(long markId, String content, BaseObserver<Boolean> observer) {
        LotteryApi.getService().updateMark(sourceId, markId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<Boolean> baseRsp) {
                        if (baseRsp.isSuccess()) {
                            ViewStateHelper.toast("已更新");
                            List<Mark> marks = getMarksLiveData().getValue();
                            if (ListUtils.isEmpty(marks)) {
                                return;
                            }
                            for (Mark mark : marks) {
                                if (mark.getId() == markId) {
                                    mark.setMark(content);
                                    break;
                                }
                            }
                            getMarksLiveData().postValue(marks);
                            observer.onNext(true);
                        } else {
                            observer.onNext(false);
                            if (StringUtils.isEmpty(baseRsp.getMsg())) {
                                ViewStateHelper.toast("更新失败");
                            } else {
                                ViewStateHelper.toast(baseRsp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onErrorResult(int code, Throwable error) {
                        super.onErrorResult(code, error);
                        observer.onNext(false);
                        ViewStateHelper.toast("更新失败:" + code);
                    }
                });
    }

    /**
     * Lets a ViewModelProvider build MarkViewModel with constructor arguments. create ignores
     * modelClass and returns a MarkViewModel made from the four stored values.
     */
    public static class MarkViewModelFactory implements ViewModelProvider.Factory {
        public final String sourceId;
        public final long episodeId;
        public final long bizId;
        public final int bizType;

        public MarkViewModelFactory(String sourceId, long episodeId, long bizId, int bizType) {
            this.sourceId = sourceId;
            this.episodeId = episodeId;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MarkViewModel(sourceId, episodeId, bizId, bizType);
        }
    }
}
