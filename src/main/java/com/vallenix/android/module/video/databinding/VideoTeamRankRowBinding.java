/*
 * Gives typed access to the six child views of the video_team_rank_row layout, whose root is a
 * TableRow. inflate creates the row and passes it to bind. bind finds each child by id and either
 * builds the binding or throws, naming the first missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoTeamRankRowBinding implements ViewBinding {

    /**
     * bind casts the view it receives to TableRow after all six children are found, so any other
     * root element fails at that cast with ClassCastException.
     */
    @NonNull
    public final TableRow rootView;
    /**
     * Typed as the library's SelectableRoundedImageView, so the avatar id in the layout must be on
     * that class or a subclass.
     */
    @NonNull
    public final SelectableRoundedImageView avatar;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView rightCount;
    @NonNull
    public final TextView team;
    @NonNull
    public final TextView time;

    /**
     * Assigns without checks; only bind ensures that every argument is non-null and comes from the
     * same row.
     */
    public VideoTeamRankRowBinding(@NonNull TableRow rootView, @NonNull SelectableRoundedImageView avatar,
                                    @NonNull TextView name, @NonNull TextView rank,
                                    @NonNull TextView rightCount, @NonNull TextView team,
                                    @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.rank = rank;
        this.rightCount = rightCount;
        this.team = team;
        this.time = time;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTeamRankRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTeamRankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Follows the same scheme as the other bindings: parent only supplies LayoutParams, and
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.video_team_rank_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTeamRankRowBinding bind(@NonNull View rootView) {
        // Lookups run in the order avatar, name, rank, right_count, team, time. For example, if
        // name is missing, id still holds R.id.name when the nesting ends, and the exception names
        // it.
        int id;
        id = R.id.avatar;
        SelectableRoundedImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar != null) {
            id = R.id.name;
            TextView name = rootView.findViewById(R.id.name);
            if (name != null) {
                id = R.id.rank;
                TextView rank = rootView.findViewById(R.id.rank);
                if (rank != null) {
                    id = R.id.right_count;
                    TextView rightCount = rootView.findViewById(R.id.right_count);
                    if (rightCount != null) {
                        id = R.id.team;
                        TextView team = rootView.findViewById(R.id.team);
                        if (team != null) {
                            id = R.id.time;
                            TextView time = rootView.findViewById(R.id.time);
                            if (time != null) {
                                return new VideoTeamRankRowBinding((TableRow) rootView, avatar, name, rank,
                                        rightCount, team, time);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
