/*
 * Creates a 56 dp ImageView for each egg whose icon follows the egg's status: an up icon when
 * enabled, a done icon when opened, and the lock for anything else. With animation on, an enabled
 * egg grows from half size to full over 300 ms. A click reads the status again, so a locked egg
 * shows a toast asking the user to finish the previous level, and any other status hands the egg
 * to itemCallback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.CampHomeStatus;

/**
 * An egg (彩蛋) after a level: locked until its level is done, then it can be opened.
 */
public class CampEggViewBuilder {
    public final ResultFunction<BaseData, Boolean> itemCallback;
    public final CampHomeStatus status;
    public final boolean animation;

    public CampEggViewBuilder(ResultFunction<BaseData, Boolean> itemCallback, CampHomeStatus status, boolean animation) {
        this.itemCallback = itemCallback;
        this.status = status;
        this.animation = animation;
    }

    public View build(CampHomeStatus.CampEgg egg, ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        int size = DensityUtils.dpToPx(56);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The status is read once here for the icon, so a later change does not show until the
        // view is built again.
        switch (egg.getStatus()) {
            case CampHomeStatus.CampEgg.EGG_ENABLE:
                view.setImageResource(R.drawable.camp_ic_up);
                break;
            case CampHomeStatus.CampEgg.EGG_OPENED:
                view.setImageResource(R.drawable.camp_ic_done);
                break;
            default:
                view.setImageResource(R.drawable.camp_challenge_lock);
                break;
        }
        if (animation && egg.getStatus() == CampHomeStatus.CampEgg.EGG_ENABLE) {
            view.setScaleX(0.5f);
            view.setScaleY(0.5f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        view.setOnClickListener(v -> {
            // Only EGG_LOCKED is blocked; other statuses that also fall to the lock icon still
            // reach the callback.
            if (egg.getStatus() == CampHomeStatus.CampEgg.EGG_LOCKED) {
                ToastUtils.show("完成上一关后解锁彩蛋");
                return;
            }
            if (itemCallback != null) {
                // The callback's Boolean result is ignored.
                itemCallback.apply(egg);
            }
        });
        return view;
    }
}
