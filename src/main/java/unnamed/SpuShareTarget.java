/*
 * A share-sheet channel that adds nothing of its own; it only passes its three values on to
 * ComplainShareAction.
 */
package unnamed;

/**
 * Report channel of a lecture detail's share sheet: opens the complaint page for the lecture.
 */
public class SpuShareTarget extends ComplainShareAction {

    /**
     * The complaint id and business id go to the parent unchanged, next to the provider of the
     * share info.
     */
    public SpuShareTarget(ShareTarget.ShareInfoProvider shareInfoProvider, long complaintId, String bizId) {
        super(shareInfoProvider, complaintId, bizId);
    }
}
