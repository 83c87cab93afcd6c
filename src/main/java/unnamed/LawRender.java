/*
 * Builds a vertical column of 15-size text rows, one per law name, each row handing its law to the
 * listener on tap. The column is built anew on every createView call from the array held since
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.IdName;

/**
 * Lists law names; tapping one hands it to the listener.
 */
public class LawRender extends ContentRender {

    public interface OnLawClickListener {
        void onLawClick(IdName item);
    }

    public final Context context;
    public final IdName[] laws;
    public final OnLawClickListener listener;

    public LawRender(Context context, IdName[] laws, OnLawClickListener listener) {
        this.context = context;
        this.laws = laws;
        this.listener = listener;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A null array gives an empty column instead of failing. Null entries are skipped below,
        // so there can be fewer rows than array slots.
        if (laws == null) {
            return layout;
        }
        for (IdName law : laws) {
            if (law == null) {
                continue;
            }
            TextView textView = new TextView(context);
            textView.setTextSize(15);
            textView.setText(law.name);
            textView.setPadding(0, DensityUtils.dpToPx(4.0F), 0, DensityUtils.dpToPx(4.0F));
            textView.setOnClickListener(v -> {
                // The listener is checked at tap time, so with a null listener the rows ignore
                // taps.
                if (listener != null) {
                    listener.onLawClick(law);
                }
            });
            ViewUtils.addMatchWidthWrapHeightView(layout, textView);
        }
        return layout;
    }
}
