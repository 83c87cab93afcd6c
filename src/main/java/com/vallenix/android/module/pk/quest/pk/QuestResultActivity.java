/*
 * Shows the outcome of a quest PK using quest-specific icons, layout and event logging on top of
 * the inherited result screen. A status code is mapped to a drawable through a static table. After
 * the superclass renders a result, the start button is wired to close the screen with result code
 * 1, and the action button is shown or hidden by status. Opening a solution and creating the
 * screen each log a tracking event.
 */
package com.vallenix.android.module.pk.quest.pk;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.activity.result.PKResultActivity;
import com.vallenix.android.module.pk.data.PKResult;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.StatisticsLogger;

@Route("/{course}/quest/pk/result")
public class QuestResultActivity extends PKResultActivity {

    // PK status -> result icon
    public static Map<Integer, Integer> resultIcons = new HashMap<Integer, Integer>() {
        {
            put(2002, R.drawable.quest_pk_result_icon_victory);
            put(2003, R.drawable.quest_pk_result_icon_defeat);
            put(2005, R.drawable.quest_pk_result_icon_deuce);
            put(2001, R.drawable.quest_pk_result_icon_wait);
        }
    };

    @Override
    public int getStatusIcon(int pkStatus) {
        // A status missing from the table falls back to the wait drawable. For example, 2004 has
        // no entry and so gets the same icon as 2001.
        Integer result = resultIcons.get(pkStatus);
        return result == null ? R.drawable.quest_pk_result_icon_wait : result;
    }

    @Override
    public void showResultPage(PKResult pkResult) {
        super.showResultPage(pkResult);
        // Setting result code 1 before finish lets the activity that launched this screen see that
        // the start button was chosen.
        findViewById(R.id.start_pk_btn).setOnClickListener(view -> {
            StatisticsLogger.trackWithId(10013223L);
            setResult(1);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The action button is visible only for status 2001, the same code that maps to the wait
        // icon, and is GONE otherwise.
        findViewById(R.id.action_btn).setVisibility(pkResult.getStatus() == 2001 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.quest_pk_result_activity;
    }

    @Override
    public void openSolution(int pkStatus, int questionId, boolean sheetRedo, int kePointId, String course) {
        super.openSolution(pkStatus, questionId, sheetRedo, kePointId, course);
        // Logs one of two tracking ids, chosen by whether the solution is opened in redo mode.
        StatisticsLogger.trackWithId(sheetRedo ? 10013224L : 10013225L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsLogger.trackWithId(10013221L);
    }

    @Override
    public String buildResultUrl(String course, int pkStatus, int questionId, int sheetId, int kePointId) {
        return null;
    }

}
