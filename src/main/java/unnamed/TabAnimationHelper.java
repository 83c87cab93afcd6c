/*
 * Static helpers for bottom-tab items. bindTabItem fills an item's text, static icon and hidden
 * SVGA view, and the two playAnimation methods find a tab by its view tag and start an SVGA
 * animation from assets. During playback the SVGA view is shown and the static icon hidden. The
 * callback installed by bindTabItem swaps them back when playback finishes, so an item needs
 * bindTabItem before it is animated. playAnimationForTag takes the file from tabAnimationMap by
 * tag, while playAnimationForIndex takes it from tabAnimationFiles by tab position.
 * findCurrentCardTitle stands apart: it returns the title of the favorite quiz card that matches
 * the current course set and quiz.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.bangong.R;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.ti.card.Card;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 底部 Tab 图标动画辅助类
 */
public class TabAnimationHelper {
    /**
     * Indexed by tab position: playAnimationForIndex reads entry i for child i, so only the first
     * four positions have a file.
     */
    public static String[] tabAnimationFiles = new String[]{"tab_practice.svga", "tab_lecture.svga", "tab_discovery.svga", "tab_mine.svga"};
    /**
     * Filled in the static block. Tags without an entry get a null file name, which
     * loadTabAnimation checks with StringUtils2.isEmpty before doing anything.
     */
    public static final HashMap<String, String> tabAnimationMap = new HashMap();

    public TabAnimationHelper() {
    }

    /**
     * Scans the favorites in order and returns the title of the first card whose course set id and
     * quiz id both match the current ones. A favorite with no quiz counts as quiz id 0. A null
     * list or no match gives an empty string.
     */
    public static String findCurrentCardTitle() {
        int currentCourseSetID = TikuCourseSetManager.getInstance().getCurrentCourseSetId();
        int currentQuizID = QuizConfig.getInstance().getQuizId();
        List<FavoriteQuiz> cardList = FavoriteManager.getInstance().getFavoriteQuizzes();
        if (cardList != null) {
            for(int i = 0; i < cardList.size(); ++i) {
                FavoriteQuiz model = cardList.get(i);
                int quizID = model.getQuiz() != null ? model.getQuiz().getId() : 0;
                Card card = new Card();
                card.favoriteQuiz = model;
                if (card.getCourseSetId() == currentCourseSetID && currentQuizID == quizID) {
                    return card.genCardTitle();
                }
            }
        }

        return "";
    }

    /**
     * Returns the first child whose tag equals tagName, with an empty or null tagName treated as
     * "exercise". A null or childless container, or no match, gives 0, so an unknown tag falls
     * back to the first tab. Each child checked must carry a non-null tag, since getTag() is
     * dereferenced.
     */
    public static int indexOfTabTag(String tagName, ViewGroup bottomTabs) {
        if (bottomTabs != null && bottomTabs.getChildCount() != 0) {
            if (TextUtils.isEmpty(tagName)) {
                tagName = "exercise";
            }

            for(int i = 0; i < bottomTabs.getChildCount(); ++i) {
                View view = bottomTabs.getChildAt(i);
                if (view.getTag().equals(tagName)) {
                    return i;
                }
            }
        }

        return 0;
    }

    public static void setupTabItem(View itemView, int titleResId, int iconResId) {
        String title = AppContext.getApp().getString(titleResId);
        bindTabItem(itemView, title, iconResId);
        // Width 0 with weight 1 and WRAP_CONTENT height (-2) gives each item an equal share of a
        // horizontal LinearLayout; with four tabs, each gets a quarter.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0F;
        itemView.setLayoutParams(layoutParams);
    }

    public static void bindTabItem(View itemView, String title, int iconResId) {
        TextView textView = (TextView)itemView.findViewById(R.id.tab_item_text);
        textView.setText(title);
        final ImageView animImage = (ImageView)itemView.findViewById(R.id.tab_item_icon);
        animImage.setImageResource(iconResId);
        animImage.setVisibility(View.VISIBLE);
        final SVGAImageView animView = (SVGAImageView)itemView.findViewById(R.id.tab_item_anim);
        // The SVGA view starts hidden and shows the same icon resource, so it looks right even
        // before an animation loads.
        animView.setVisibility(View.INVISIBLE);
        animView.setImageResource(iconResId);
        animView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int currentFrame, double percentage) {
            }

            @Override
            public void onFinished() {
                // Swaps back to the static icon when playback ends; loadTabAnimation does the
                // opposite swap at the start.
                animView.setVisibility(View.INVISIBLE);
                animImage.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void playAnimationForTag(ViewGroup bottomTabs, String tagName) {
        int index = indexOfTabTag(tagName, bottomTabs);
        // The map lookup uses the tag as given, while indexOfTabTag maps an empty tag to
        // "exercise".
        String animationFile = tabAnimationMap.get(tagName);
        loadTabAnimation(animationFile, (SVGAImageView)bottomTabs.getChildAt(index).findViewById(R.id.tab_item_anim), (ImageView)bottomTabs.getChildAt(index).findViewById(R.id.tab_item_icon));
    }

    public static void playAnimationForIndex(ViewGroup bottomTabs, String tagName) {
        int index = indexOfTabTag(tagName, bottomTabs);
        // The position from indexOfTabTag indexes the file array, so an unknown tag plays the
        // first file on the first tab.
        String animationFile = tabAnimationFiles[index];
        loadTabAnimation(animationFile, (SVGAImageView)bottomTabs.getChildAt(index).findViewById(R.id.tab_item_anim), (ImageView)bottomTabs.getChildAt(index).findViewById(R.id.tab_item_icon));
    }

    public static void loadTabAnimation(String animationFile, final SVGAImageView animView, final ImageView animImage) {
        // The views are swapped before parsing. If decoding reports an error, nothing swaps them
        // back, and the SVGA view keeps showing the icon resource that bindTabItem gave it.
        if (!StringUtils2.isEmpty(animationFile)) {
            animView.setVisibility(View.VISIBLE);
            animImage.setVisibility(View.INVISIBLE);

            try {
                SVGAParser parser = new SVGAParser(AppContext.getApp());
                // Parses the asset file; on success it sets the drawable and starts playback, and
                // the callback from bindTabItem later restores the static icon.
                parser.decodeFromAssets(animationFile, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        animView.setImageDrawable(drawable);
                        animView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    static {
        // Only the discovery tab has a tag-keyed animation file.
        tabAnimationMap.put("discovery", "discovery_loading.svga");
    }
}
