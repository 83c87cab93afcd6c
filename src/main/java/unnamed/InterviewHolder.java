/*
 * Binds a UserDailyInterview to a row of three text views, as either a scheduled session or a
 * replay. Both binds set the title and the same time range. Each then chooses the status text and
 * sends a tap, with the bound interview, to the given consumer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.msfd.R;
import com.vallenix.android.module.msfd.home.UserDailyInterview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A daily interview row: title, time, and its state (live with the people in the room, upcoming
 * with the places left, or a replay).
 */
public class InterviewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView timeView;
    public final TextView statusView;

    public InterviewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.msfd_interview_item, parent, false));
        titleView = itemView.findViewById(R.id.title);
        timeView = itemView.findViewById(R.id.time);
        statusView = itemView.findViewById(R.id.status);
    }

    /**
     * The start shows date and time, the end only the time, for example "05-01 19:00-20:30". A
     * range that crosses midnight shows no end date.
     */
    public static String formatTime(UserDailyInterview interview) {
        SimpleDateFormat day = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return day.format(new Date(interview.getStartTime())) + "-" + hour.format(new Date(interview.getEndTime()));
    }

    public void bind(UserDailyInterview interview, boolean live, Consumer<UserDailyInterview> clickListener) {
        titleView.setText(interview.getTitle());
        timeView.setText(formatTime(interview));
        // Live comes first: a live session shows the room count even if the user enrolled.
        // Otherwise an enrolled user sees the enrolled label instead of the places left.
        if (live) {
            statusView.setText(String.format(Locale.CHINA, "直播中 %d人在房间", interview.getInRoomCount()));
        } else if (interview.isHasEnrolled()) {
            statusView.setText("已报名");
        } else {
            statusView.setText(String.format(Locale.CHINA, "剩余%d个名额", interview.getLeftEnrollCount()));
        }
        // The click listener is replaced on every bind, so a recycled row reports the interview it
        // shows now.
        itemView.setOnClickListener(v -> clickListener.accept(interview));
    }

    public void bindReplay(UserDailyInterview interview, Consumer<UserDailyInterview> clickListener) {
        titleView.setText(interview.getTitle());
        timeView.setText(formatTime(interview));
        statusView.setText("回放");
        itemView.setOnClickListener(v -> clickListener.accept(interview));
    }
}
