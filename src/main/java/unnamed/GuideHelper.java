package unnamed;

import android.view.View;

/**
 * A guide pointing at one anchor view; tapping the guide does what tapping the anchor does.
 */
public class GuideHelper {
    public final GuideController controller;
    public final View anchorView;
    public View.OnClickListener clickListener;

    public GuideHelper(GuideController controller, View anchorView) {
        this.controller = controller;
        this.anchorView = anchorView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onGuideClick() {
        controller.dismiss();
        if (clickListener != null) {
            clickListener.onClick(anchorView);
        }
    }
}
