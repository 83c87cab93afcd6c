/*
 * Adds one case to the standard share sheet: when channel 5 is picked and the subject is an
 * Article, an ArticleShareAction carrying the article and topic handles the share. Any other
 * channel, or a subject of another type, falls back to ShareDialog's own share target.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.moment.topic.Topic;

/**
 * Share sheet of a moment article: channel 5 shares the article into the community (the in-app
 * article share page), the other channels as ShareDialog does.
 */
public class ShareChannelDialog extends ShareDialog {
    public final BaseData subject;
    public final Topic topic;

    public ShareChannelDialog(Activity activity, DialogManager dialogManager,
                              ResultFunction<Integer, ShareTarget.ShareInfoProvider> targetProvider,
                              BaseData subject, int[] channels, Topic topic) {
        super(activity, dialogManager, targetProvider, channels);
        this.subject = subject;
        this.topic = topic;
    }

    @Override
    public ShareTarget createShare(int target, ShareTarget.ShareInfoProvider shareInfoProvider) {
        // instanceof also rejects a null subject, so a dialog built without one takes the default
        // path for channel 5 as well.
        if (target == 5 && subject instanceof Article) {
            return new ArticleShareAction(shareInfoProvider, (Article) subject, topic);
        }
        return super.createShare(target, shareInfoProvider);
    }
}
