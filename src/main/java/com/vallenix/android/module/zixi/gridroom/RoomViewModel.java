/*
 * View model for a study room that runs either live or as playback, a mode fixed in the
 * constructor. It owns the RTC engine proxy, a matching session, the room's user map and the
 * lesson data (keynote slides and questions). Results go out through LiveData: pptPaths for a
 * ready slide file, errors and loadErrors for failures, and questionsLive for questions. Speaker
 * state is recorded in three id sets that setRoom and applySpeakers both lay over RoomUser
 * entries. initEngine must run before setCourseInfo and before the view model is cleared, since
 * session and engine are assigned only there.
 */
package com.vallenix.android.module.zixi.gridroom;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.android.module.video.engine.CoreDispatcher;
import com.vallenix.android.module.video.engine.NetworkUtil;
import com.vallenix.android.module.zixi.gridroom.base.RTCEngineProxy;
import com.vallenix.android.module.zixi.gridroom.base.RoomLive;
import com.vallenix.android.module.zixi.gridroom.base.RoomPlayback;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.AndroidViewModel;
import unnamed.KeApiFactory;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.KeynoteDownloader;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserManager;
import unnamed.VideoFileNames;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class RoomViewModel extends AndroidViewModel {
    public Episode episode;
    /**
     * Holds the signed-in user's id, or 0 when there is none. That user counts as online and is
     * always marked muted by setRoom and applySpeakers.
     */
    public int teacherId;
    public RTCEngineProxy engine;
    public long lessonId;
    public long startTime;
    public long courseId;
    public int sourceType;
    public int bizType;
    public long bizId;
    /**
     * onlineIds, unmutedIds and mutedIds only ever grow in this class. They remember speaker
     * state, so a room list loaded later through setRoom still receives it.
     */
    public Set<Long> onlineIds = new HashSet();
    public Set<Long> unmutedIds = new HashSet();
    public Set<Long> mutedIds = new HashSet();
    public String bizPrefix;
    public KeynoteInfo keynote;
    public List<Question> questions;
    public MutableLiveData<Throwable> errors = new MutableLiveData<>();
    public MutableLiveData<String> pptPaths = new MutableLiveData<>();
    public final MutableLiveData<Throwable> loadErrors = new MutableLiveData<>();
    public MutableLiveData<List<Question>> questionsLive = new MutableLiveData<>();
    public boolean playback;
    public RoomSession session;
    /**
     * Keyed by user id, so adding a user with an existing id replaces that entry.
     */
    public ArrayMap<Long, ZixiStudyRoom.RoomUser> roomUsers = new ArrayMap<>();

    public interface RoomSession {
        /**
         * setCourseInfo calls this with the prefix, course id, biz id and biz type, in that order.
         */
        void loadTicket(String str, long j, long j2, int i);
    }

    public List<ZixiStudyRoom.RoomUser> getUserList() {
        // Returns a copy, so callers cannot change the map through it; getRoomUsers below returns
        // the live map.
        return new ArrayList(this.roomUsers.values());
    }

    public ArrayMap<Long, ZixiStudyRoom.RoomUser> getRoomUsers() {
        return this.roomUsers;
    }

    public RTCEngineProxy getEngine() {
        return this.engine;
    }

    public long getLessonId() {
        return this.lessonId;
    }

    public MutableLiveData<String> getPptPaths() {
        return this.pptPaths;
    }

    public MutableLiveData<List<Question>> getQuestionsLive() {
        return this.questionsLive;
    }

    public RoomViewModel(Application application, boolean playback) {
        super(application);
        this.playback = playback;
        Integer userId = UserManager.getInstance().getUserId();
        // Without a signed-in user, teacherId stays 0 and no id is marked online.
        if (userId != null) {
            this.teacherId = userId.intValue();
            this.onlineIds.add(Long.valueOf((long) this.teacherId));
        }
    }

    public void initEngine(Activity activity) {
        // The playback flag picks both the engine mode and the session type, RoomPlayback or
        // RoomLive, and each session reports to loadErrors.
        this.engine = new RTCEngineProxy(activity, this.playback);
        if (this.playback) {
            this.session = new RoomPlayback(this.engine, this.loadErrors);
        } else {
            this.session = new RoomLive(this.engine, this.loadErrors);
        }
        // One Callback is built with mode 2 for playback or 1 for live. It is handed to the
        // dispatcher and also registered on the engine, so engine events reach a single handler.
        Callback callback = new Callback(new Handler(), this.playback ? 2 : 1);
        this.engine.init(new CoreDispatcher(callback));
        this.engine.setCallback(callback);
        this.engine.registerCallback(callback, 0);
        this.engine.setClientInfo(NetworkUtil.getNetworkType(), 2, FbAppConfig.getInstance().getChannelName());
    }

    public boolean isPlayback() {
        return this.playback;
    }

    public void setRoom(ZixiStudyRoom zixiStudyRoom) {
        // A null room does nothing. Otherwise the map is rebuilt: first the teacher entry (type 1,
        // 400x400 avatar), then every room user with the recorded speaker state laid over it.
        if (zixiStudyRoom != null && this.roomUsers != null) {
            this.roomUsers.clear();
            Teacher teacher = zixiStudyRoom.getTeacher();
            if (teacher != null) {
                ZixiStudyRoom.RoomUser roomUser = new ZixiStudyRoom.RoomUser(teacher.getUserId(), teacher.getName(), teacher.getAvatarUrl(400, 400), 1);
                this.roomUsers.put(Long.valueOf(roomUser.getId()), roomUser);
            }
            for (ZixiStudyRoom.RoomUser roomUser2 : zixiStudyRoom.getRoomUsers()) {
                if (this.onlineIds.contains(Long.valueOf(roomUser2.getId()))) {
                    roomUser2.setOnline(true);
                }
                if (this.unmutedIds.contains(Long.valueOf(roomUser2.getId()))) {
                    roomUser2.setMute(false);
                }
                // The mute check runs after the unmute check, so an id in both sets ends muted.
                // For example, id 7 in both unmutedIds and mutedIds gives mute true.
                if (this.mutedIds.contains(Long.valueOf(roomUser2.getId())) || roomUser2.getId() == ((long) this.teacherId)) {
                    roomUser2.setMute(true);
                }
                // A room user whose id equals the teacher's replaces the teacher entry added
                // above.
                this.roomUsers.put(Long.valueOf(roomUser2.getId()), roomUser2);
            }
        }
    }

    public void setCourseInfo(String bizPrefix, long courseId, long bizId, int bizType) {
        this.bizPrefix = bizPrefix;
        this.courseId = courseId;
        this.bizId = bizId;
        this.bizType = bizType;
        this.session.loadTicket(bizPrefix, courseId, bizId, bizType);
    }

    public void setKeynote(KeynoteInfo keynoteInfo) {
        // There are three cases. With no keynote yet, it is stored and its slides are fetched.
        // With the same id, only the object is swapped and nothing is fetched. With a new id, the
        // old slide file is deleted, then the new keynote is stored and fetched.
        if (this.keynote == null || this.keynote.getId() == keynoteInfo.getId()) {
            if (this.keynote == null) {
                this.keynote = keynoteInfo;
                checkPptCache(keynoteInfo);
                return;
            }
            this.keynote = keynoteInfo;
            return;
        }
        try {
            // The old file path uses the current course fields with the previous keynote's id. If
            // the path cannot be built, the error is printed and the switch still goes ahead.
            File file = new File(VideoFileNames.getPptFilePath(this.courseId, this.sourceType, this.bizPrefix, this.keynote.getId()));
            if (file.exists()) {
                file.delete();
            }
        } catch (NoSdcardException e) {
            e.printStackTrace();
        }
        this.keynote = keynoteInfo;
        checkPptCache(keynoteInfo);
    }

    /**
     * A null visibility array leaves every question's visibility as it is; the live value is
     * posted only when postLive is true.
     */
    public void setQuestions(Boolean[] visibility, @NonNull List<Question> list, boolean postLive) {
        if (visibility != null) {
            applyVisibility(list, visibility);
        }
        this.questions = list;
        if (postLive) {
            this.questionsLive.postValue(list);
        }
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void applyVisibility(@NonNull List<Question> list, Boolean[] visibility) {
        // Visibility is applied by index. For example, four questions and a two-element array set
        // only questions 0 and 1; the rest keep their state.
        for (int i = 0; i < list.size(); i++) {
            if (!(visibility == null || i >= visibility.length)) {
                list.get(i).setVisible(visibility[i].booleanValue());
            }
        }
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void addSpeakers(@NonNull List<Speaker> list) {
        for (Speaker speaker : list) {
            // Each speaker joins as online and is muted when it lacks audio permission or its
            // audio is closed. Unlike applySpeakers, this leaves the id sets untouched and does
            // not force the signed-in user to mute.
            addUser(new UserInfo(speaker.getId(), speaker.getType(), speaker.getName(), speaker.getAvatar()), true, !speaker.hasAudioPermission() || !speaker.isAudioOpen(), speaker.getMicId());
        }
    }

    public void applySpeakers(List<Speaker> list) {
        if (list != null) {
            for (Speaker speaker : list) {
                // The sets are filled before the loop below, so users already in the map get the
                // same rules that setRoom applies.
                this.onlineIds.add(Long.valueOf((long) speaker.getId()));
                if (speaker.isAudioOpen()) {
                    this.unmutedIds.add(Long.valueOf((long) speaker.getId()));
                }
                if (!speaker.hasAudioPermission()) {
                    this.mutedIds.add(Long.valueOf((long) speaker.getId()));
                }
            }
            if (this.roomUsers != null) {
                for (ZixiStudyRoom.RoomUser roomUser : this.roomUsers.values()) {
                    if (this.onlineIds.contains(Long.valueOf(roomUser.getId()))) {
                        roomUser.setOnline(true);
                    }
                    if (this.unmutedIds.contains(Long.valueOf(roomUser.getId()))) {
                        roomUser.setMute(false);
                    }
                    if (this.mutedIds.contains(Long.valueOf(roomUser.getId())) || roomUser.getId() == ((long) this.teacherId)) {
                        roomUser.setMute(true);
                    }
                }
            }
        }
    }

    @Override
    public void onCleared() {
        // Throws if initEngine never ran, since engine is assigned only there.
        this.engine.release();
    }

    public void checkPptCache(KeynoteInfo keynoteInfo) {
        // The download runs on an io thread with the course fields as they are at that moment. A
        // return value of 1 becomes true and any other value false, and the result is delivered on
        // the main thread.
        Observable.<Boolean>create(emitter -> {
            emitter.onNext(Boolean.valueOf(1 == KeynoteDownloader.download(this.bizPrefix, this.courseId, this.sourceType, keynoteInfo.getId(), this.bizType, this.bizId, null)));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserverNew<Boolean>() {

            @Override
            public void onData(Boolean bool) {
                // A false result posts a "No data" error and no path.
                if (!bool.booleanValue()) {
                    RoomViewModel.this.errors.postValue(new Throwable("No data"));
                    return;
                }
                try {
                    // The path is rebuilt from the same fields the download used, with this
                    // keynote's id.
                    RoomViewModel.this.pptPaths.postValue(VideoFileNames.getPptFilePath(RoomViewModel.this.courseId, RoomViewModel.this.sourceType, RoomViewModel.this.bizPrefix, keynoteInfo.getId()));
                } catch (NoSdcardException unused) {
                    RoomViewModel.this.errors.postValue(new Throwable("Get ppt file path error."));
                }
            }

            @Override
            public void handleError(Throwable th) {
                super.handleError(th);
                RoomViewModel.this.errors.postValue(th);
            }
        });
    }

    public void loadQuestions(Boolean[] visibility, boolean postLive) {
        List<Question> list = this.questions;
        // A cached list is reused with the new visibility. Only calls made while no list is loaded
        // go to the network.
        if (list == null) {
            KeApiFactory.createKeApi().getLessonQuestions(getLessonId(), 1).subscribe(new ApiObserverNew<BaseRsp<LessonQuestions>>() {

                @Override
                public void onData(BaseRsp<LessonQuestions> baseRsp) {
                    // A response with no data or no questions is ignored, so questions stays null
                    // and the next call requests again.
                    if (baseRsp.getData() != null && baseRsp.getData().getQuestions() != null) {
                        RoomViewModel.this.setQuestions(visibility, baseRsp.getData().getQuestions(), postLive);
                    }
                }

                @Override
                public void handleError(Throwable th) {
                    // Errors go only to the base observer; nothing is posted to errors.
                    super.handleError(th);
                }
            });
            return;
        }
        setQuestions(visibility, list, postLive);
    }

    public void openCommentEdit(Activity activity, String from) {
        HashMap hashMap = new HashMap();
        hashMap.put("baseEpisode", this.episode);
        hashMap.put("from", from);
        hashMap.put("bizType", Integer.valueOf(this.bizType));
        hashMap.put("bizId", Long.valueOf(this.bizId));
        // Requires setEpisode first. For example, prefix "ke" and episode 42 open
        // /ke/episode/comment/edit/42, followed by the query built from the four values.
        Router.getInstance().open(activity, String.format("/%s/episode/comment/edit/%s?%s", this.bizPrefix, this.episode.getId(), Router.buildQuery(hashMap)));
    }

    /**
     * Lets ViewModelProvider build a RoomViewModel with the playback flag, which the default
     * factory has no way to pass.
     */
    public static class RoomViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
        public Application application;
        public boolean playback;

        public RoomViewModelFactory(Application application, boolean playback) {
            super(application);
            this.application = application;
            this.playback = playback;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> cls) {
            // RoomViewModel and its subclasses need a public (Application, boolean) constructor,
            // because getConstructor finds only public ones. Each reflection failure is rethrown
            // as a RuntimeException naming the class, and all other classes go to the default
            // factory.
            if (RoomViewModel.class.isAssignableFrom(cls)) {
                try {
                    return cls.getConstructor(Application.class, Boolean.TYPE).newInstance(this.application, Boolean.valueOf(this.playback));
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + cls, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + cls, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + cls, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + cls, e);
                }
            } else {
                return super.create(cls);
            }
        }
    }

    public void addUser(UserInfo userInfo, boolean online, boolean mute, int micId) {
        // An existing entry with the same id is replaced, and its earlier online and mute state is
        // lost.
        ZixiStudyRoom.RoomUser roomUser = new ZixiStudyRoom.RoomUser(userInfo.getId(), userInfo.getName(), userInfo.getAvatar(), userInfo.getType());
        roomUser.setOnline(online);
        roomUser.setMute(mute);
        roomUser.setMicId(micId);
        this.roomUsers.put(Long.valueOf(roomUser.getId()), roomUser);
    }
}
