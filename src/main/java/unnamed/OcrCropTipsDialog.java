/*
 * Tips dialog with two buttons: the positive one only closes it, while the negative one first
 * calls hideCropTips on the MemberState singleton and then closes it. Both report the tap to the
 * analytics helper after dismissing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OcrCropTipsDialog extends BaseDialog {

    public OcrCropTipsDialog(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null);
    }

    /**
     * Public and non-final, so a subclass can supply another layout, which must still contain the
     * positive and negative ids used in onCreate.
     */
    public int getLayoutResId() {
        return R.layout.shenlun_ocr_crop_tips_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        setContentView(view);
        view.findViewById(R.id.positive).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.negative).setOnClickListener(v -> {
            MemberState.getInstance()
                .hideCropTips();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
