/*
 * Holds typed references to the views of one challenge page. These are the count, rank,
 * correct-answer and start-time texts, start and notification texts, two FrameLayout containers
 * with play icons, and four ConstraintLayout Group views that bundle sets of children. Both
 * inflate overloads produce the root. bind then collects fifteen children by id and returns a
 * binding only if every one is present. Fields are final and filled once, so a binding stays tied
 * to the view tree it was built from.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.vallenix.android.module.training_camp.R;

/**
 * Binds the views of the camp_challenge_page layout.
 */
public final class CampChallengePageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView challengeCount;

    @NonNull
    public final TextView challengeRank;

    /**
     * Typed as a plain View, so callers get no subclass methods without a cast; the lookup only
     * checks that something with challenge_ranks exists.
     */
    @NonNull
    public final View challengeRanks;

    @NonNull
    public final TextView correctAnswers;

    /**
     * Empty FrameLayout slot; nothing in this class fills it, so its content comes from whoever
     * uses the binding.
     */
    @NonNull
    public final FrameLayout episodeContainer;

    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references
     * together; this is one of four groups on the page.
     */
    @NonNull
    public final Group episodeGroup;

    @NonNull
    public final ImageView episodePlay;

    @NonNull
    public final Group notStartGroup;

    /**
     * Second slot like episodeContainer, paired with questionAnalysisPlay and
     * questionAnalysisGroup just as the episode views are paired.
     */
    @NonNull
    public final FrameLayout questionAnalysisContainer;

    @NonNull
    public final Group questionAnalysisGroup;

    @NonNull
    public final ImageView questionAnalysisPlay;

    @NonNull
    public final TextView setNotification;

    @NonNull
    public final TextView startChallenge;

    @NonNull
    public final Group startChallengeGroup;

    @NonNull
    public final TextView startTime;

    /**
     * Takes the root plus fifteen children in the order bind finds them; calling it directly skips
     * the presence checks.
     */
    public CampChallengePageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView challengeCount, @NonNull TextView challengeRank, @NonNull View challengeRanks, @NonNull TextView correctAnswers, @NonNull FrameLayout episodeContainer, @NonNull Group episodeGroup, @NonNull ImageView episodePlay, @NonNull Group notStartGroup, @NonNull FrameLayout questionAnalysisContainer, @NonNull Group questionAnalysisGroup, @NonNull ImageView questionAnalysisPlay, @NonNull TextView setNotification, @NonNull TextView startChallenge, @NonNull Group startChallengeGroup, @NonNull TextView startTime) {
        this.rootView = rootView;
        this.challengeCount = challengeCount;
        this.challengeRank = challengeRank;
        this.challengeRanks = challengeRanks;
        this.correctAnswers = correctAnswers;
        this.episodeContainer = episodeContainer;
        this.episodeGroup = episodeGroup;
        this.episodePlay = episodePlay;
        this.notStartGroup = notStartGroup;
        this.questionAnalysisContainer = questionAnalysisContainer;
        this.questionAnalysisGroup = questionAnalysisGroup;
        this.questionAnalysisPlay = questionAnalysisPlay;
        this.setNotification = setNotification;
        this.startChallenge = startChallenge;
        this.startChallengeGroup = startChallengeGroup;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater. The root is added below only when requested,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.camp_challenge_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengePageBinding bind(@NonNull View view) {
        // Tracks the id being looked up; after a break it still holds the failing one.
        int id;
        missingId: {
            id = R.id.challenge_count;
            TextView challengeCount = view.findViewById(id);
            if (challengeCount == null) {
                break missingId;
            }
            id = R.id.challenge_rank;
            TextView challengeRank = view.findViewById(id);
            if (challengeRank == null) {
                break missingId;
            }
            id = R.id.challenge_ranks;
            // findViewById searches the whole subtree, so these views need not be direct children
            // of the root.
            View challengeRanks = view.findViewById(id);
            if (challengeRanks == null) {
                break missingId;
            }
            id = R.id.correct_answers;
            TextView correctAnswers = view.findViewById(id);
            if (correctAnswers == null) {
                break missingId;
            }
            id = R.id.episode_container;
            FrameLayout episodeContainer = view.findViewById(id);
            if (episodeContainer == null) {
                break missingId;
            }
            id = R.id.episode_group;
            Group episodeGroup = view.findViewById(id);
            if (episodeGroup == null) {
                break missingId;
            }
            id = R.id.episode_play;
            ImageView episodePlay = view.findViewById(id);
            if (episodePlay == null) {
                break missingId;
            }
            id = R.id.not_start_group;
            Group notStartGroup = view.findViewById(id);
            if (notStartGroup == null) {
                break missingId;
            }
            id = R.id.question_analysis_container;
            FrameLayout questionAnalysisContainer = view.findViewById(id);
            if (questionAnalysisContainer == null) {
                break missingId;
            }
            id = R.id.question_analysis_group;
            Group questionAnalysisGroup = view.findViewById(id);
            if (questionAnalysisGroup == null) {
                break missingId;
            }
            id = R.id.question_analysis_play;
            ImageView questionAnalysisPlay = view.findViewById(id);
            if (questionAnalysisPlay == null) {
                break missingId;
            }
            id = R.id.set_notification;
            TextView setNotification = view.findViewById(id);
            if (setNotification == null) {
                break missingId;
            }
            id = R.id.start_challenge;
            TextView startChallenge = view.findViewById(id);
            if (startChallenge == null) {
                break missingId;
            }
            id = R.id.start_challenge_group;
            Group startChallengeGroup = view.findViewById(id);
            if (startChallengeGroup == null) {
                break missingId;
            }
            id = R.id.start_time;
            TextView startTime = view.findViewById(id);
            if (startTime == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups returned non-null; the root itself must be a
            // ConstraintLayout for the cast.
            return new CampChallengePageBinding((ConstraintLayout) view, challengeCount, challengeRank, challengeRanks, correctAnswers, episodeContainer, episodeGroup, episodePlay, notStartGroup, questionAnalysisContainer, questionAnalysisGroup, questionAnalysisPlay, setNotification, startChallenge, startChallengeGroup, startTime);
        }
        // Reports only the first missing id. A layout lacking both episode_play and start_time
        // names episode_play, because it is checked earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
