// Stand-in for com.joooonho:selectableroundedimageview (SelectableRoundedImageView), not served:
// an ImageView whose corners are given in dp and may be drawn as an oval.
package com.joooonho;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SelectableRoundedImageView extends AppCompatImageView {
    public float[] cornerRadii = new float[4];
    public boolean oval;

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadiiDP(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        cornerRadii = new float[]{leftTop, rightTop, leftBottom, rightBottom};
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public boolean isOval() {
        return oval;
    }
}
