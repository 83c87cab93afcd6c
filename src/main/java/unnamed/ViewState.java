/*
 * Holds one key position of a view along a motion path: a sort key, position, size, rotation,
 * visibility, easing and custom attributes. The five-argument constructor works it out from a key
 * frame relative to a start and an end state, choosing one of three placements by the key frame's
 * type; each placement sets positionType. setup copies motion settings and non-string custom
 * attributes from a constraint-set state instead. Interpolated variables are addressed by id: 0 is
 * the sort key, 1 to 4 are x, y, width and height, and 5 is the path rotation. getValues,
 * getCenter, getCorners, diffInto and applyTo all rely on this numbering.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class ViewState implements Comparable<ViewState>{
    /**
     * Variable names in id order; id 0 corresponds to the sortKey field.
     */
    public static String[] attributeNames = new String[] {
            "position",
            "x",
            "y",
            "width",
            "height",
            "pathRotate",
    };

    /**
     * Used only for ordering in compareTo; the relative placements set it to the key frame's
     * progress.
     */
    public float sortKey;

    public float x;

    public float y;

    public float width;

    public float height;

    public int visibility;

    /**
     * Starts as NaN; only setup overwrites it.
     */
    public float rotation;

    /**
     * The key frame's percent divided by 100; for example, 25 gives 0.25.
     */
    public float progress;


    /**
     * Holds the Easing looked up by Easing.get from the easing string of a constraint set or key
     * frame.
     */
    public Easing constraintSet;

    public int curveType;

    /**
     * Keyed by attribute name, in insertion order.
     */
    public LinkedHashMap<String, ConstraintAttribute> customAttributes;

    /**
     * 0 for default and setup-built states; the arc, relative and parent placements set it to 1, 2
     * and 3.
     */
    public int positionType;

    /**
     * Scratch buffers for applyTo, indexed by variable id and holding values and their slopes;
     * they start with 18 slots and grow when a higher id appears.
     */
    public double[] valueBuffer;

    public double[] valueBufferAux;


    public ViewState() {
        this.visibility = 0;
        this.rotation = Float.NaN;
        this.curveType = CurveTypes.DEFAULT;
        this.customAttributes = new LinkedHashMap<>();
        this.positionType = 0;
        this.valueBuffer = new double[18];
        this.valueBufferAux = new double[18];

    }

    /**
     * Copies easing, curve type, rotation and visibility from the state's motion block and adds
     * every non-string custom attribute, replacing entries with the same name.
     */
    public void setup(ConstraintSetBuilder.State constraintSet) {
        this.constraintSet = Easing.get(constraintSet.motion.easing);
        this.curveType = constraintSet.motion.curveType;
        this.rotation = constraintSet.motion.rotation;
        this.visibility = constraintSet.motion.visibility;

        float alpha = constraintSet.layout.value;

        for (String s : constraintSet.attributes.keySet()) {
            ConstraintAttribute attrib = constraintSet.attributes.get(s);
            // String-typed attributes never enter customAttributes, so getCustomValues and
            // getCustomSize never see them.
            if (attrib.c() == ConstraintAttribute.AttributeType.STRING_TYPE) {
                continue;
            }
            customAttributes.put(s, attrib);
        }
    }

    /**
     *  Comparable interface to sort...
     *
     * @param o to be compared
     * @return comparison
     */
    @Override
    public int compareTo(@NonNull ViewState o) {
        // Orders by sortKey alone; states with equal keys compare as 0 whatever their other fields
        // are.
        return Float.compare(sortKey, o.sortKey);
    }

    /**
     * Two NaNs count as equal, and a NaN against a number counts as different; otherwise values
     * differ only by more than 1e-6, so 0.5 and 0.5000005 count as equal.
     */
    public final boolean differs(float va, float vb) {
        if (Float.isNaN(va) || Float.isNaN(vb)) {
            return !(Float.isNaN(va) && Float.isNaN(vb));
        }
        return (Math.abs(va - vb) > 1e-6f);
    }

    /**
     * Results are ORed into mask, so flags set by earlier comparisons stay set, and isCustom
     * forces the x and y flags on; mask needs at least five slots.
     */
    public void diffInto(ViewState other, boolean[] mask, String[] custom, boolean isCustom) {
        mask[0] |= differs(sortKey, other.sortKey);
        mask[1] |= differs(x, other.x) || isCustom;
        mask[2] |= differs(y, other.y) || isCustom;
        mask[3] |= differs(width, other.width);
        mask[4] |= differs(height, other.height);
    }

    /**
     * Copies the fields named in toUse, in toUse order, packed from mValues[0]; ids of 6 or more
     * are skipped without leaving a gap, so toUse {1, 3, 7} writes x and width into slots 0 and 1.
     */
    public void getValues(double[] mValues, int[] toUse) {
        float[] values = new float[] {
                sortKey, x, y, width, height, rotation
        };
        int use = 0;
        for (int i = 0; i < toUse.length; i++) {
            if (toUse[i] < values.length) {
                mValues[use++] = values[toUse[i]];
            }

        }
    }

    /**
     * Starts from the stored bounds and replaces x, y, width or height with darray[j] wherever
     * toUse[j] is 1 to 4; other ids are ignored. Writes the center at point[done]: x 10, width 20,
     * y 0, height 8 gives (20, 4).
     */
    public void getCenter(int[] toUse, double[] darray,  float[] point, int done) {
        float x = this.x;
        float y = this.y;
        float w = this.width;
        float h = this.height;

        for (int j = 0; j < toUse.length; j++) {
            float val = (float) darray[j];
            switch (toUse[j]) {
                case 1:
                    x = val;
                    break;
                case 2:
                    y = val;
                    break;
                case 3:
                    w = val;
                    break;
                case 4:
                    h = val;
                    break;
            }
        }
        point[done] = x + w / 2;
        point[done + 1] = y + h / 2;

    }

    /**
     * Same replacement as getCenter, then writes eight floats from point[done]: the top-left,
     * top-right, bottom-right and bottom-left corners.
     */
    public void getCorners(int[] toUse, double[] darray, float[] point, int done) {
        float x = this.x;
        float y = this.y;
        float w = this.width;
        float h = this.height;

        for (int j = 0; j < toUse.length; j++) {
            float val = (float) darray[j];

            switch (toUse[j]) {
                case 1:
                    x = val;
                    break;
                case 2:
                    y = val;
                    break;
                case 3:
                    w = val;
                    break;
                case 4:
                    h = val;
                    break;
            }
        }

        float x1 = x + w;
        float y1 = y + h;

        point[done] = x;
        point[done + 1] = y;
        point[done + 2] = x1;
        point[done + 3] = y;
        point[done + 4] = x1;
        point[done + 5] = y1;
        point[done + 6] = x;
        point[done + 7] = y1;
    }


    /**
     * Writes one value for a single-component attribute, otherwise its n components from
     * mValues[start] onward. It returns the count so a caller can move its offset on. The property
     * must be present, because the lookup result is used without a check.
     */
    public int getCustomValues(String property, double[] mValues, int start) {
        ConstraintAttribute a = customAttributes.get(property);
        if (a.f() == 1) {
            mValues[start] = a.d();
            return 1;
        } else {
            int n = a.f();
            float f[] = new float[n];
            a.e(f);
            int i = 0;
            while (i < n) {
                mValues[start] = f[i];
                i++;
                start++;
            }
            return n;

        }
    }

    /**
     * Component count of the attribute; the property must be present, as in getCustomValues.
     */
    public int getCustomSize(String property) {
        ConstraintAttribute a = customAttributes.get(property);
        return a.f();
    }
    public boolean hasCustom(String name) {
        return customAttributes.containsKey(name);
    }


    /**
     * Relative placement. Size grows from the start state by the start-to-end size difference,
     * scaled by widthScale and heightScale, or by progress when those are NaN. Position follows
     * the vector between the two states' centers.
     */
    public void setupRelative(KeyFrame keyFrame, ViewState cstart, ViewState cend) {
        float pc = keyFrame.percent / 100f;
        progress = pc;
        visibility = keyFrame.visibility;
        float sp = progress;
        float ep = progress;
        if (!Float.isNaN(keyFrame.widthScale)) {
            sp = keyFrame.widthScale;

        }
        if (!Float.isNaN(keyFrame.heightScale)) {
            ep = keyFrame.heightScale;
        }
        // Width and height differences between the end and start states; l3 and b3 below are the
        // parts applied at this frame.
        float asp = cend.width - cstart.width;
        float aep = cend.height - cstart.height;
        sortKey = progress;
        float start2x = cstart.x;
        float start2y = cstart.y;

        // Vector from the start state's center to the end state's center.
        float end2x = cend.x + cend.width / 2 - (start2x + cstart.width / 2);
        float end2y = cend.y + cend.height / 2 - (start2y + cstart.height / 2);

        float l3 = asp * sp;
        float b3 = aep * ep;

        x = (int) (start2x + end2x * pc - l3 / 2);
        y = (int) (start2y + end2y * pc - b3 / 2);
        width = (int) (cstart.width + l3);
        height = (int) (cstart.height + b3);

        // xWeight and pathRotate replace progress as the along-vector fractions for x and y;
        // xOffset and yOffset add cross terms and default to 0.
        float stopX = Float.isNaN(keyFrame.xWeight) ? pc : keyFrame.xWeight;
        float offsetY = Float.isNaN(keyFrame.yOffset) ? 0 : keyFrame.yOffset;
        float stopY = pc;
        if (!Float.isNaN(keyFrame.pathRotate)) {
            stopY = keyFrame.pathRotate;
        }
        float stopGap = 0;
        if (!Float.isNaN(keyFrame.xOffset)) {
            stopGap = keyFrame.xOffset;
        }

        this.positionType = 2;
        // Final x and y, truncated by the int casts; half the size growth is subtracted to keep
        // the box centered. Example: start (0, 0, 10, 10), end (100, 0, 30, 10), percent 50, all
        // NaN: end2x 110, l3 10, x = 55 − 5 = 50, width 20.
        x = (int) (cstart.x + stopX * end2x + stopGap * end2y - l3 / 2);
        y = (int) (cstart.y + end2x * offsetY + end2y * stopY - b3 / 2);

        constraintSet = Easing.get(keyFrame.easing);
        curveType = keyFrame.curveType;
    }

    /**
     * Arc placement. It follows the same center line as the relative placement, then adds a
     * sideways offset: the center vector turned a quarter turn, (−end2y, end2x), scaled by
     * pathRotate, or 0 when it is NaN.
     */
    public void setupRelativeArc(KeyFrame keyFrame, ViewState c1, ViewState c2) {
        float pc = keyFrame.percent / 100f;
        progress = pc;
        visibility = keyFrame.visibility;
        float sp = progress;
        float ep = progress;
        if (!Float.isNaN(keyFrame.widthScale)) {
            sp = keyFrame.widthScale;

        }
        if (!Float.isNaN(keyFrame.heightScale)) {
            ep = keyFrame.heightScale;
        }
        float asp = c2.width - c1.width;
        float aep = c2.height - c1.height;
        sortKey = progress;
        // xWeight, when given, replaces the fraction along the line for both x and y, but progress
        // and sortKey keep the key frame percent.
        if (!Float.isNaN(keyFrame.xWeight)) {
            pc = keyFrame.xWeight;
        }
        float start2x = c1.x;
        float start2y = c1.y;
        float width1 = c1.width;
        float height1 = c1.height;
        float end2x = c2.x + c2.width / 2 - (start2x + width1 / 2);
        float end2y = c2.y + c2.height / 2 - (start2y + height1 / 2);
        float path_rotate_x = end2x * pc;
        float path_rotate_y = end2y * pc;
        x = (int) (start2x + path_rotate_x - (asp * sp) / 2);
        y = (int) (start2y + path_rotate_y - (aep * ep) / 2);
        width = (int) (width1 + asp * sp);
        height = (int) (height1 + aep * ep);


        float path_rotate = Float.isNaN(keyFrame.pathRotate) ? 0 : keyFrame.pathRotate;

        float arc = -end2y * path_rotate;
        float arcpy = end2x * path_rotate;

        this.positionType = 1;
        this.x = (int) (c1.x + (path_rotate_x) - (asp * sp) / 2.0f);
        this.y = (int) (c1.y + (path_rotate_y) - (aep * ep) / 2.0f);
        // Added after the int casts, so x and y can end up fractional. Example: c1 (0, 0, 10, 10),
        // c2 (100, 0, 10, 10), percent 50, pathRotate 0.2 gives (50, 0) plus (0, 20), so (50, 20).
        this.x += arc;
        this.y += arcpy;
        constraintSet = Easing.get(keyFrame.easing);
        this.curveType = keyFrame.curveType;


    }

    /**
     * Parent placement. It starts from the same center-line placement; mWidth and mHeight are the
     * parent size passed to the constructor.
     */
    public void setupRelativeLinear(int mWidth, int mHeight, KeyFrame keyFrame, ViewState c1, ViewState c2) {
        float pc = keyFrame.percent / 100f;
        progress = pc;
        visibility = keyFrame.visibility;
        float sp = progress;
        float ep = progress;
        if (!Float.isNaN(keyFrame.widthScale)) {
            sp = keyFrame.widthScale;

        }
        if (!Float.isNaN(keyFrame.heightScale)) {
            ep = keyFrame.heightScale;
        }
        float asp = c2.width - c1.width;
        float aep = c2.height - c1.height;
        sortKey = progress;
        float start2x = c1.x;
        float start2y = c1.y;

        float end2x = c2.x + c2.width / 2 - (start2x + c1.width / 2);
        float end2y = c2.y + c2.height / 2 - (start2y + c1.height / 2);


        float add = (asp * sp);
        x = (int) (start2x + end2x * pc - add / 2);
        float addy = (aep * ep);
        y = (int) (start2y + end2y * pc - addy / 2);

        width = (int) (c1.width + add);
        height = (int) (c1.height + addy);
        positionType = 3;
        // When xWeight or pathRotate is set, it places x or y as a fraction of the space left in
        // the parent: parent width 400, width 100 and xWeight 0.25 give x = 0.25 × 300 = 75.
        if (!Float.isNaN(keyFrame.xWeight)) {

            float xpc = keyFrame.xWeight;
            int maxX = (int) (mWidth - width);
            x = (int) (xpc * maxX);

        }
        if (!Float.isNaN(keyFrame.pathRotate)) {

            float xpc = keyFrame.pathRotate;
            int maxY = (int) (mHeight - height);
            y = (int) (xpc * maxY);

        }

        constraintSet = Easing.get(keyFrame.easing);
        curveType = keyFrame.curveType;

    }


    /**
     * Sets position and size directly, with no rounding.
     */
    public void setBounds(float left, float top, float width, float height) {
        x = left;
        y = top;
        this.width = width;
        this.height = height;

    }

    /**
     * Collects x, y, width and height from position_data by the ids in position_id, leaving unset
     * ones at 0. velocity[0] then moves from x to x + width by mPathMotionArc, and velocity[1]
     * from y to y + height by position; for example, x 10, width 20 and 0.5 give 20.
     */
    public void getPathValues(float mPathMotionArc, float position, float[] velocity, int[] position_id, double[] position_data, double[] slope_data) {
        float start_x = 0;
        float start_y = 0;
        float startWidth = 0;
        float startHeight = 0;

        for (int i = 0; i < position_id.length; i++) {
            float value = (float) position_data[i];
            double delta = slope_data[i];
            switch (position_id[i]) {
                case 1:
                    start_x = value;
                    break;
                case 2:
                    start_y = value;
                    break;
                case 3:
                    startWidth = value;
                    break;
                case 4:
                    startHeight = value;
                    break;
            }
        }

        start_x = start_x - (0 * startWidth / 2);

        start_y = start_y - (0 * startHeight / 2);
        float end_x = start_x + startWidth;
        float end_y = start_y + startHeight;
        velocity[0] = start_x * (1 - mPathMotionArc) + end_x * mPathMotionArc + 0;
        velocity[1] = start_y * (1 - position) + end_y * position + 0;
    }

    /**
     * Applies the interpolated values to the rotation and layout of the view.
     *
     * @param view The view to apply to
     * @param mInterpolateVariables indices of the interpolated values
     * @param mTempValue interpolated values
     * @param mInterpolateData interpolated slopes
     * @param transitionPathRotate offsets added to the values, may be null
     */
    public void applyTo(View view,
                 int[] mInterpolateVariables,
                 double[] mTempValue,
                 double[] mInterpolateData,
                 double[] transitionPathRotate) {
        float dx =  x;
        float dy =  y;
        float dw =  width;
        float dh =  height;
        // Grows both buffers to fit the highest id, which is taken from the last entry, so ids
        // must be in ascending order.
        if ((mInterpolateVariables.length != 0) && valueBuffer.length <= mInterpolateVariables[mInterpolateVariables.length - 1]) {
            int n = mInterpolateVariables[mInterpolateVariables.length - 1] + 1;
            valueBuffer = new double[n];
            valueBufferAux = new double[n];
        }
        // NaN marks ids with no interpolated value in this call, so values left over from earlier
        // calls are not applied.
        Arrays.fill(valueBuffer, Double.NaN);
        for (int i = 0; i < mInterpolateVariables.length; i++) {
            valueBuffer[mInterpolateVariables[i]] = mTempValue[i];
            valueBufferAux[mInterpolateVariables[i]] = mInterpolateData[i];
        }
        float pathRotate = Float.NaN;
        float dvx = 0;
        float dvy = 0;
        float dvw = 0;
        float dvh = 0;
        // An id with no value is skipped unless transitionPathRotate gives it a nonzero offset, in
        // which case the offset alone is used. When given, transitionPathRotate must cover every
        // buffer index. Ids 1 to 4 replace position and size along with their slopes; id 5 sets
        // the path rotation.
        for (int i = 0; i < valueBuffer.length; i++) {
            if (Double.isNaN(valueBuffer[i])) {
                if ((transitionPathRotate == null) || (transitionPathRotate[i] == 0)) {
                    continue;
                }
            }
            double v = (transitionPathRotate == null) ? 0 : transitionPathRotate[i];
            if (!Double.isNaN(valueBuffer[i])) {
                v = valueBuffer[i] + v;
            }
            float value = (float) v;
            float valueAux = (float) valueBufferAux[i];
            switch (i) {
                case 1:
                    dx = value;
                    dvx = valueAux;
                    break;
                case 2:
                    dy = value;
                    dvy = valueAux;
                    break;
                case 3:
                    dw = value;
                    dvw = valueAux;
                    break;
                case 4:
                    dh = value;
                    dvh = valueAux;
                    break;
                case 5:
                    pathRotate = value;
                    break;
            }
        }
        // Turns the view toward its direction of motion: the angle of the center's velocity (the x
        // slope plus half the width slope, and likewise for y), in degrees, plus pathRotate.
        // Slopes dvx 1 and dvy 1 with no size change give 45 degrees plus pathRotate.
        if (!Float.isNaN(pathRotate)) {
            float va = dvx + dvw / 2;
            float vb = dvy + dvh / 2;

            view.setRotation((float) ((Float.isNaN(Float.NaN) ? 0.0f : Float.NaN)
                    + (pathRotate + Math.toDegrees(Math.atan2(vb, va)))));

        } else {
            if (!Float.isNaN(Float.NaN)) {
                view.setRotation(Float.NaN);
            }
        }


        // Rounds by adding 0.5 before truncating; right and bottom come from the unrounded far
        // edge, so dx 10.6 and dw 20.3 give l 11 and r 31.
        int l = (int) (dx + 0.5f);
        int t = (int) (dy + 0.5f);
        int r = (int) (dx + 0.5f + dw);
        int b = (int) (dy + 0.5f + dh);
        // Measures again with exact specs only when the new size differs from the measured size,
        // and always before layout places the view.
        boolean remeasure = ((r - l) != view.getMeasuredWidth())
                || ((b - t) != view.getMeasuredHeight());
        if (remeasure) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(r - l, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(b - t, View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
        }
        view.layout(l, t, r, b);
    }

    /**
     * Type 1 gives the arc placement, type 2 the placement within the parent, and any other type
     * the relative placement.
     */
    public ViewState(int parentWidth, int parentHeight, KeyFrame keyFrame, ViewState c1, ViewState c2) {
        this();
        switch (keyFrame.type) {
            case 1:
                setupRelativeArc(keyFrame, c1, c2);
                break;
            case 2:
                setupRelativeLinear(parentWidth, parentHeight, keyFrame, c1, c2);
                break;
            default:
                setupRelative(keyFrame, c1, c2);
                break;
        }
    }
}
