/*
 * Keeps the card's helper, step, bind-time viewed flag and task id for IntroductionLayoutListener.
 * When the introduction page finishes loading, it registers that listener on the introduction
 * content so the rendered height can be measured.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.module.article_training.R;
import com.vallenix.android.module.article_training.home.data.TrainingStep;

public class HomeStepWebViewClient extends WebViewClient {
    public final ViewHelper2 holder;
    public final TrainingStep step;
    public final boolean alreadyViewed;
    public final long taskId;

    public HomeStepWebViewClient(ArticleTrainingStepCardHolder outerClass, ViewHelper2 holder, TrainingStep step, boolean alreadyViewed, long taskId) {
        this.holder = holder;
        this.step = step;
        this.alreadyViewed = alreadyViewed;
        this.taskId = taskId;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        View contentView = holder.getView(R.id.introduction_content);
        // A new listener is added on each page-finished event; each one removes itself after its
        // first layout with a nonzero height.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new IntroductionLayoutListener(this, contentView));
    }
}
