/*
 * Lays out level items along a vertical wave path and draws wave segments as the background. The
 * path starts at 311/750 of the width at y 0 and climbs upward in S-shaped segments. A PathMeasure
 * turns a distance along the path into a point for each item, while LevelHelper adjusts distances
 * for switcher views, reports extra height and maps level indices and positions. initializeCells
 * pads the content at the bottom so it at least fills the parent, and layoutItem places items
 * differently when the item or card has its sub-levels view visible.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.path.LevelSwitcherView;
import com.vallenix.android.training_camp.home.path.sub.SubLevelsView;
import com.vallenix.android.ui.pathlayout.PathLayout;

/**
 * 含水波纹背景的关卡动线布局
 */
public class LevelPathLayout extends BasePathLayout {
    public final PathLayout layout;
    public LevelHelper levelHelper;
    public PathMeasure pathMeasure;

    public LevelPathLayout(PathLayout layout) {
        // The default path is sized from the screen width, not from the layout's measured width.
        this(layout, createPath(ScreenUtils.getScreenWidth()));
    }

    public static Paint createStrokePaint() {
        // Each call returns a new paint: semi-transparent white with a 6 dp anti-aliased stroke.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x7affffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(6.0f));
        return paint;
    }

    public LevelPathLayout(PathLayout layout, Path path) {
        super(path, createStrokePaint());
        this.layout = layout;
        // The PathLayout must already have a ViewGroup parent here. LevelHelper gets its own
        // PathMeasure over the same path, separate from the one used in layoutItem.
        levelHelper = new LevelHelper((ViewGroup) layout.getParent(), new PathMeasure(path, false));
        pathMeasure = new PathMeasure(path, false);
    }

    public static Path createPath(int width) {
        return createWavePath(width, 0, PATH_LENGTH);
    }

    public static Path createWavePath(int width, float startY, float height) {
        Path waveBgPath = new Path();
        // Each rQuadTo climbs half a wave with control points swinging WAVE_WIDTH/8 sideways,
        // first left then right, ending at the starting x. On a 750 px screen a wave is 3000 px
        // tall and each half bows about 187 px to one side.
        float sine_w = WAVE_WIDTH / 8.0f;
        float sine_h = -WAVE_WIDTH / 2.0f;
        waveBgPath.moveTo(scaleForDesign(311, width), startY);
        // each pass draws one S-shaped wave of WAVE_WIDTH height, going upward
        for (int i = 0; i < height / WAVE_WIDTH; i++) {
            waveBgPath.rQuadTo(-sine_w, sine_h / 2, 0, sine_h);
            waveBgPath.rQuadTo(sine_w, sine_h / 2, 0 ,sine_h);
        }
        return waveBgPath;
    }

    public static float scaleForDesign(float length, int width) {
        // Scales a length from a 750-unit design width, e.g. 311 on a 1080 px screen gives 1080 ×
        // 311 / 750 ≈ 447.8 px.
        return width * length / 750.0f;
    }


    @Override
    public Pair<Integer, Integer> initializeCells(ViewGroup parent, int length, int defaultMinGap) {
        levelHelper.clear();
        Pair<Integer, Integer> initializeCellsResult = super.initializeCells(parent, length, defaultMinGap);
        int parentHeight = ((ViewGroup) parent.getParent()).getHeight();
        int bottomPadding = DensityUtils.dpToPx(128.0f);
        // Bottom padding is at least 128 dp and grows until content, helper extra height and
        // padding reach the grandparent's height. For example, with content 1000, extra 0, padding
        // 300 and parent 2000, the padding becomes 1000 and the total height is exactly 2000.
        if (initializeCellsResult.second + levelHelper.getExtraHeight() + bottomPadding < parentHeight) {
            bottomPadding = bottomPadding + ((parentHeight - (initializeCellsResult.second + levelHelper.getExtraHeight() + bottomPadding)));
        }
        initializeCellsResult = new Pair<>(initializeCellsResult.first, initializeCellsResult.second + bottomPadding);
        // Every cell shifts down by the padding, and the padded height is what the helper stores
        // as content height.
        for (Rect r : getCells()) {
            r.offset(0, bottomPadding);
        }
        levelHelper.setContentHeight(initializeCellsResult.second);
        return initializeCellsResult;
    }

    /**
     * Both constants are fixed once from the screen width. On a 750 px screen a wave is 3000 px
     * and the path 100000 px long, about 33.3 waves, so createPath draws 34 segments.
     */
    public static final float WAVE_WIDTH = scaleForDesign(3000, ScreenUtils.getScreenWidth());
    public static final float PATH_LENGTH = scaleForDesign(100000, ScreenUtils.getScreenWidth());

    /**
     * Reused buffers for getPosTan, holding position and tangent, overwritten on each layoutItem
     * call.
     */
    public float[] posTan = new float[2];
    public float[] subPosTan = new float[2];

    @Override
    public float layoutItem(View item, View card, float distance, Rect cell) {
        // Switcher views take the helper's adjusted distance and the base placement only, and skip
        // the side-view handling below.
        if (item instanceof LevelSwitcherView) {
            float adjustedDistance = levelHelper.adjustDistance(distance, card);
            return super.layoutItem(item, card, adjustedDistance, cell);
        }
        // Whether the sub-levels view is visible in the card or the item picks one of four
        // placements.
        boolean isCardExpanded = card != null && card.findViewById(R.id.sub_levels) != null && card.findViewById(R.id.sub_levels).getVisibility() == View.VISIBLE;
        boolean isItemExpanded = item != null && item.findViewById(R.id.sub_levels) != null && item.findViewById(R.id.sub_levels).getVisibility() == View.VISIBLE;
        View centerView = item.findViewById(R.id.center_view);
        float pathOffset;
        if (!isCardExpanded && !isItemExpanded) {
            pathOffset = super.layoutItem(item, card, distance, cell);
        } else if (!isCardExpanded) {
            // Only the item is expanded: the point lies half the center view plus card height past
            // the distance. The cell is placed so the center view's middle sits on that point and
            // the rest of the item extends above it.
            pathOffset = distance + (centerView.getMeasuredHeight() + (card == null ? 0 : card.getMeasuredHeight())) / 2.0f;
            pathMeasure.getPosTan(pathOffset, posTan, subPosTan);
            ((SubLevelsView) item.findViewById(R.id.sub_levels)).setPosTan(posTan, subPosTan);
            int width = item.getMeasuredWidth();
            int height = item.getMeasuredHeight();
            int centerX = (int) posTan[0];
            int centerY = (int) posTan[1];
            cell.set(centerX - width / 2, centerY - height + centerView.getMeasuredHeight() / 2, centerX + width / 2, centerY + centerView.getMeasuredHeight() / 2);
        } else if (!isItemExpanded) {
            // The card is expanded and the item is not: the point lies 10 dp plus the card height
            // past the distance, and the item is centered on it.
            pathOffset = distance + DensityUtils.dpToPx(10.0f) + card.getMeasuredHeight();
            pathMeasure.getPosTan(pathOffset, posTan, null);
            int width = item.getMeasuredWidth();
            int height = item.getMeasuredHeight();
            int centerX = (int) posTan[0];
            int centerY = (int) posTan[1];
            cell.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        } else {
            // Both are expanded: this uses the card-expanded offset with the item-expanded
            // anchoring, and passes position and tangent to the sub-levels view.
            pathOffset = distance + DensityUtils.dpToPx(10.0f) + card.getMeasuredHeight();
            pathMeasure.getPosTan(pathOffset, posTan, subPosTan);
            ((SubLevelsView) item.findViewById(R.id.sub_levels)).setPosTan(posTan, subPosTan);
            int width = item.getMeasuredWidth();
            int height = item.getMeasuredHeight();
            int centerX = (int) posTan[0];
            int centerY = (int) posTan[1];
            cell.set(centerX - width / 2, centerY - height + centerView.getMeasuredHeight() / 2, centerX + width / 2, centerY + centerView.getMeasuredHeight() / 2);
        }
        int layoutWidth = layout.getMeasuredWidth() - layout.getPaddingRight() - layout.getPaddingRight();
        View leftView = item.findViewById(R.id.left_view);
        View rightView = item.findViewById(R.id.right_view);
        // An item in the left half shows its right view and one in the right half shows its left
        // view, but only if either side view was visible before. For example, a cell centered at
        // 300 in a layout 1000 wide counts as left, so its right view shows.
        boolean isLeft = cell.centerX() < layoutWidth / 2;
        boolean isOtherViewVisible = (leftView != null && leftView.getVisibility() == View.VISIBLE) || (rightView != null && rightView.getVisibility() == View.VISIBLE);
        if (leftView != null)
            leftView.setVisibility((!isLeft && isOtherViewVisible) ? View.VISIBLE : View.INVISIBLE);
        if (rightView != null)
            rightView.setVisibility((isLeft && isOtherViewVisible) ? View.VISIBLE : View.INVISIBLE);
        return pathOffset;
    }

    @Override
    public void drawBackground(View container, Canvas canvas) {
        int height = container.getMeasuredHeight();
        canvas.save();
        // Drawing starts at the bottom edge. Each pass draws one wave starting at top, and top
        // steps up by WAVE_WIDTH. For example, height 5000 with 3000 px waves draws segments at 0
        // and -3000.
        canvas.translate(0, height);
        Paint ovalPaint = createStrokePaint();
        for (float top = 0; top >= -height; top = top - WAVE_WIDTH) {
            Path wavePath = createWavePath(layout.getWidth() - layout.getPaddingRight() - layout.getPaddingRight(), top, WAVE_WIDTH);
            canvas.drawPath(wavePath, ovalPaint);
        }
        canvas.restore();
    }

    /**
     * 获得关卡的偏移
     *
     * @param currentLevel 关卡
     */
    public int getLevelOffset(int currentLevel) {
        return levelHelper.getLevelOffset(currentLevel);
    }

    public Pair<Integer, Integer> getLevelPosition(int i) {
        // Takes the y of the i-th child, or 0 when there are not more than i children, and asks
        // the helper for the position at that y.
        int y = layout.getChildCount() > i ? ((int) layout.getChildAt(i).getY()) : 0;
        return levelHelper.getLevelPosition(y);
    }

    public Pair<Integer, Integer> getPositionWithOffset(int pathIndex, boolean isExpanded) {
        return levelHelper.getPositionWithOffset(pathIndex, isExpanded);
    }
}
