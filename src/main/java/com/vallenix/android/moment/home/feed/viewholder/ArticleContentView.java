/*
 * Builds the body of an article card from one of several layouts, chosen by the article's card
 * type and filled with its title, preface, images, video cover or audio details. showContent
 * drives the path: it empties the container, asks createContentView to pick a create method, and
 * adds the result. Each create method inflates a fresh layout and fills it through the shared
 * helpers bindTitle, bindPreface and loadImage, so no content from a previous article survives in
 * a reused card. Images load through Glide using the view's context.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.business.moment.bean.Video;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

import java.util.List;

import unnamed.ArticleTitleSpans;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ArticleContentView extends FbLinearLayout {
    /**
     * After showContent this holds exactly one child, the body built for the current article.
     */
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;

    public ArticleContentView(Context context) {
        this(context, null);
    }

    public ArticleContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.moment_article_item_content_view, this);
        ButterKnife.bind(this);

    }

    public void showContent(Article article) {
        // Removing the old children first keeps a reused card from stacking bodies from earlier
        // articles.
        contentContainer.removeAllViews();
        View contentView = createContentView(article);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; they are needed because
        // inflateLayout drops the layout's own root params.
        contentContainer.addView(contentView, -1, -2);
    }

    /**
     * Audio cards show a circle-cropped cover, the track name and a line with the singer and
     * duration. The play icon becomes a pause icon while the article is playing. With no audio,
     * the whole audio block is hidden.
     */
    public View createAudioContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_audio);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        Audio audio = article.getAudio();
        View audioContainer = view.findViewById(R.id.article_audio_container);
        if (audio != null) {
            if (audio.getCoverURL() != null) {
                Glide.with(getContext())
                        .load(audio.getCoverURL())
                        .apply(new RequestOptions().circleCrop())
                        .into((ImageView) view.findViewById(R.id.article_item_audio_avatar));
            }
            ((TextView)view.findViewById(R.id.article_item_audio_title)).setText(audio.getName());
            // Duration is read as milliseconds and truncated to whole seconds. For example, 125000
            // gives 125 s, shown after the singer as 2′05″, with the seconds padded to two digits.
            int seconds = audio.getDuration() / 1000;
            ((TextView)view.findViewById(R.id.article_item_audio_time))
                    .setText(String.format("%s  %d′%02d″", audio.getSinger(), seconds / 60, seconds % 60));
            ((ImageView)view.findViewById(R.id.article_item_audio_play_img))
                    .setImageResource(article.isPlaying() ? R.drawable.moment_item_audio_pause
                            : R.drawable.moment_item_audio_play);
            audioContainer.setVisibility(VISIBLE);
            audioContainer.setBackgroundResource(getAudioBackgroundRes());
        } else {
            audioContainer.setVisibility(GONE);
        }
        return view;
    }

    /**
     * Big-image cards use only the first URL. A null or empty list leaves the image view as the
     * layout inflated it.
     */
    public View createBigImgContent(Article article) {
        View view = inflateLayout(R.layout.moment_article_item_content_big_img);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        bindPreface(article, (TextView) view.findViewById(R.id.article_item_preface));
        final List<String> imgURLs = article.getImgURLs();
        if (imgURLs != null && imgURLs.size() > 0) {
            loadImage((ImageView) view.findViewById(R.id.article_item_img), imgURLs.get(0));
        }
        return view;
    }

    /**
     * Filled the same way as the big-image card; only the layout differs.
     */
    public View createLittleImgContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_little_img);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        bindPreface(article, (TextView) view.findViewById(R.id.article_item_preface));
        final List<String> imgURLs = article.getImgURLs();
        if (imgURLs != null && imgURLs.size() > 0) {
            loadImage((ImageView) view.findViewById(R.id.article_item_img), imgURLs.get(0));
        }
        return view;
    }

    /**
     * Image-only cards skip the title and show the preface with the first image.
     */
    public View createOnlyImgContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_only_img);
        bindPreface(article, (TextView) view.findViewById(R.id.article_item_preface));
        final List<String> imgURLs = article.getImgURLs();
        if (imgURLs != null && imgURLs.size() > 0) {
            loadImage((ImageView) view.findViewById(R.id.article_item_img), imgURLs.get(0));
        }
        return view;
    }

    public View createOnlyTextContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_only_text);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        bindPreface(article, (TextView) view.findViewById(R.id.article_item_preface));
        return view;
    }

    /**
     * Loads up to three URLs into three fixed slots, in order. Extra URLs are ignored, and slots
     * without a URL stay as inflated.
     */
    public View createThreeImgContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_three_img);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        bindPreface(article, (TextView) view.findViewById(R.id.article_item_preface));
        final List<String> imgURLs = article.getImgURLs();
        if (imgURLs != null) {
            if (imgURLs.size() > 0) {
                loadImage((ImageView) view.findViewById(R.id.article_item_img_1), imgURLs.get(0));
            }

            if (imgURLs.size() > 1) {
                loadImage((ImageView) view.findViewById(R.id.article_item_img_2), imgURLs.get(1));
            }

            if (imgURLs.size() > 2) {
                loadImage((ImageView) view.findViewById(R.id.article_item_img_3), imgURLs.get(2));
            }

        }
        return view;
    }

    /**
     * Two-slot version of the same pattern; a third URL or any beyond it is ignored.
     */
    public View createTwoImgContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_two_img);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        bindPreface(article, (TextView) view.findViewById(R.id.article_item_preface));
        final List<String> imgURLs = article.getImgURLs();
        if (imgURLs != null) {
            if (imgURLs.size() > 0) {
                loadImage((ImageView) view.findViewById(R.id.article_item_img_1), imgURLs.get(0));
            }

            if (imgURLs.size() > 1) {
                loadImage((ImageView) view.findViewById(R.id.article_item_img_2), imgURLs.get(1));
            }
        }
        return view;
    }

    /**
     * Video cards show the title and only the cover image. Nothing is loaded when the video or its
     * cover URL is null.
     */
    public View createVideoContent(Article article) {
        View view =  inflateLayout(R.layout.moment_article_item_content_video);
        bindTitle(article, (TextView) view.findViewById(R.id.article_item_title));
        Video video = article.getVideo();
        if (video != null && video.getCoverURL() != null) {
            loadImage((ImageView) view.findViewById(R.id.article_item_img), video.getCoverURL());
        }
        return view;
    }

    /**
     * With a null root, the layout's root layout params are dropped, which is why showContent
     * passes an explicit width and height.
     */
    public final View inflateLayout(@LayoutRes int layoutRes) {
        return LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }

    /**
     * Maps card type to layout: 1 big image, 2 two images, 3 little image, 5 image only, 6 three
     * images, 7 video, 8 audio. Type 4 and any other value fall back to text only.
     */
    public View createContentView(Article article) {
        View content;

        switch (article.getCardType()) {
            case 1:
                content = createBigImgContent(article);
                break;
            case 2:
                content = createTwoImgContent(article);
                break;
            case 3:
                content = createLittleImgContent(article);
                break;
            case 5:
                content = createOnlyImgContent(article);
                break;
            case 6:
                content = createThreeImgContent(article);
                break;
            case 7:
                content = createVideoContent(article);
                break;
            case 8:
                content = createAudioContent(article);
                break;
            default:
                content = createOnlyTextContent(article);
                break;

        }
        return content;
    }

    /**
     * Non-final, so a subclass may return another drawable for the audio block built in
     * createAudioContent.
     */
    public int getAudioBackgroundRes() {
        return R.drawable.moment_item_article_gray_bg;
    }

    /**
     * Center-crops first, then rounds the corners by 5 dp converted to pixels. Because of this
     * order in transform, the rounding applies to the edges of the cropped bitmap.
     */
    public final void loadImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dpToPx(5f))))
                .into(view);
    }

    /**
     * A null or empty preface hides the text view, so no blank line is left in the layout.
     */
    public final void bindPreface(Article article, TextView textView) {
        if (TextUtils.isEmpty(article.getPreface())) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(article.getPreface());
        }
    }

    /**
     * Builds the title as the show-type prefix followed by the title text, then colors each
     * highlight range. An empty title clears the text and skips both steps.
     */
    public final void bindTitle(Article article, TextView textView) {
        if (TextUtils.isEmpty(article.getTitle())) {
            textView.setText("");
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        ArticleTitleSpans.appendShowType(article.getShowType(), builder);
        builder.append(article.getTitle());

        // set color
        final int highLightColor = getResources().getColor(com.vallenix.android.common.R.color.yellow_default);
        // Each highlight is a start and length pair in builder indices, and those indices count
        // the show-type prefix appended first. For example, {2, 3} colors indices 2 to 4. A range
        // past the end of the builder makes setSpan throw.
        if (article.getHighlights() != null) {
            for (int[] highlight : article.getHighlights()) {
                builder.setSpan(new ForegroundColorSpan(highLightColor), highlight[0], highlight[0] + highlight[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(builder);
        // This color applies to characters outside the highlight spans; the spans override it on
        // their own ranges.
        textView.setTextColor(getResources().getColor(R.color.text_black_light));
    }
}
