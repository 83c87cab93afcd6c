/*
 * Creates a read-only multi-stage option view for one accessory. The accessory and both answers go
 * to MultiStageOptionView.renderAnswers in a single call, and the view is returned for the caller
 * to place.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.accessory.MultiStageOptionAccessory;
import com.vallenix.android.business.question.data.answer.StageAnswer;
import com.vallenix.android.question.common.view.MultiStageOptionView;

public class OptionViewFactory {

    /**
     * The stages of one word in the simple form: the user's and the reference answer shown, without
     * answering.
     */
    public static View createView(Context context, MultiStageOptionAccessory accessory, StageAnswer userAnswer,
                                  StageAnswer referenceAnswer) {
        MultiStageOptionView optionView = new MultiStageOptionView(context);
        optionView.renderAnswers(accessory, userAnswer, referenceAnswer, true);
        return optionView;
    }
}
