/*
 * Holds a left and a right inset, worked out from absolute values or from relative start/end
 * values resolved against the layout direction. Integer.MIN_VALUE marks a side that was not given.
 * When a relative side is unset, setRtl falls back to the explicit absolute value for that side.
 */
package unnamed;

public class DirectionalInsets {

    public int left = 0;
    public int right = 0;
    /**
     * MIN_VALUE means this relative side was never set.
     */
    public int relativeStart = Integer.MIN_VALUE;
    public int relativeEnd = Integer.MIN_VALUE;
    public int explicitLeft = 0;
    public int explicitRight = 0;
    public boolean isRtl = false;
    public boolean hasRelative = false;

    public int getStart() {
        return isRtl ? right : left;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getEnd() {
        return isRtl ? left : right;
    }


    /**
     * Clears hasRelative, so a later setRtl uses only the explicit values. A MIN_VALUE argument
     * leaves that side as it was.
     */
    public void setAbsolute(int explicitLeft, int explicitRight) {
        hasRelative = false;
        if (explicitLeft != Integer.MIN_VALUE) {
            this.explicitLeft = explicitLeft;
            this.left = explicitLeft;
        }
        if (explicitRight != Integer.MIN_VALUE) {
            this.explicitRight = explicitRight;
            this.right = explicitRight;
        }
    }


    public void setRtl(boolean isRtl) {
        // Returns early when the direction is unchanged, so the values left by setAbsolute or
        // setRelative stay as they are.
        if (isRtl == this.isRtl) {
            return;
        }
        this.isRtl = isRtl;
        if (hasRelative) {
            if (isRtl) {
                // In RTL, end maps to left and start maps to right. For example, start=8, end
                // unset and explicitLeft=2 give left=2 and right=8.
                left = (relativeEnd != Integer.MIN_VALUE) ? relativeEnd : explicitLeft;
                right = (relativeStart != Integer.MIN_VALUE) ? relativeStart : explicitRight;
            } else {
                left = (relativeStart != Integer.MIN_VALUE) ? relativeStart : explicitLeft;
                right = (relativeEnd != Integer.MIN_VALUE) ? relativeEnd : explicitRight;
            }
        } else {
            left = explicitLeft;
            right = explicitRight;
        }
    }


    /**
     * An unset side keeps its current left or right value here; the fallback to explicit values
     * happens only in setRtl.
     */
    public void setRelative(int start, int end) {
        relativeStart = start;
        relativeEnd = end;
        hasRelative = true;
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                left = end;
            }
            if (start != Integer.MIN_VALUE) {
                right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                left = start;
            }
            if (end != Integer.MIN_VALUE) {
                right = end;
            }
        }
    }


}
