/*
 * Opens a PK match screen for a single quest, reached through a route that carries the course and
 * the quest id. It changes two steps of the inherited match flow. The match request sent over the
 * PK socket carries the quest id. The follow-up navigation goes to a question page under the
 * course's quest path. It also supplies its own layout.
 */
package com.vallenix.android.module.pk.quest.pk;

import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.activity.PKMatchActivity;
import com.vallenix.android.module.pk.data.PkMatchReqMsg;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.google.gson.annotations.SerializedName;

import unnamed.PkSocketManager;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserManager;

@Route("/{course}/quest/{questId}/pk/match")
public class QuestMatchActivity extends PKMatchActivity {

    /**
     * The base match message plus the quest id. Gson writes the id under the key "positionId"
     * rather than the field name, so that key is what the socket receives.
     */
    public static class QuestMatchReqMsg extends PkMatchReqMsg {

        @SerializedName("positionId")
        public final int questId;

        public QuestMatchReqMsg(int userId, int poolType, String course, int questId) {
            super(userId, poolType, course);
            this.questId = questId;
        }
    }

    @PathVariable
    public int questId;

    @Override
    public void sendPkMatchRequest(PkSocketManager pkSocketManager, int poolType, String course) {
        // The message is built from the logged-in user's id and the questId that the router
        // injects from the route path.
        pkSocketManager.sendMessage(new QuestMatchReqMsg(UserManager.getInstance().getUserId(), poolType, course, questId));
    }

    @Override
    public void navigateToQuestion(String course, int pkType, int pkId, int enterType, int sheetQuestionCount) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // For the course "math", for example, the path becomes "/math/quest/pk/question", and the
        // ids below are added as route parameters.
        String url = String.format("/%s/quest/pk/question", course);
        builder.uriPath(url);
        builder.addParam("pkId", pkId);
        builder.addParam("sheetId", enterType);
        builder.addParam("pkType", pkType);
        // Only pass an exercise when one exists
        if (sheetQuestionCount > 0) {
            builder.addParam("exerciseId", sheetQuestionCount);
        }
        Router router = Router.getInstance();
        getActivity();
        router.route(this, builder.build());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.quest_pk_match_activity;
    }

}
