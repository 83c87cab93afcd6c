/*
 * Draws a row of star images for a score in half- or whole-star steps and, unless set for display
 * only, lets the user drag across the row to pick a score. The constructors read XML attributes,
 * then build one ImageView per star with initStars, which sizes the stars array to maxStars. Every
 * score change goes through updateStars, which picks the on, half or off image for each star and
 * hides stars past enabledStars. Touch handling turns the x position into a score with
 * computeScore and keeps selectedIndex on the star under the finger for the optional grow/shrink
 * animation. Each change is reported to ScoreChangedListener, and the final score on release goes
 * to SelectListener.
 */
package com.vallenix.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.common.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class RatingBar extends LinearLayout {

    /**
     * Sets the length of stars in initStars; updateStars indexes stars up to this count, so it
     * must not grow after the stars are built.
     */
    public int maxStars = 5;
    /**
     * Stars numbered above this count are hidden (GONE) and disabled by updateStars; reading
     * maxStars from XML resets this to the same value.
     */
    public int enabledStars = 5;
    public float score = 2.5f;
    /**
     * Pixel gap to the right of every star but the last.
     */
    public float starPadding;
    public int starOnRes = R.drawable.star_on;
    public int starOffRes = R.drawable.star_off;
    public int starHalfRes = R.drawable.star_half;
    /**
     * When true, touches go to the default LinearLayout handling and the score changes only
     * through setScore.
     */
    public boolean onlyForDisplay = true;
    /**
     * 0 means no fixed size, so the stars share the row by layout weight.
     */
    public float starSize;

    public boolean halfStars = true;
    public boolean animation = false;

    /**
     * One view per star, index 0 leftmost; the same views are re-imaged on each update rather than
     * recreated.
     */
    public ImageView[] stars;
    /**
     * X of the last ACTION_DOWN, used to measure how far a drag has moved.
     */
    public double touchDownX;
    /**
     * Index of the star currently scaled up, or -1 after release; out-of-range values make
     * getStarView return null.
     */
    public int selectedIndex;

    public ScoreChangedListener onScoreChanged;

    public SelectListener onSelectListener;

    public RatingBar(Context context) {
        super(context);
        initStars();
    }

    /**
     * Attributes are read before initStars so an XML maxStars sizes the star array.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
        initStars();
    }

    @TargetApi(11)
    public RatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, context);
        initStars();
    }

    /**
     * Animates the star to 120% size over 100 ms; does nothing when animation is off or the star
     * is null, as happens for index -1.
     */
    public final void scaleUp(ImageView star) {
        if (!animation) {
            return;
        }
        if (star != null) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(star);
            animator.scaleX(1.2f);
            animator.scaleY(1.2f);
            animator.setDuration(100L);
            animator.start();
        }
    }

    public final void scaleDown(ImageView star) {
        if (!animation) {
            return;
        }
        if (star != null) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(star);
            animator.scaleX(1f);
            animator.scaleY(1f);
            animator.setDuration(100L);
            animator.start();
        }
    }

    /**
     * Each star gets weight 1 so the stars split the row evenly, unless starSize fixes both sides;
     * every star except the last gets starPadding as its right margin, so no trailing gap is left.
     */
    public final ImageView createStarView(boolean last) {
        ImageView imageView = new ImageView(getContext());

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        if (starSize != 0) {
            params.width = (int) starSize;
            params.height = (int) starSize;
        }
        if (!last) {
            params.rightMargin = (int) starPadding;
        }
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(params);
        imageView.setImageResource(starOffRes);

        return imageView;
    }

    /**
     * Maps a score to the star holding its last full or half part: 2.5 rounds to 3 and gives index
     * 2, 0.5 gives index 0, and a score of 0 or below gives -1.
     */
    public final int toIndex(float score) {
        if (score > 0) {
            return Math.round(score) - 1;
        } else {
            return -1;
        }
    }

    /**
     * Returns null instead of throwing for an index outside the array, so callers may pass -1.
     */
    public final ImageView getStarView(int index) {
        try {
            return stars[index];
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Converts an x coordinate to a score clamped to 0..maxStars, using the width without
     * horizontal padding.
     */
    public final float computeScore(float touchX) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float v;
        // The two steps reduce to touchX divided by one star's width, doubled and rounded, then
        // halved: with width 500 and 5 stars (100 px each), x=140 gives 2.8, rounds to 3, score
        // 1.5; x=120 gives score 1.0.
        if (halfStars) {
            v = Math.round(touchX / (width / (maxStars * 3f)) / 3 * 2) / 2f;
        } else {
            float singleWidth = width / maxStars;
            // The first half of the first star gives 0; beyond that any part of a star counts in
            // full, so with 100 px stars x=40 gives 0, x=60 gives 1 and x=250 gives 3.
            if (touchX < singleWidth / 2) {
                v = 0;
            } else {
                v = (float) Math.ceil(touchX / singleWidth);
            }
        }
        if (v < 0) {
            v = 0;
        }
        if (v > maxStars) {
            v = maxStars;
        }
        return v;
    }

    /**
     * Appends the star views after any children the layout already has, then paints them for the
     * current score.
     */
    public void initStars() {
        stars = new ImageView[maxStars];
        for (int i = 0; i < maxStars; i++) {
            ImageView imageView = createStarView(i == maxStars - 1);
            addView(imageView);
            stars[i] = imageView;
        }
        updateStars();
    }

    public ScoreChangedListener getOnScoreChanged() {
        return onScoreChanged;
    }

    public float getScore() {
        return score;
    }

    /**
     * The loop visits only the attributes present in the set, so unset ones keep the field
     * initializers; the TypedArray is recycled once the loop ends.
     */
    public final void readAttributes(AttributeSet attrs, Context context) {
        TypedArray ratingBarStyle = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        int number = ratingBarStyle.getIndexCount();
        for (int i = 0; i < number; i++) {
            int attr = ratingBarStyle.getIndex(i);
            if (attr == R.styleable.RatingBar_maxStars) {
                maxStars = ratingBarStyle.getInt(attr, 5);
                enabledStars = maxStars;
            } else if (attr == R.styleable.RatingBar_stars) {
                score = ratingBarStyle.getFloat(attr, 2.5f);
            } else if (attr == R.styleable.RatingBar_starHalf) {
                starHalfRes = ratingBarStyle.getResourceId(attr, android.R.drawable.star_on);
            } else if (attr == R.styleable.RatingBar_starOn) {
                starOnRes = ratingBarStyle.getResourceId(attr, android.R.drawable.star_on);
            } else if (attr == R.styleable.RatingBar_starOff) {
                starOffRes = ratingBarStyle.getResourceId(attr, android.R.drawable.star_off);
            } else if (attr == R.styleable.RatingBar_starPadding) {
                starPadding = ratingBarStyle.getDimension(attr, 0);
            } else if (attr == R.styleable.RatingBar_onlyForDisplay) {
                onlyForDisplay = ratingBarStyle.getBoolean(attr, true);
            } else if (attr == R.styleable.RatingBar_halfStars) {
                halfStars = ratingBarStyle.getBoolean(attr, true);
            } else if (attr == R.styleable.RatingBar_animation) {
                animation = ratingBarStyle.getBoolean(attr, false);
            } else if (attr == R.styleable.RatingBar_starSize) {
                starSize = ratingBarStyle.getDimension(attr, 0);
            }
        }
        ratingBarStyle.recycle();
    }

    public final void updateStars() {
        // A half star is shown only when half stars are on and the fractional part is at least
        // 0.5, so 2.3 shows two full stars and 2.7 shows two full and one half.
        boolean pointedHalf = score != 0 && score % 1 >= 0.5 && halfStars;
        for (int i = 1; i <= maxStars; i++) {
            // Star i (1-based) is full when the score reaches i and half when it reaches i - 0.5;
            // for 2.5, stars 1 and 2 are on, star 3 is half and the rest are off.
            if (i <= score) {
                stars[i - 1].setImageResource(starOnRes);
            } else if (pointedHalf && (i - 0.5) <= score) {
                stars[i - 1].setImageResource(starHalfRes);
            } else {
                stars[i - 1].setImageResource(starOffRes);
            }
            // Independent of the image: stars past enabledStars are removed from the layout and
            // disabled whatever the score.
            if (i <= enabledStars) {
                stars[i - 1].setVisibility(VISIBLE);
                stars[i - 1].setEnabled(true);
            } else {
                stars[i - 1].setVisibility(GONE);
                stars[i - 1].setEnabled(false);
            }
        }
    }

    /**
     * Claims every touch before a child star view can handle it, so onTouchEvent below sees the
     * whole gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (onlyForDisplay) {
            return super.onTouchEvent(event);
        } else {
            float oldScore;
            switch (event.getAction()) {
                // On press the score jumps straight to the touched position and the star under the
                // finger grows; listeners hear only if the score differs.
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    oldScore = score;
                    score = computeScore(event.getX());
                    scaleUp(getStarView(toIndex(score)));
                    selectedIndex = toIndex(score);
                    if (oldScore != score) {
                        updateStars();
                        if (onScoreChanged != null) {
                            onScoreChanged.onScoreChanged(score);
                        }
                    }
                    break;
                // Release shrinks the selected star and reports the final score to the select
                // listener even when it did not change.
                case MotionEvent.ACTION_UP:
                    scaleDown(getStarView(selectedIndex));
                    selectedIndex = -1;
                    if (onSelectListener != null) {
                        onSelectListener.onScoreSelected(score);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // After more than 50 px of horizontal drag, ancestors are asked not to
                    // intercept, so a scrolling parent does not take the gesture.
                    if (Math.abs(event.getX() - touchDownX) > 50) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                    oldScore = score;
                    score = computeScore(event.getX());
                    // The animated star follows the finger only when the score changes, so
                    // selectedIndex keeps pointing at the star last scaled up.
                    if (oldScore != score) {
                        scaleDown(getStarView(selectedIndex));
                        scaleUp(getStarView(toIndex(score)));
                        selectedIndex = toIndex(score);
                        updateStars();
                        if (onScoreChanged != null) {
                            onScoreChanged.onScoreChanged(score);
                        }
                    }
                    break;
            }

            // Returns true for every action so this view keeps receiving the rest of the gesture.
            return true;
        }
    }

    /**
     * Only stores the flag; it takes effect on the next computeScore, updateStars or setScore, and
     * the current score is not re-rounded.
     */
    public void setHalfStars(boolean halfStars) {
        this.halfStars = halfStars;
    }

    /**
     * Applies at once; a value at or above maxStars shows every star.
     */
    public void setMaxEnabledStars(int max) {
        enabledStars = max;
        updateStars();
    }

    public void setOnScoreChanged(ScoreChangedListener onScoreChanged) {
        this.onScoreChanged = onScoreChanged;
    }

    public void setOnSelectListener(SelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Rounds to the nearest half and redraws without notifying listeners: 3.3 becomes 3.5, and
     * without half stars it is rounded again to 4; values above maxStars are not clamped and
     * simply fill every star.
     */
    public void setScore(float pScore) {
        score = Math.round(pScore * 2) / 2f;
        if (!halfStars) {
            score = Math.round(score);
        }
        updateStars();
    }

    /**
     * Sets if this RatingBar will handle touch events and update its state.
     *
     * @param scrollable True if the RatingBar can be scrolled, false otherwise.
     */
    public void setScrollToSelect(boolean scrollable) {
        this.onlyForDisplay = !scrollable;
    }

    /**
     * Called on each score change during a press or drag, never by setScore.
     */
    public interface ScoreChangedListener {
        void onScoreChanged(float score);
    }

    /**
     * Called once per release with the score at that moment.
     */
    public interface SelectListener {
        void onScoreSelected(float score);
    }
}
