/*
 * Shows the name row of a lecture plan item. bind builds one styled line from a circle image, a 4
 * dp space and the item's content hint, then puts it in the layout's text view.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;

public class PlanItemNameViewHolder extends BaseViewHolder {

    public PlanItemNameViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.o2o_lecture_plan_item_name);
    }

    @Override
    public void bind(PlanItemDetail data, int position) {
        // A null item returns early, so the row keeps whatever text it showed before.
        if (data == null) {
            return;
        }
        ViewHelper2 helper = new ViewHelper2(itemView);
        SpannableStringBuilder builder = new SpanUtils()
                .appendImage(R.drawable.o2o_lecture_title_circle, 2)
                .appendSpace(DensityUtils.dpToPx(4.0F))
                .append(data.getContentHint())
                .create();
        helper.setText(R.id.text, builder);
    }
}
