/*
 * Row holder for a lecture search result, inflated from its own layout; bind sets the title, a
 * description line and the row's click listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;

/**
 * One of the user's lectures in a search result: its title and teachers (or brief).
 */
public class LectureViewHolder extends RecyclerView.ViewHolder {

    public LectureViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_my_lecture_search_item, parent, false));
    }

    public void bind(String coursePrefix, Lecture lecture, View.OnClickListener clickListener) {
        ((TextView) itemView.findViewById(R.id.lecture_title)).setText(lecture.getTitle());
        // The teacher text is shown when it isn't empty, otherwise the brief; for example,
        // teachers "" and brief "Intro" show "Intro".
        String desc = !TextUtils.isEmpty(lecture.getTeacherStr()) ? lecture.getTeacherStr() : lecture.getBrief();
        TextView descView = itemView.findViewById(R.id.lecture_desc);
        descView.setText(desc);
        // The line is hidden when both texts are empty and made visible again otherwise, because a
        // recycled holder may still be hidden.
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(clickListener);
    }
}
