/*
 * Inflates the scramble-mic layout and wires its two buttons: apply asks the Live engine for the
 * mic, and close only dismisses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.engine.Live;

/**
 * Scramble mic (抢麦): while the teacher has the mic queue open, the button asks the live room for
 * the mic; the dialog closes once asked, or with its close button.
 */
public class ScrambleDialog extends BaseDialog {

    public final Live engine;

    /**
     * engine must not be null, because the apply handler uses it directly.
     */
    public ScrambleDialog(@NonNull Context context, DialogManager dialogManager, DialogListener callback, Live engine) {
        super(context, dialogManager, callback);
        this.engine = engine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_scramble_anwser_dialog, null);
        setContentView(view);
        view.findViewById(R.id.scramble_mic_apply).setOnClickListener(v -> {
            // A negative result from applyMic shows a toast saying the mic queue is full. The
            // dialog closes whether or not the request succeeded.
            if (engine.applyMic() < 0) {
                ToastUtils.showToast("当前麦序已满");
            }
            dismiss();
        });
        view.findViewById(R.id.scramble_mic_close).setOnClickListener(v -> dismiss());
    }
}
