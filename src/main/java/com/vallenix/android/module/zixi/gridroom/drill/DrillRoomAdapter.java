/*
 * Shows a drill room's seats in a RecyclerView, one item per seat up to the room's capacity. Users
 * are stored by mic seat index, so a position either holds a user and shows a student tile, or is
 * empty and shows a clickable seat. Student tiles show name, avatar, online hint, praise or ready
 * state, and a microphone volume meter fed by polling the RTC engine every 200 ms. Polling starts
 * when a tile is bound and stops when it is detached from the window. Clicks on tiles and seats go
 * to the OnSeatActionListener.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.base.RTCEngineProxy;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import unnamed.UserManager;
import io.reactivex.schedulers.Schedulers;

public class DrillRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keyed by mic id, which is the seat position, not by list order.
     */
    public SparseArray<ZixiStudyRoom.RoomUser> roomUsers = new SparseArray<>();
    public OnSeatActionListener listener;
    /**
     * Set to the room capacity, so every seat is drawn, occupied or not; users whose mic id is at
     * or beyond the capacity are never shown.
     */
    public int itemCount;
    public boolean praiseEnabled;

    public RTCEngineProxy engine;

    public DrillRoomAdapter(OnSeatActionListener listener, RTCEngineProxy engine) {
        this.listener = listener;
        this.engine = engine;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means an occupied seat (student tile) and type 1 an empty seat;
        // onCreateViewHolder relies on these two values.
        ZixiStudyRoom.RoomUser user = roomUsers.get(position);
        return user == null ? 1 : 0;
    }

    /**
     * Returns the seat position (the map key), not the loop index, or -1 when no user matches. For
     * example, if the only user sits at mic 4, the result is 4 even though i is 0.
     */
    public int getPositionByUserId(int uid) {
        if (roomUsers == null) return -1;
        for (int i = 0; i < roomUsers.size(); i++) {
            if (uid == roomUsers.valueAt(i).getId()) {
                return roomUsers.keyAt(i);
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setUsers(List<ZixiStudyRoom.RoomUser> users, int userCapacity, boolean enable) {
        // Clearing first means users absent from the new list leave their seats; if two users
        // share a mic id, the later one wins.
        roomUsers.clear();
        if (users != null) {
            for (ZixiStudyRoom.RoomUser user: users) {
                roomUsers.put(user.getMicId(), user);
            }
        }
        this.itemCount = userCapacity;
        this.praiseEnabled = enable;
        // A full refresh is used because any seat may have changed type between occupied and
        // empty.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty seats get a SeatViewHolder, which has nothing to bind; a StudentLiveViewHolder
        // only appears where a user exists, so bind never receives null here.
        if (holder instanceof StudentLiveViewHolder) {
            ((StudentLiveViewHolder) holder).bind(roomUsers.get(position), praiseEnabled);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SeatViewHolder(parent, listener);
        }
        return new StudentLiveViewHolder(parent, listener, engine);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Stops the volume poll so off-screen tiles do not keep querying the engine and updating
        // their meter.
        if (holder instanceof StudentLiveViewHolder) {
            ((StudentLiveViewHolder) holder).stopVolumeMonitor();
        }
    }

    public static class StudentLiveViewHolder extends RecyclerView.ViewHolder {
        public ZixiStudyRoom.RoomUser user;
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.hint)
        public TextView hint;
        @BindView(R.id.praise)
        public TextView praise;
        @BindView(R.id.more)
        public View more;
        @BindView(R.id.ready)
        public View ready;
        @BindView(R.id.audio_volume)
        public AudioVolumeView audioVolume;

        /**
         * The current poll subscription; monitoredUserId records which user it polls, so rebinding
         * to another user can replace it.
         */
        public Disposable volumeDisposable;
        public RTCEngineProxy engine;
        private long monitoredUserId;

        public StudentLiveViewHolder(@NonNull ViewGroup parent, OnSeatActionListener listener, RTCEngineProxy engine) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_drill_room_student_item, parent, false));
            ButterKnife.bind(this, itemView);
            this.engine = engine;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The width is known only after layout, so the height is set in a posted task to a
            // 9:16 portrait ratio. Integer division truncates first, so a width of 100 gives 11 *
            // 16 = 176.
            itemView.post(()->{
                int newHeight = itemView.getWidth() / 9 * 16;
                layoutParams.height = newHeight;
                itemView.setLayoutParams(layoutParams);
            });
            // This applies the inflated params at once; the posted task later replaces the height.
            itemView.setLayoutParams(layoutParams);
            praise.setOnClickListener((v)->{
                // The listener gets whichever user was bound most recently, since user is
                // reassigned on every bind.
                if (listener != null) listener.onPraise(user);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            more.setOnClickListener((v)->{
                if (listener != null) listener.onMoreClick(user);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemView.setOnClickListener((v)->{
                if (listener != null) listener.onSeatClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            avatar.setVisibility(View.VISIBLE);

        }

        /**
         * Changes the user's mute flag in place and restarts volume monitoring for that user; bind
         * calls this on every rebind.
         */
        public void setMute(boolean mute) {
            user.setMute(mute);
            audioVolume.setState(mute ? AudioVolumeView.State.CLOSE : AudioVolumeView.State.OPEN);
            startVolumeMonitor(user.getId());
        }

        public void bind(ZixiStudyRoom.RoomUser user, boolean praiseEnabled) {
            this.user = user;
            // An offline user's tile shows the hint view.
            if (user.isOnline()) {
                hint.setVisibility(View.GONE);
            } else {
                hint.setVisibility(View.VISIBLE);
            }

            // Praise mode and ready mode are mutually exclusive: with praise enabled the ready
            // marker is hidden, and otherwise the praise button is hidden.
            if (praiseEnabled) {
                ready.setVisibility(View.GONE);
                praise.setVisibility(View.VISIBLE);
                Drawable until = itemView.getResources().getDrawable(user.praise ? R.drawable.zixi_praised_icon : R.drawable.zixi_praise_icon);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set from its minimum size first.
                until.setBounds(0, 0, until.getMinimumWidth(), until.getMinimumHeight());
                praise.setCompoundDrawables(null, until, null, null);
                praise.setText(String.valueOf(user.praiseCount));
            } else {
                praise.setVisibility(View.GONE);
                ready.setVisibility(user.ready ? View.VISIBLE : View.GONE);
            }
            more.setVisibility(View.VISIBLE);
            // The "more" action is hidden on the logged-in user's own tile; when nobody is logged
            // in it stays visible on every tile.
            if (UserManager.getInstance().isLoggedIn()) {
                int userId = UserManager.getInstance().getUserId();
                if (user.getId() == userId) {
                    more.setVisibility(View.GONE);
                }
            }
            Glide
                    .with(itemView.getContext())
                    .load(user.getAvatarUrl())
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(avatar);
            // The seat number is one-based and zero-padded, so mic id 0 shows as "01. " before the
            // nickname.
            name.setText(String.format("%02d. ", user.getMicId() + 1) + user.getNickName());
            setMute(user.isMute());
        }

        /**
         * Polls the engine's speech level for the user every 200 ms and draws it on the main
         * thread. Errors are swallowed, so a failing poll just stops.
         */
        public void startVolumeMonitor(long userId) {
            // Only one poll runs per holder; a second call for the same user while the poll is
            // active does nothing.
            if (volumeDisposable != null && monitoredUserId != userId) {
                // Disposing here makes the isDisposed check below true, so a new poll starts for
                // the new user.
                volumeDisposable.dispose();
            }
            monitoredUserId = userId;
            if (volumeDisposable == null || volumeDisposable.isDisposed()) {
                volumeDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(tick -> {
                            // The id is narrowed to int for the engine call; without an engine the
                            // meter reads 0.
                            float volume = engine == null ? 0.0F : engine.getSpeechLevel((int) userId);
                            audioVolume.setVolume(volume);
                        }, (t) -> {
                        });
            }
        }

        /**
         * The disposable is kept rather than cleared; because it reports disposed, the next
         * startVolumeMonitor call starts a fresh poll.
         */
        public void stopVolumeMonitor() {
            if (volumeDisposable != null) {
                volumeDisposable.dispose();
            }
        }
    }

    /**
     * Tile for an empty seat; its only behaviour is forwarding clicks to onSeatClick.
     */
    public static class SeatViewHolder extends RecyclerView.ViewHolder {
        public SeatViewHolder(@NonNull ViewGroup parent, OnSeatActionListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_drill_room_seat_item, parent, false));
            itemView.setOnClickListener((v)->{
                if (listener != null) listener.onSeatClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Callbacks for seat taps, praise taps and the more menu; the user-taking methods receive the
     * tile's currently bound user.
     */
    public interface OnSeatActionListener {
        void onSeatClick();
        void onPraise(ZixiStudyRoom.RoomUser user);
        void onMoreClick(ZixiStudyRoom.RoomUser user);
    }
}
