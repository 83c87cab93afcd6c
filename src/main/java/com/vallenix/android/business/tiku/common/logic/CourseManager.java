/*
 * Keeps the current course id and the course list for the active tiku and course set, backed by
 * SharedPreferences and refreshed through CourseApi. Construction restores both from preferences
 * and, when the cached list is empty, may start a network fetch. requestCourses replaces the list,
 * picks a current id that is still in it, saves both and reports to listeners. An id change made
 * through updateCourseId is sent as a local course.changed broadcast carrying COURSE_ID.
 * Preference keys combine tiku and course set, and the current-id key also the user id, so each
 * user keeps a separate selection per course set.
 */
package com.vallenix.android.business.tiku.common.logic;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.BaseManager;
import unnamed.CollectionUtils;
import unnamed.CourseApi;
import unnamed.EmptyChecks;
import unnamed.JsonMapper;
import unnamed.QuizConfig;
import unnamed.SharedPrefs;
import unnamed.TikuManager;
import unnamed.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CourseManager extends BaseManager {
    /**
     * Callbacks for a course-list fetch: onStart when a request begins, onSuccess after a
     * non-empty list has been applied, and onFailed on an error result.
     */
    public interface CourseChangeListener {
        void onStart();
        void onSuccess();
        void onFailed();
    }

    /**
     * 当前科目id
     */
    public int currentCourseId = 0;

    /**
     * Null or empty counts as not loaded, and getCourses reruns initialize in that case.
     */
    public List<CourseWithConfig> courses;

    /**
     * Subscription of the latest requestCourses call; requestCourses and loadCourses dispose it
     * first, so an earlier response cannot reach onData afterwards.
     */
    public Disposable disposable;

    /**
     * Iterated inside runnables that the three notify methods post to the main looper.
     */
    public ArrayList<CourseChangeListener> listeners = new ArrayList<>();
    public static CourseManager instance;

    public CourseManager() {
        initialize();
    }

    /**
     * The first call runs the constructor, which restores cached state and may start a network
     * fetch.
     */
    public static CourseManager getInstance() {
        if (instance == null) {
            synchronized (CourseManager.class) {
                if (instance == null) {
                    instance = new CourseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Example: userId 42, tiku 3, courseSetId 7 give course.id.current.v2_42_3_7; every caller for
     * whom getUserIdOrZero returns 0 shares the key with user id 0.
     */
    public static String buildCourseIdKey(long userId, int tiku, int courseSetId) {
        return String.format("%s_%s_%s_%s", "course.id.current.v2", userId, tiku, courseSetId);
    }

    /**
     * Holds no user id, so one cached list is shared by all users of a tiku and course set, e.g.
     * tiku 3 and set 7 give course.list.v2_3_7.
     */
    public static String buildCourseListKey(int tiku, int courseSetId) {
        return String.format("%s_%s_%s", "course.list.v2", tiku, courseSetId);
    }

    /**
     * Deserializes the JSON written by saveCourseList with Gson; the new empty list is returned
     * only when SharedPrefs hands back null.
     */
    public final List<CourseWithConfig> loadCachedCourses(int tiku, int courseSetId) {
        String json = SharedPrefs.get("business.tiku.pref",
                buildCourseListKey(tiku, courseSetId), "");
        if (json != null) {
            return JsonMapper.getGson().fromJson(json, new TypeToken<List<CourseWithConfig>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Reads the saved id for the current user, active tiku and active course set; 0 means nothing
     * has been saved.
     */
    public final int readCurrentCourseId() {
        int tiku = TikuManager.getInstance().getTikuId();
        long userId = UserManager.getInstance().getUserIdOrZero();
        int courseSetId = QuizConfig.getInstance().getCourseSetId();
        return readCourseIdFromPref(userId, tiku, courseSetId);
    }

    /**
     * 更新课程列表
     */
    public void refreshCourses() {
        fetchCourses(QuizConfig.getInstance().getCourseSetId());
    }

    public void fetchCourses(int courseSetId) {
        Application context = AppContextHolder.getInstance().getApplication();
        // 招教应用不自动拉取科目
        if (!"com.vallenix.android.zhaojiao".equals(context.getPackageName())) {
            requestCourses(courseSetId, null);
        }
    }

    /**
     * 拉取科目列表并刷新当前科目信息
     */
    public void requestCourses(int courseSetId, final CourseChangeListener listener) {
        // Cancelling the earlier request first means only the latest fetch can deliver data.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Registered listeners get onStart posted to the main thread, while the listener passed in
        // is called at once on the caller's thread.
        notifyListenersStart();
        if (listener != null) {
            listener.onStart();
        }

        // Captured before the request, so the list is saved under the tiku that was active when it
        // was sent.
        final int tiku = TikuManager.getInstance().getTikuId();
        CourseApi.getInstance().getCourses(TikuManager.getInstance().getTikuPrefix(), courseSetId, "no-cache")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Kept so that a later call can cancel this subscription.
                        disposable = d;
                    }
                })
                .subscribe(new BaseObserver<List<CourseWithConfig>>() {
                    @Override
                    public void onData(@NonNull List<CourseWithConfig> list) {
                        // A response that EmptyChecks counts as empty leaves the list and the
                        // saved id untouched and reports neither success nor failure.
                        if (EmptyChecks.isEmpty(list)) {
                            return;
                        }
                        courses = new ArrayList<>(list);
                        saveCourseList(tiku, courseSetId, courses);

                        // Example: saved id 5 with list ids 2, 5, 9 keeps 5; a saved id of 4 is
                        // not in the list, so the first id, 2, becomes current.
                        int prevCourseId = readCurrentCourseId();
                        int defaultCourseId = 0;
                        // 检查之前选中的科目是否仍在列表中
                        for (CourseWithConfig course : courses) {
                            if (course.getId() == prevCourseId) {
                                defaultCourseId = prevCourseId;
                            }
                        }
                        if (defaultCourseId == 0) {
                            defaultCourseId = courses.get(0).getId();
                        }
                        // Saves the chosen id and broadcasts course.changed if it differs from the
                        // in-memory id; success is reported only after this.
                        updateCourseId(courseSetId, defaultCourseId);
                        notifyListenersSuccess();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                    @Override
                    public void onErrorResult(int errorCode, Throwable e) {
                        // Cleared once the request has ended in error.
                        disposable = null;
                        notifyListenersFailed();
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
    }

    /**
     * 设置当前科目id
     */
    public void setCurrentCourse(int courseId) {
        updateCourseId(QuizConfig.getInstance().getCourseSetId(), courseId);
    }

    /**
     * 更新当前课程id
     */
    public void updateCourseId(int courseSetId, int courseId) {
        // The id is always written to preferences, but the broadcast goes out only when it differs
        // from the in-memory value: moving from 3 to 5 sends COURSE_ID 5, while setting 5 again
        // only rewrites the preference.
        int orgCourseId = currentCourseId;

        saveCurrentCourseId(courseSetId, courseId);
        this.currentCourseId = courseId;

        if (orgCourseId != this.currentCourseId) {
            Application context = AppContextHolder.getInstance().getApplication();
            Intent changed = new Intent("course.changed");
            changed.putExtra("COURSE_ID", currentCourseId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(changed);
        }
    }

    public void setCourses(int tiku, int courseSetId, List<CourseWithConfig> configCourses) {
        // A null list is replaced by an empty LinkedList, so Gson stores an empty JSON array
        // rather than an empty string.
        if (configCourses == null) {
            configCourses = new LinkedList<>();
        }
        this.courses = configCourses;
        saveCourseList(tiku, courseSetId, configCourses);
    }

    public void reloadCourses() {
        loadCourses(QuizConfig.getInstance().getCourseSetId());
    }

    public void loadCourses(int courseSetId) {
        // 如果数据请求没有完成，取消
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        String prefix = TikuManager.getInstance().getTikuPrefix();
        // blockingFirst holds the calling thread until the first list arrives, and an error from
        // the request is thrown from here.
        List<CourseWithConfig> configs = CourseApi.getInstance().getCourses(prefix, courseSetId, "no-cache").blockingFirst();

        // Unlike requestCourses, an empty or null result still replaces the in-memory list; it is
        // not cached, and the current id is not chosen again.
        this.courses = configs;
        if (courses == null || courses.size() == 0) {
            return ;
        }
        saveCourseList(TikuManager.getInstance().getTikuId(), courseSetId, courses);
    }

    public final void saveCurrentCourseId(int courseSetId, int courseId) {
        // Stored under the current user and tiku, with the course set passed in.
        int tiku = TikuManager.getInstance().getTikuId();
        long userId = UserManager.getInstance().getUserIdOrZero();
        putCourseId(userId, tiku, courseSetId, courseId);
    }

    public final void putCourseId(long userId, int tiku, int courseSetId, int courseId) {
        SharedPrefs.put("business.tiku.pref",
                buildCourseIdKey(userId, tiku, courseSetId),
                courseId);
    }

    public final void saveCourseList(int tiku, int courseSetId, List<CourseWithConfig> courses) {
        // A null list is saved as the empty string instead of JSON.
        String json = "";
        if (courses != null) {
            json = JsonMapper.getGson().toJson(courses);
        }
        SharedPrefs.put("business.tiku.pref",
                buildCourseListKey(tiku, courseSetId),
                json);
    }

    public CourseWithConfig getCourseById(int courseId) {
        // Linear scan of getCourses, which may reload the list first; null when the list is empty
        // or when no course has this id.
        List<CourseWithConfig> configCourses = getCourses();
        if (CollectionUtils.isEmpty(configCourses)) {
            return null;
        }
        CourseWithConfig courseWithConfig = null;
        for (CourseWithConfig c : configCourses) {
            if (c.getId() == courseId) {
                courseWithConfig = c;
                break;
            }
        }
        return courseWithConfig;
    }

    @Deprecated
    public int getCourseIdByPrefix(String prefix) {
        // Returns the id of the first course whose prefix equals the argument, otherwise
        // currentCourseId, which can still be 0 when nothing has been loaded.
        List<CourseWithConfig> configCourses = getCourses();
        if (CollectionUtils.isEmpty(configCourses)) {
            return currentCourseId;
        }
        for (Course c : configCourses) {
            if (TextUtils.equals(c.getPrefix(), prefix)) {
                return c.getId();
            }
        }
        // 返回当前的
        return currentCourseId;
    }


    public String getCoursePrefixById(int courseId) {
        // The empty string is returned both for an empty list and when no course has this id.
        List<CourseWithConfig> configCourses = getCourses();
        if (CollectionUtils.isEmpty(configCourses)) {
            return "";
        }
        String prefix = "";
        for (Course course : configCourses) {
            if (course.getId() == courseId) {
                prefix = course.getPrefix();
                break;
            }
        }
        return prefix;
    }

    public CourseWithConfig getCurrentCourse() {
        // The id can be the tiku id from the last fallback of getCurrentCourseId, in which case
        // the lookup usually fails and the first course is used.
        long id = getCurrentCourseId();
        // 获取当前id的科目数据
        CourseWithConfig config = getCourseById((int) id);
        if (config != null) {
            return config;
        }
        // 当前id无效，取列表中的第一个
        List<CourseWithConfig> list = getCourses();
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 获得当前科目的id
     *  1. 如果当前科目信息为0，先从本地缓存中获取当前科目信息
     *  2. 如果本地缓存的科目信息为0，获取备选科目。
     *  3. 否则返回当前题库的id
     */
    public int getCurrentCourseId() {
        // A value read from preferences is not stored back into currentCourseId, so the read
        // repeats on every call while the field is 0; the last fallback is the tiku id, not a
        // course id.
        int courseId = this.currentCourseId;
        if (courseId == 0) {
            courseId = readCurrentCourseId();
        }
        if (courseId != 0) {
            return courseId;
        }
        List<CourseWithConfig> courses = getCourses();
        if (!CollectionUtils.isEmpty(courses)) {
            return courses.get(0).getId();
        }
        return TikuManager.getInstance().getTikuId();
    }

    /**
     * 获得当前可选课程列表
     */
    public List<CourseWithConfig> getCourses() {
        // initialize reloads from the cache and, if that is still empty, may start an asynchronous
        // fetch, so the list returned here can still be empty.
        if (courses == null || courses.size() == 0) {
            initialize();
        }
        return courses;
    }

    public String getCurrentPrefix() {
        // Falls back to the tiku's own prefix when no course can be resolved.
        Course course = getCurrentCourse();
        if (course == null) {
            return TikuManager.getInstance().getTikuPrefix();
        } else {
            return course.getPrefix();
        }
    }

    public final void restoreState() {
        // Overwrites both the list and the current id with what is stored for the active user,
        // tiku and course set, discarding the in-memory values.
        this.loadCoursesFromCache();
        this.currentCourseId = readCurrentCourseId();
    }

    public final void loadCoursesFromCache() {
        int tiku = TikuManager.getInstance().getTikuId();
        int courseSetId = QuizConfig.getInstance().getCourseSetId();

        courses = loadCachedCourses(tiku, courseSetId);
    }

    public final void initialize() {
        // 初始化时：读取本地缓存的课程列表
        restoreState();

        // 课程数据异常。初始化时，重新拉取
        if (courses == null || courses.size() == 0) {
            refreshCourses();
        }
    }

    public final void notifyListenersFailed() {
        // Each notify method posts one runnable to the main looper, so listeners run later on the
        // main thread, in the order the notifications were posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CourseChangeListener listener : listeners) {
                    listener.onFailed();
                }
            }
        });
    }

    public final void notifyListenersStart() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CourseChangeListener listener : listeners) {
                    listener.onStart();
                }
            }
        });
    }

    public final void notifyListenersSuccess() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CourseChangeListener listener : listeners) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * 读取某个科目集缓存的当前科目id
     */
    public int readCourseIdForSet(int tiku, int courseSetId) {
        long userId = UserManager.getInstance().getUserIdOrZero();
        return readCourseIdFromPref(userId, tiku, courseSetId);
    }

    public final int readCourseIdFromPref(long userId, int tiku, int courseSetId) {
        // A missing key reads as 0, which the other methods treat as no selection.
        return SharedPrefs.get("business.tiku.pref",
                buildCourseIdKey(userId, tiku, courseSetId),
                0).intValue();
    }

    /**
     * The user's quiz changed: the course list of the current course set is fetched again.
     */
    public void setCurrentQuiz(int quizId, CourseChangeListener listener) {
        // The listener gets onStart at once and later onSuccess or onFailed, exactly as for
        // requestCourses.
        requestCourses(QuizConfig.getInstance().getCourseSetId(), listener);
    }
}
