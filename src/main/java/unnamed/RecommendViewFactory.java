/*
 * Builds the view for one recommendation item. createRecommendView switches on the item's numeric
 * type, creates a view bound to the activity stored at construction, and binds the item's article,
 * post or lecture to it. Articles and posts also get an action card from a helper built with the
 * same activity and userFrom string. getCategoryName maps the same type codes 1, 3 and 14 to fixed
 * labels.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.home.feed.examexperience.ExamZhaokaoView;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.relatedobject.RelatedExamArticleView;
import com.vallenix.android.moment.relatedobject.RelatedExamPostView;

/**
 * 文章推荐工厂类，根据对象的不同直接传回显示的View
 * <p>
 * 1、干货
 * 2、帖子
 * 3、课程
 */

public class RecommendViewFactory {
    public FbActivity activity;

    // 使用此类传入activity
    public RecommendViewFactory(FbActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null for any type other than 1, 3 or 14. For type 1, an article whose category
     * passes Article.isZhaoKao goes to ExamZhaokaoView. Any other article, including a null one,
     * goes to RelatedExamArticleView.
     */
    public View createRecommendView(RecommendInfo recommendInfo, String userFrom) {
        LinearLayout view = null;
        if (recommendInfo.getType() == 1) {
            Article article = recommendInfo.getArticle();
            if (article != null && Article.isZhaoKao(article.getCategory())) {

                ExamZhaokaoView articleView = new ExamZhaokaoView(activity);
                ArticleActionHelper actionHelper = new ArticleActionHelper(activity, userFrom);
                articleView.bind(article, actionHelper.buildArticleCard(null, null, false), false);
                view = articleView;
            } else {

                RelatedExamArticleView articleView = new RelatedExamArticleView(activity);
                ArticleActionHelper actionHelper = new ArticleActionHelper(activity, userFrom);
                articleView.bindArticle(article, actionHelper.buildArticleCard(null, null, false));
                view = articleView;
            }

        } else if (recommendInfo.getType() == 3) {
            RelatedExamPostView articleView = new RelatedExamPostView(activity);
            PostActionHelper actionHelper = new PostActionHelper(activity, userFrom);
            articleView.bindPost(recommendInfo.getPost(), actionHelper.createActionBuilder(null, null, false));
            view = articleView;
        } else if (recommendInfo.getType() == 14) {
            LectureContentView articleView = new LectureContentView(activity);
            articleView.bindLecture(recommendInfo.getLecture());
            view = articleView;
        }

        return view;
    }


    /**
     * Uses the same codes as createRecommendView, so a type 3 item gets the label for category 3;
     * any other code yields an empty label.
     */
    public static String getCategoryName(int category) {
        if (category == 1) {
            return "\u5e72\u8d27";
        } else if (category == 3) {
            return "\u5e16\u5b50";
        } else if (category == 14) {
            return "\u8bfe\u7a0b";
        }
        return "";
    }
}
