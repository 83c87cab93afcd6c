/*
 * Feeds a RecyclerView with the room grid: adapter position 0 is always the teacher's slide, and
 * position i+1 is users.get(i). The setters store state and ask for only the affected rows to be
 * rebound, and bind reads episode, pptPath and pptPage only from the adapter. Every row shares one
 * click listener. The holders also take direct updates that bypass the adapter's data: strokes on
 * the slide, which bind leaves alone, and camera frames on a seat, which bind clears when the seat
 * is reused for another user.
 */
package com.vallenix.android.module.zixi.gridroom.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.view.StrokeView;
import com.vallenix.android.module.zixi.gridroom.PPT;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtils;
import unnamed.SpeakerStateModel;

/**
 * Grid of the room: position 0 is the teacher's slide (episode cover until a document is set,
 * with the teacher's strokes over it), then one seat per room user in list order.
 */
public class GridLayoutRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position alone decides the type, so the teacher holder is only ever bound at position 0.
     */
    public static final int TYPE_TEACHER = 0;
    public static final int TYPE_SEAT = 1;

    public List<ZixiStudyRoom.RoomUser> users = new ArrayList<>();
    public Episode episode;
    public String pptPath;
    public int pptPage;
    public View.OnClickListener clickListener;

    public GridLayoutRoomAdapter() {
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUsers(List<ZixiStudyRoom.RoomUser> users) {
        // The list is copied, so the caller can change its own list later without altering what
        // the adapter shows; null becomes an empty list, which leaves only the teacher row.
        this.users = users == null ? new ArrayList<>() : new ArrayList<>(users);
        notifyDataSetChanged();
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
        // Only the teacher row shows the episode, so only position 0 is rebound.
        notifyItemChanged(0);
    }

    /** The document of the slides and the page to show. */
    public void setPptInfo(String path, int page) {
        // A null or empty path makes the teacher row show the episode cover instead of a slide.
        this.pptPath = path;
        this.pptPage = page;
        notifyItemChanged(0);
    }

    /** Adapter position of the user's seat, or -1. */
    public int indexOfUserId(long userId) {
        // The result is an adapter position, which is the list index plus 1 for the teacher row.
        // Example: for users with ids 7 and 9, userId 9 gives 2.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getId() == userId) {
                return i + 1;
            }
        }
        return -1;
    }

    public void setUserOnline(long userId, boolean online) {
        int index = indexOfUserId(userId);
        // The check index > 0 skips both -1 and the teacher row; index - 1 turns the position back
        // into a list index.
        if (index > 0) {
            users.get(index - 1).online = online;
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TEACHER : TYPE_SEAT;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the teacher row, so the count is never below 1.
        return users.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TEACHER ? new TeacherLiveViewHolder(parent) : new SeatViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener is set on every bind, so a later setClickListener reaches each row once
        // that row is rebound.
        holder.itemView.setOnClickListener(clickListener);
        if (holder instanceof TeacherLiveViewHolder) {
            ((TeacherLiveViewHolder) holder).bind(episode, pptPath, pptPage);
        } else {
            ((SeatViewHolder) holder).bind(users.get(position - 1));
        }
    }

    public static class TeacherLiveViewHolder extends RecyclerView.ViewHolder {
        public final PPT ppt;
        public final StrokeView strokeView;
        /**
         * Holds the path last given to the PPT, so rebinding with the same document changes only
         * the page and does not reload the source.
         */
        public String boundPath;

        public TeacherLiveViewHolder(ViewGroup parent) {
            super(new FrameLayout(parent.getContext()));
            FrameLayout root = (FrameLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ppt = new PPT(parent.getContext());
            root.addView(ppt, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            strokeView = new StrokeView(parent.getContext());
            // The overlay is added after the slide and matches the parent's size, so strokes draw
            // over the whole slide.
            root.addView(strokeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public void bind(Episode episode, String pptPath, int page) {
            if (TextUtils.isEmpty(pptPath)) {
                if (episode != null) {
                    ppt.showEpisodeCover(episode);
                }
                return;
            }
            // The source is reset only when the path changes, but the page is rendered on every
            // bind.
            if (!pptPath.equals(boundPath)) {
                boundPath = pptPath;
                ppt.setPageSource(pptPath);
            }
            setPptPage(page);
        }

        public void setPptPage(int page) {
            ppt.renderPage(page);
        }

        /**
         * The stroke calls act only on the overlay; bind never clears it, so strokes stay across
         * page changes until clearStrokes or setStrokes is called.
         */
        public void addStroke(Stroke stroke) {
            strokeView.addStroke(stroke);
        }

        public void setStrokes(List<Stroke> strokes) {
            strokeView.setStrokes(strokes);
        }

        public void clearStrokes() {
            strokeView.clearStrokes();
        }
    }

    /** A user's seat: the camera picture when the video is on, else the avatar; name and mic state. */
    public static class SeatViewHolder extends RecyclerView.ViewHolder {
        public final ImageView videoView;
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView muteView;
        /**
         * Changed only through setVideoActive, which also swaps the visibility of the video and
         * avatar views.
         */
        public boolean videoActive;
        /**
         * Null until the first bind; a different id on a later bind means the holder was recycled
         * for another user.
         */
        private Long boundUserId;

        public SeatViewHolder(ViewGroup parent) {
            super(new FrameLayout(parent.getContext()));
            FrameLayout root = (FrameLayout) itemView;
            root.setBackgroundColor(0xFF2B2F36);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(120)));
            videoView = new ImageView(parent.getContext());
            videoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoView.setVisibility(View.GONE);
            root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            avatarView = new ImageView(parent.getContext());
            FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(DimenUtils.dp(48), DimenUtils.dp(48), Gravity.CENTER);
            root.addView(avatarView, avatarParams);
            nameView = new TextView(parent.getContext());
            nameView.setTextColor(Color.WHITE);
            nameView.setPadding(DimenUtils.dp(6), 0, DimenUtils.dp(6), DimenUtils.dp(4));
            root.addView(nameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            muteView = new TextView(parent.getContext());
            muteView.setTextColor(Color.WHITE);
            muteView.setText("静音");
            muteView.setPadding(DimenUtils.dp(6), 0, DimenUtils.dp(6), DimenUtils.dp(4));
            root.addView(muteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        public void bind(ZixiStudyRoom.RoomUser user) {
            // For a new user the video is switched off and the last frame cleared, so a recycled
            // seat never shows the previous user's picture; the same user keeps its video state
            // across rebinds.
            if (boundUserId == null || boundUserId != user.getId()) {
                boundUserId = user.getId();
                setVideoActive(false);
                videoView.setImageBitmap(null);
            }
            nameView.setText(user.getNickName());
            Glide.with(avatarView).load(user.getAvatarUrl()).into(avatarView);
            itemView.setAlpha(user.online ? 1f : 0.5f);
            setMuted(user.mute);
        }

        public void setMuted(boolean muted) {
            muteView.setVisibility(muted ? View.VISIBLE : View.GONE);
        }

        public void setVideoActive(boolean active) {
            videoActive = active;
            videoView.setVisibility(active ? View.VISIBLE : View.GONE);
            avatarView.setVisibility(active ? View.GONE : View.VISIBLE);
        }

        /** Draws one I420 frame of the user's camera. Ignored while the video is off. */
        public void renderVideo(SpeakerStateModel.SpeakerState state) {
            if (!videoActive || state == null || state.y == null || state.u == null || state.v == null) {
                return;
            }
            int width = state.width;
            int height = state.height;
            // NV21 holds the full Y plane followed by one interleaved V,U pair for each 2x2 block,
            // so it needs width*height*3/2 bytes. Example: a 4x2 frame has 8 Y bytes and 4 chroma
            // bytes, 12 in all.
            byte[] nv21 = new byte[width * height * 3 / 2];
            // At most one plane of Y is copied: a longer y array is cut off, and a shorter one
            // leaves the rest of the plane zero.
            System.arraycopy(state.y, 0, nv21, 0, Math.min(state.y.length, width * height));
            int chroma = Math.min(state.u.length, state.v.length);
            // Each pair is written V first, then U, as NV21 orders them; the loop stops at the end
            // of the shorter chroma plane or of the buffer. In the 4x2 example, offsets 8 and 10
            // each receive a pair.
            for (int i = 0, offset = width * height; i < chroma && offset + 1 < nv21.length; i++, offset += 2) {
                nv21[offset] = state.v[i];
                nv21[offset + 1] = state.u[i];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // YuvImage's only output is JPEG, so the frame is compressed at quality 80 and then
            // decoded back into a Bitmap.
            new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 80, out);
            byte[] jpeg = out.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The rotation in degrees is applied to the decoded bitmap; a failed decode gives
            // null, which clears the view.
            if (bitmap != null && state.rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(state.rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            videoView.setImageBitmap(bitmap);
        }
    }
}
