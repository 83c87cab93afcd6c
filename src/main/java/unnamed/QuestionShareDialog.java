/*
 * A share dialog for a question that passes shareTypes to ShareDialog as its icon list. Once the
 * parent's onCreate has built the icon container, setupQuestionShare finds the icon whose position
 * holds type 5. It gives that icon a click that routes to the question share page with the
 * question as a parameter. createShare adds one type of its own: type 6 becomes a complaint action
 * on the question's id. Every other type is left to the parent.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.module.share.R;
import com.vallenix.android.module.share.ShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/***
 *
 *
 * <pre>
 *
 *    desc: 分享相关的对话框
 *
 * </pre>
 */

public class QuestionShareDialog extends ShareDialog {

    /**
     * The order of this array is the order of icons in the share container. setupQuestionShare
     * relies on index i matching child i.
     */
    public static final int[] shareTypes = new int[]{5, 0, 1, 2, 4, 6};

    /**
     * Only read by the type 5 click listener, which needs the activity for navigation.
     */
    public Activity hostActivity;
    public Question question;

    public QuestionShareDialog(Activity activity,
                        DialogManager dialogManager,
                        ResultFunction<Integer, ShareTarget.ShareInfoProvider> callback,
                        Question question) {
        super(activity, dialogManager, null, null, callback, shareTypes);

        // The activity is kept here so the click listener can navigate from it.
        this.hostActivity = activity;
        this.question = question;
    }

    public final void setupQuestionShare(ViewGroup shareAppContainer, int[] shareTypes) {
        // Only the first type 5 entry gets the listener, because the loop breaks there.
        for (int index = 0; index < shareTypes.length; ++index) {
            // Share type 5 opens the question share page
            if (shareTypes[index] == 5) {
                // The container needs a child for each share type, in the same order, or this
                // throws on null.
                ImageView imageView = shareAppContainer.getChildAt(index).findViewById(R.id.share_app_icon);
                // Set after the parent has built the icons, so it replaces any click listener the
                // parent gave this icon.
                imageView.setOnClickListener(v -> {
                    // The whole Question object goes into the route as the "question" parameter,
                    // not just its id.
                    RouteRequest request = new RouteRequest.RouteRequestBuilder()
                            .path("/moment/share/question")
                            .param("question", question)
                            .build();

                    Router.getInstance().navigate(hostActivity, request);
                    // The click is reported to Sensors analytics after navigation has been
                    // requested.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                break;
            }
        }
    }

    @Override
    public ShareTarget createShare(int shareType, ShareTarget.ShareInfoProvider provider) {
        // Type 6 builds a complaint action carrying the question id as a string. All other types
        // use the base behaviour.
        if (shareType == 6) {
            // String.valueOf turns a question id of 42 into "42", which is passed together with
            // the constant 6L.
            return new ComplainShareAction(provider, 6L, String.valueOf(question.getId()));
        } else {
            return super.createShare(shareType, provider);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up by the moment module's R id, not the share module's R imported above.
        ViewGroup shareAppContainer = findViewById(com.vallenix.android.moment.R.id.share_app_container);
        // Runs after super.onCreate, which has to have created the container for findViewById to
        // find it.
        setupQuestionShare(shareAppContainer, shareTypes);
    }
}
