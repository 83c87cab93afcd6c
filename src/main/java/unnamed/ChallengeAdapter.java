/*
 * Feeds one Challenge's items into a ViewPager2 as swipeable cards, one page per ChallengeItem.
 * attachPager installs a page transform that lets neighbours peek and fade, adds side insets, sets
 * itself as the adapter and jumps to the current index. On each bind the holder reads the clock to
 * classify the card with getState. bindEpisodeButtons then sets up the two video entries, and
 * bindActions fills the stats and the start button. All pages share the adapter's challenge and
 * two click callbacks; each holder keeps only the start button's inflated text and shadow so it
 * can restore them on reuse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampChallengePageBinding;
import com.vallenix.android.training_camp.challege.data.Challenge;
import com.vallenix.android.training_camp.challege.data.ChallengeItem;
import com.vallenix.android.training_camp.challege.data.SimpleEpisode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Positions index straight into challenge.challengeItems, so page n shows item n.
 */
public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder> {
    /**
     * Shared by every page; its times, current index and items are read again on each bind, so a
     * page reflects the clock at the moment it was bound.
     */
    public final Challenge challenge;
    /**
     * Receives the page's item when an enabled start button is tapped.
     */
    public final Consumer<ChallengeItem> onPlayClick;
    /**
     * Receives the page's item when the ranking area is tapped; bind always wires it, hence
     * non-null.
     */
    public final Consumer<ChallengeItem> onItemClick;

    public ChallengeAdapter(Challenge challenge, Consumer<ChallengeItem> onPlayClick, @NonNull Consumer<ChallengeItem> onItemClick) {
        this.challenge = challenge;
        this.onPlayClick = onPlayClick;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null or empty item list gives zero pages instead of a null dereference.
        return CollectionUtils2.isNotEmpty(challenge.challengeItems) ? challenge.challengeItems.size() : 0;
    }

    /**
     * Order matters: the transformer and decoration are set before setAdapter so the first layout
     * already uses them, and the starting page is chosen only after the adapter is attached. Each
     * call adds another decoration, so call this once per pager.
     */
    public void attachPager(ViewPager2 viewPager) {
        viewPager.setPageTransformer((page, position) -> {
            // position is the page's offset from center. At 1 the page shifts 60dp left and at -1
            // it shifts 60dp right, pulling neighbours inward so they show at the edges.
            page.setTranslationX(-DensityUtils.dpToPx(60) * position);
            // Height shrinks 8% per page of offset: the centered page keeps 1.0 and a neighbour at
            // ±1 gets 0.92.
            page.setScaleY(1 - Math.abs(position) * 0.08f);
            // Alpha falls linearly from about 1.0 at center to 0.8 at ±1 and stays at 0.8 beyond
            // that; e.g. position -0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
            if (position < -1) {
                page.setAlpha(0.8f);
            } else if (position <= 1) {
                if (position < 0)
                    page.setAlpha(0.8f + 0.19999999f * (position + 1));
                else
                    page.setAlpha(0.8f + 0.19999999f * (1 - position));
            } else {
                page.setAlpha(0.8f);
            }
        });
        viewPager.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 35dp inset on both sides narrows each card so its neighbours show through.
                outRect.left = DensityUtils.dpToPx(35);
                outRect.right = DensityUtils.dpToPx(35);
            }
        });
        // Keeps two pages on each side laid out, so the transform also reaches neighbours that are
        // partly visible.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(this);
        // Jumps without animation to min(item count, currentChallengeIndex); e.g. 5 items and
        // index 2 open on page 2.
        viewPager.setCurrentItem(Math.min(getItemCount(), challenge.currentChallengeIndex), false);
    }

    @Override
    public void onBindViewHolder(@NonNull ChallengeViewHolder holder, int position) {
        // All per-page logic lives in the holder; the adapter only passes its shared challenge and
        // callbacks.
        holder.bind(challenge, position, onPlayClick, onItemClick);

    }

    @NonNull
    @Override
    public ChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ChallengeViewHolder(CampChallengePageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ChallengeViewHolder extends RecyclerView.ViewHolder {
        public final CampChallengePageBinding binding;
        // Start button label and text shadow as inflated from the layout, restored for state 4.
        private final CharSequence startText;
        private final float startShadowRadius;
        private final float startShadowDx;
        private final float startShadowDy;
        private final int startShadowColor;

        public ChallengeViewHolder(CampChallengePageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured in the constructor, before any bind, because the non-playable states
            // overwrite the text and clear the shadow, and a reused holder needs the originals
            // back.
            startText = binding.startChallenge.getText();
            startShadowRadius = binding.startChallenge.getShadowRadius();
            startShadowDx = binding.startChallenge.getShadowDx();
            startShadowDy = binding.startChallenge.getShadowDy();
            startShadowColor = binding.startChallenge.getShadowColor();
        }

        /**
         * Every listener is set again on each bind, so a recycled holder never acts on an earlier
         * item. The episode buttons are bound before the stats and start button.
         */
        public void bind(Challenge challenge, int position, Consumer<ChallengeItem> onPlayClick, Consumer<ChallengeItem> onItemClick) {
            ChallengeItem challengeItem = challenge.challengeItems.get(position);
            binding.challengeRanks.setOnClickListener(v -> {
                onItemClick.accept(challengeItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            bindEpisodeButtons(challenge, challengeItem, position);
            bindActions(challenge, challengeItem, position, onPlayClick);
        }

        /**
         * Returns 1 expired, 2 not yet available, 3 done, 4 playable. Checks run in that order and
         * the first match wins. Expired means now is past endTime, or the challenge has started
         * and this page comes before currentChallengeIndex. Not available means now is before
         * startTime, or before endTime with this page after the index, or the item has no
         * attempts. Example with now inside the window and index 2: page 1 gives 1, page 3 gives
         * 2, and page 2 gives 3 if isDone() and 4 otherwise.
         */
        public final int getState(Challenge challenge, ChallengeItem item, int position) {
            if (System.currentTimeMillis() > challenge.endTime || (System.currentTimeMillis() > challenge.startTime && position < challenge.currentChallengeIndex)) {
                return 1;
            } else if (System.currentTimeMillis() < challenge.startTime || (System.currentTimeMillis() < challenge.endTime && position > challenge.currentChallengeIndex) || item.totalExerciseCount <= 0) {
                // 未开始
                return 2;
            } else {
                if (item.isDone()) {
                    // 已结束
                    return 3;
                } else {
                    // 进行中
                    return 4;
                }
            }
        }

        /**
         * Converts integer counts to strings for buildScoreText; e.g. 2 and 5 give a large 2, then
         * /5, then the label on a second line.
         */
        public final CharSequence buildCountText(String suffix, int num, int total, int color) {
            return buildScoreText(suffix, String.valueOf(num), String.valueOf(total), color);
        }

        /**
         * SpanUtils styles the segment just appended, so each group of set calls follows its
         * append. The value is bold at double size, the /total part is bold at about 1.08 size,
         * both take the given color, and the plain suffix goes on a new line.
         */
        public final CharSequence buildScoreText(String suffix, String num, String total, int color) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(String.valueOf(num));
            spanUtils.setFontProportion(2);
            spanUtils.setForegroundColor(color);
            spanUtils.setBold();
            spanUtils.append(String.format("/%s", total));
            spanUtils.setBold();
            spanUtils.setFontProportion(1.0833334f);
            spanUtils.setForegroundColor(color);
            spanUtils.append("\n");
            spanUtils.append(suffix);
            return spanUtils.create();
        }

        /**
         * Works in two halves. The upper block shows either the start-time notice or the stats
         * panel, and then the start button is styled from getState.
         */
        public final void bindActions(Challenge challenge, ChallengeItem challengeItem, int position, Consumer<ChallengeItem> onPlayClick) {
            boolean challengeStarted = challenge.startTime < System.currentTimeMillis();

            // Before startTime only the first page gets the notice and the reminder button. Later
            // pages fall to the else branch, where the check below shows zero placeholders.
            if (!challengeStarted && position == 0) {
                binding.notStartGroup.setVisibility(View.VISIBLE);
                binding.startChallengeGroup.setVisibility(View.GONE);

                SpanUtils stringBuilder = new SpanUtils();
                stringBuilder.append("预计开始时间：");
                // Only the formatted time is bold and grey, because the style calls follow its
                // append and not the label's.
                stringBuilder.append(TimeUtils2.formatDateTime(challenge.startTime));
                stringBuilder.setBold();
                stringBuilder.setForegroundColor(0xff8894a6);
                binding.startTime.setText(stringBuilder.create());
                binding.setNotification.setOnClickListener(v -> {
                    // The hosting activity must be a BaseActivity, or this cast throws when the
                    // reminder is tapped.
                    ChallengeReminder.remind((BaseActivity) ActivityUtils.getActivityFromContext(itemView.getContext()), challenge);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                binding.notStartGroup.setVisibility(View.GONE);
                binding.startChallengeGroup.setVisibility(View.VISIBLE);

                // For the shenlun course the middle cell shows score over full score with one
                // decimal, in place of correct answers over total questions.
                boolean shenlun = TextUtils.equals(challenge.getTiCourse(), "shenlun");

                // Pages not yet open show 0/0 counts and a "- -" rank instead of the item's
                // numbers.
                if (System.currentTimeMillis() < challenge.startTime || (System.currentTimeMillis() < challenge.endTime && position > challenge.currentChallengeIndex)) {
                    binding.challengeCount.setText(buildCountText("挑战次数", 0, 0, itemView.getResources().getColor(R.color.fb_yellow)));
                    if (shenlun) {
                        binding.correctAnswers.setText(buildScoreText("分数", "0", "0", itemView.getResources().getColor(R.color.fb_blue)));
                    } else {
                        binding.correctAnswers.setText(buildCountText("答对题数", 0, 0, itemView.getResources().getColor(R.color.fb_blue)));
                    }
                    SpanUtils sb = new SpanUtils();
                    sb.append("- -");
                    sb.setBold();
                    sb.setFontProportion(1.0833334f);
                    sb.setForegroundColor(0xff4ec573);
                    sb.append("\n");
                    sb.append("排名");
                    binding.challengeRank.setText(sb.create());
                } else {
                    // Shows attempts used over total attempts; e.g. 1 used of 3 shows 1/3.
                    binding.challengeCount.setText(buildCountText("挑战次数", challengeItem.hadUsedExerciseCount, challengeItem.totalExerciseCount, itemView.getResources().getColor(R.color.fb_yellow)));
                    if (shenlun) {
                        binding.correctAnswers.setText(buildScoreText("分数", MoneyFormatter.formatFloat(challengeItem.score, 1), MoneyFormatter.formatFloat(challengeItem.fullScore, 1), itemView.getResources().getColor(R.color.fb_blue)));
                    } else {
                        binding.correctAnswers.setText(buildCountText("答对题数", challengeItem.correctCount, challengeItem.totalQuestionCount, itemView.getResources().getColor(R.color.fb_blue)));
                    }
                    SpanUtils sb = new SpanUtils();
                    // A rank of zero or less counts as unranked and shows a text placeholder.
                    // Otherwise it shows rank over total ranked, e.g. 12/340.
                    if (challengeItem.myRank > 0) {
                        sb.append(String.valueOf(challengeItem.myRank));
                        sb.setFontProportion(2);
                        sb.setForegroundColor(0xff4ec573);
                        sb.setBold();
                        sb.append(String.format("/%s", challengeItem.totalRank));
                        sb.setBold();
                        sb.setFontProportion(1.0833334f);
                        sb.setForegroundColor(0xff4ec573);
                    } else {
                        sb.append("暂未上榜");
                        sb.setBold();
                        sb.setFontProportion(1.0833334f);
                        sb.setForegroundColor(0xff4ec573);
                    }

                    sb.append("\n");
                    sb.append("排名");
                    binding.challengeRank.setText(sb.create());
                }
            }

            // Only state 4 gets the active background; every other state gets the disabled one.
            int state = getState(challenge, challengeItem, position);
            binding.startChallenge.setBackgroundResource(state == 4 ? R.drawable.camp_challenge_big_button_bg : R.drawable.camp_challenge_big_button_disable_bg);
            if (state != 4) {
                // In the disabled look the shadow is removed and the text is white at alpha 176 of
                // 255. setEnabled(false) also keeps a listener left from an earlier bind from
                // firing.
                binding.startChallenge.setShadowLayer(0f, 0f, 0f, 0);
                binding.startChallenge.setEnabled(false);
                binding.startChallenge.setTextColor(Color.argb(176, 255, 255, 255));
                // State 4 never reaches this switch; each of the other three states gets its own
                // label.
                switch (state) {
                    case 1:
                        binding.startChallenge.setText("挑战已过期");
                        break;
                    case 2:
                        binding.startChallenge.setText("挑战未开始");
                        break;
                    case 3:
                        binding.startChallenge.setText("挑战次数已用尽");
                        break;
                }
            } else {
                binding.startChallenge.setEnabled(true);
                binding.startChallenge.setTextColor(Color.WHITE);
                // Restores the captured label and shadow, which an earlier bind of this recycled
                // holder may have replaced.
                binding.startChallenge.setText(startText);
                binding.startChallenge.setShadowLayer(startShadowRadius, startShadowDx, startShadowDy, startShadowColor);
                binding.startChallenge.setOnClickListener(v -> {
                    onPlayClick.accept(challengeItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        /**
         * Sets up the class-video and analysis-video entries. Each is hidden when its episode is
         * null; otherwise it shows a play or lock icon, and a tap either opens the episode through
         * the router or shows a toast.
         */
        public final void bindEpisodeButtons(Challenge challenge, ChallengeItem challengeItem, int position) {
            boolean challengeStatus;
            // View outlines exist only from API 21, so older devices keep square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewOutlineProvider mViewOutlineProvider = new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Builds a rounded rectangle with an 8dp radius at the view's current size
                        // each time the outline is requested.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(8));
                    }
                };
                binding.episodeContainer.setOutlineProvider(mViewOutlineProvider);
                binding.episodeContainer.setClipToOutline(true);
                binding.questionAnalysisContainer.setOutlineProvider(mViewOutlineProvider);
                binding.questionAnalysisContainer.setClipToOutline(true);
            }

            if (challengeItem.classEpisode == null) {
                binding.episodeGroup.setVisibility(View.GONE);
            } else {
                // The class video is locked when luckyStatus is 1 or the page is not yet available
                // (state 2), and playable otherwise. For example, luckyStatus 0 with state 1
                // unlocks it.
                challengeStatus = challenge.luckyStatus == 1;
                int state = getState(challenge, challengeItem, position);
                if (challengeStatus || state == 2) {
                    challengeStatus = false;
                } else {
                    challengeStatus = true;
                }
                binding.episodeGroup.setVisibility(View.VISIBLE);
                binding.episodePlay.setImageResource(challengeStatus ? R.drawable.camp_challenge_play : R.drawable.camp_challenge_lock);
                // Final copy for the lambda, since challengeStatus is reassigned further down.
                boolean canPlay = challengeStatus;
                binding.episodePlay.setOnClickListener(v -> {
                    if (!canPlay) {
                        // A tap while locked only shows a toast; the click is still tracked below.
                        ToastUtils.show("活动开始后方可观看特训课程");
                    } else {
                        SimpleEpisode episode = challengeItem.classEpisode;
                        RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
                        // Builds the route path from the episode's course and id; e.g. course ab
                        // and id 7 give /ab/episode/7/play.
                        requestBuilder.uri(String.format("/%s/episode/%s/play", episode.keCourse, episode.episodeId));
                        requestBuilder.param("favoriteEnable", false);
                        requestBuilder.param("bizId", episode.bizId);
                        requestBuilder.param("bizType", episode.type);
                        Router.getInstance().open(v.getContext(), requestBuilder.build());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (challengeItem.analyzeEpisode == null) {
                binding.questionAnalysisGroup.setVisibility(View.GONE);
            } else {
                binding.questionAnalysisGroup.setVisibility(View.VISIBLE);
                // The analysis video unlocks only once the item is done.
                challengeStatus = challengeItem.isDone();
                binding.questionAnalysisPlay.setImageResource(challengeStatus ? R.drawable.camp_challenge_play : R.drawable.camp_challenge_lock);
                boolean unlocked = challengeStatus;
                binding.questionAnalysisPlay.setOnClickListener(v -> {
                    if (!unlocked) {
                        ToastUtils.show("完成今日挑战后方可解锁");
                    } else {
                        SimpleEpisode episode = challengeItem.analyzeEpisode;
                        RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
                        requestBuilder.uri(String.format("/%s/episode/%s/play", episode.keCourse, episode.episodeId));
                        requestBuilder.param("favoriteEnable", false);
                        requestBuilder.param("bizId", episode.bizId);
                        requestBuilder.param("bizType", episode.type);
                        Router.getInstance().open(v.getContext(), requestBuilder.build());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (challengeItem.analyzeEpisode == null && challengeItem.classEpisode == null) {
                // When neither episode exists, the analysis group becomes invisible rather than
                // gone. This overrides the GONE set above and keeps its space in the layout.
                binding.questionAnalysisGroup.setVisibility(View.INVISIBLE);
            }
        }

    }
}
