/*
 * Subclasses the shared article content view and changes only which content layout
 * createContentView builds for an article.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;

public class ExamArticleContentView extends ArticleContentView {

    public ExamArticleContentView(Context context) {
        super(context);
    }

    public ExamArticleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamArticleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Card type 3 gets the card layout, every other type the default one
    @Override
    public View createContentView(Article article) {
        // Any card type other than 3, including 0, takes the text-only builder, and only type 3
        // reaches createLittleImgContent. article must be non-null here.
        if (article.getCardType() != 3) {
            return createOnlyTextContent(article);
        }
        return createLittleImgContent(article);
    }

}
