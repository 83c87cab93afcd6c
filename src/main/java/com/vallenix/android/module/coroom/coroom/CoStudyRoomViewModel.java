/*
 * Holds the state of one co-study room screen and reports results through LiveData. bindStudyRoom
 * stores the room, puts the teacher at the front of userList and requests a ticket, which arrives
 * on ticketLiveData or errorLiveData. Until the room is set, refreshStudyRoom and holdSeat do
 * nothing. initEngine must run before enterRoom, getLiveEngine or onCleared. holdSeat reserves a
 * seat for some minutes, then refreshStudyRoom restarts seatStartTime; the elapsed and remaining
 * minute counts are computed from these two values.
 */
package com.vallenix.android.module.coroom.coroom;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.coroom.data.CoStudyRoom;
import com.vallenix.android.module.coroom.data.InformStudent;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.AndroidViewModel;
import unnamed.EpisodeLoader;
import unnamed.JsonUtils2;
import unnamed.ShareUrls;
import androidx.lifecycle.MutableLiveData;

public class CoStudyRoomViewModel extends AndroidViewModel {

    public final MutableLiveData<Ticket> ticketLiveData = new MutableLiveData<>();  // 获取 Ticket 成功
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();   // 获取 Ticket 失败
    public final MutableLiveData<Throwable> roomErrorLiveData = new MutableLiveData<>();
    /**
     * Receives the server message when a seat refresh fails with code -5.
     */
    public final MutableLiveData<String> seatFullLiveData = new MutableLiveData<>();
    /**
     * Last ticket loaded by bindStudyRoom; null until that request succeeds.
     */
    public Ticket ticket;
    public CoStudyRoom studyRoom;
    public Live liveEngine;
    /**
     * Room members, with at most one entry per id when added through addUser; users of type 1 are
     * placed at the front.
     */
    public List<UserInfo> userList = new ArrayList<>();
    /**
     * Sent with each holdSeat request and set through setSourceId.
     */
    public long sourceId;
    /**
     * refreshStudyRoom posts null here on success, so observers must accept null.
     */
    public MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    /**
     * Wall-clock milliseconds of the last successful refresh; 0 means no seat yet, which
     * getElapsedMinutes reports as 0.
     */
    public long seatStartTime;
    public int seatDuration = 0;   // 已选时长，分钟


    public CoStudyRoomViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Throwable> getRoomErrorLiveData() {
        return roomErrorLiveData;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    // 刷新自习室数据
    public void refreshStudyRoom(){
        if(studyRoom == null){
            return;
        }
        // Only success or failure matters here: the returned room data is not read, and a success
        // restarts the seat clock at the current time.
        ShareUrls.createKeApi().getStudyRoom(studyRoom.getStudyRoomId(), studyRoom.getId()).subscribe(new ApiObserverNew<BaseRsp<CoStudyRoom>>() {

            @Override
            public void onData(BaseRsp<CoStudyRoom> rsp) {
                toastLiveData.postValue(null);
                seatStartTime = System.currentTimeMillis();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Code -5 sends the server message to seatFullLiveData; any other error becomes a
                // toast, where "" + turns a null message into the text "null".
                if(e instanceof ApiRspContentException && ((ApiRspContentException) e).code == -5){
                    seatFullLiveData.postValue(((ApiRspContentException) e).message);
                }else {
                    toastLiveData.postValue("" + e.getMessage());
                }
            }
        });
    }

    public void informStudent(long userId, String reason){
        // Reads studyRoom directly, so bindStudyRoom must have run first; the server's reply is
        // not used.
        InformStudent informStudent = new InformStudent(reason, userId, studyRoom.getId());
        ShareUrls.createKeApi().informStudent(informStudent).subscribe(new ApiObserver<BaseRsp<Void>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onData(BaseRsp<Void> baseRsp) {

            }
        });
    }

    public void initEngine(@NonNull Activity activity) {
        // Configures the engine from the app's version name and log flag, plus a media config
        // serialised to JSON.
        liveEngine = EngineManager.getInstance().createLiveEngine(
                activity,
                FbAppConfig.getInstance().getVersionName(),
                FbAppConfig.getInstance().isLogEnabled(),
                0,
                JsonUtils2.toJson(MediaConfigCreator.createZixiMediaConfig()));
    }

    /**
     * Removes only the first user whose id matches; an unknown id leaves the list unchanged.
     */
    public void removeUser(int userId){
        int removeIndex = -1;
        for (int i = 0; i < userList.size(); i++) {
            if(userList.get(i).getId() == userId){
                removeIndex = i;
                break;
            }
        }
        if(removeIndex >= 0){
            userList.remove(removeIndex);
        }
    }

    /**
     * Each speaker goes through addUser, so speakers already in the list are skipped and type-1
     * speakers go to the front.
     */
    public void addSpeakers(List<Speaker> speakers) {
        List<UserInfo> users = new ArrayList<>();
        for (Speaker speaker : speakers) {
            users.add(new UserInfo(speaker.getId(), speaker.getType(), speaker.getName(), speaker.getAvatar()));
        }
        for (UserInfo user : users) {
            addUser(user);
        }
    }

    public void holdSeat(int duration){
        if(studyRoom == null){
            return;
        }
        ShareUrls.createKeApi().holdSeat(studyRoom.getStudyRoomId(), studyRoom.getId(), sourceId, duration).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> rsp) {
                refreshStudyRoom();
                // seatDuration changes only after the server accepts the seat; seatStartTime is
                // set later, when the asynchronous refresh succeeds.
                seatDuration = duration;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toastLiveData.postValue("" + e.getMessage());
            }
        });
    }

    /**
     * Each map value is subtracted from the current time, so a value of 60000 sets entryTime one
     * minute before now; users missing from the map keep their entry time.
     */
    public void updateEntryTimes(Map<Integer, Long> joinMap) {
        long currentTime = System.currentTimeMillis();
        for (UserInfo user: userList) {
            Long time = joinMap.get(user.getId());
            if(time != null){
                user.setEntryTime(currentTime - time);
            }
        }
    }

    public CoStudyRoomViewModel setSourceId(long sourceId){
        this.sourceId = sourceId;
        return this;
    }

    @Override
    public void onCleared() {
        liveEngine.release();
    }

    public void addUser(@NonNull UserInfo user) {
        // A user whose id is already present is ignored and keeps their original entry time; a new
        // user's entry time is set to now.
        boolean alreadyAdd = false;
        for (UserInfo userInfo : userList) {
            if(userInfo.getId() == user.getId()){
                alreadyAdd = true;
                break;
            }
        }
        if(alreadyAdd){
            return;
        }
        user.setEntryTime(System.currentTimeMillis());

        // 将老师顶在数组的前面
        if (user.getType() == 1) {
            userList.add(0, user);
        } else {
            userList.add(user);
        }
    }

    /**
     * Serialises the ticket to JSON for the engine and returns the engine's int result unchanged.
     */
    public int enterRoom(Ticket ticket){
        return liveEngine.enterRoom(JsonUtils2.toJson(ticket));
    }

    public MutableLiveData<String> getSeatFullLiveData() {
        return seatFullLiveData;
    }

    public MutableLiveData<String> getToastLiveData() {
        return toastLiveData;
    }

    // 获取剩余时长
    public long getRemainingMinutes(){
        // Both times are cut to whole minutes before subtracting, e.g. start minute 100,
        // seatDuration 30 and current minute 125 give 5; the result goes negative once the
        // duration has passed.
        long currentTime = System.currentTimeMillis()/(1000*60);
        long startTime = seatStartTime/(1000*60);
        return startTime + seatDuration - currentTime;
    }

    public Live getLiveEngine() {
        return liveEngine;
    }

    public void bindStudyRoom(@NonNull CoStudyRoom studyRoom) {
        this.studyRoom = studyRoom;
        // Without an episode the room is stored, but no teacher is added and no ticket is
        // requested.
        if (studyRoom.getEpisode() == null) {
            return;
        }
        Teacher teacher = studyRoom.getEpisode().getTeacher();
        // Type 1 makes addUser put the teacher at the front of userList.
        UserInfo user = new UserInfo(teacher.getUserId(), 1, teacher.getName());
        user.setAvatar(teacher.getAvatarUrl(40, 40));
        addUser(user);

        // 获取ticket
        final PrefixEpisode episode = studyRoom.getEpisode();
        EpisodeLoader.loadEpisodeWithTicket(episode.getKePrefix(), episode.getId(), episode.getBizId(), episode.getBizType())
                .subscribe(new BaseApiObserver<Map<String, Object>>() {
                    @Override
                    public void onErrorResult(int code, Throwable t) {
                        super.onErrorResult(code, t);
                        t.printStackTrace();
                        errorLiveData.postValue(t);
                    }

                    @Override
                    public void onResult(Map<String, Object> result) {
                        // The ticket is looked up under the simple class name of Ticket; if that
                        // entry is missing, null is posted.
                        ticket = (Ticket) result.get(Ticket.class.getSimpleName());
                        ticketLiveData.postValue(ticket);
                    }
                });
    }

    public int getElapsedMinutes(){
        if(seatStartTime == 0){
            return 0;
        }
        // Counts whole minutes since seatStartTime, rounding down: 150 seconds gives 2.
        long elapsedTime = System.currentTimeMillis() - seatStartTime;
        return (int) ((elapsedTime) / (1000 * 60));
    }

    public MutableLiveData<Ticket> getTicketLiveData() {
        return ticketLiveData;
    }

    public MutableLiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }
}
