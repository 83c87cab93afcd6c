/*
 * Creates the graduation cup view at the end of the level path. The cup is a fixed-size image
 * drawn half transparent until the graduate level is unlocked, and a tap passes the level to the
 * item callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.CampHomeStatus;

/**
 * The last level of the path: graduation (结营), dimmed until it is unlocked.
 */
public class CampGraduateViewBuilder {
    public final CampHomeStatus status;
    public final ResultFunction<BaseData, Boolean> itemCallback;

    public CampGraduateViewBuilder(CampHomeStatus status, ResultFunction<BaseData, Boolean> itemCallback) {
        this.status = status;
        this.itemCallback = itemCallback;
    }

    public View build(CampHomeStatus.LevelGraduate graduate, ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        // A 72 dp square, converted to pixels for the screen density so the cup is the same
        // physical size on every device.
        int size = DensityUtils.dpToPx(72);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setImageResource(R.drawable.camp_info_cup);
        view.setAlpha(graduate.isUnlocked() ? 1f : 0.5f);
        view.setOnClickListener(v -> {
            // The callback is optional. Without one a tap does nothing, and its Boolean result is
            // never read here.
            if (itemCallback != null) {
                itemCallback.apply(graduate);
            }
        });
        return view;
    }
}
