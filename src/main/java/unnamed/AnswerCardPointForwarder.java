/*
 * Feeds pen point data into an answer-card recognizer. Batch and real-time point lists both go
 * through submitPoints. It converts each PointData to an FbPointBean with BeanConverter and hands
 * them to the recognizer one at a time, in list order, so both delivery modes reach the recognizer
 * the same way.
 */
package unnamed;

import com.dalrilor.bpen.model.PointData;
import com.vallenix.android.smartpen.recognizer.answercard.AnswerCardRecognizer;
import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.List;

public class AnswerCardPointForwarder extends PenCallback {

    public final AnswerCardRecognizer recognizer;

    public AnswerCardPointForwarder(AnswerCardRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public final void submitPoints(List<PointData> points) {
        for (PointData point : points) {
            recognizer.onPointRecognized(BeanConverter.convert(point, FbPointBean.class));
        }
    }

    @Override
    public void notifyBatchPointData(List<PointData> points) {
        submitPoints(points);
    }

    @Override
    public void notifyRealTimePointData(List<PointData> points) {
        submitPoints(points);
    }

}
