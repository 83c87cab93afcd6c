/*
 * Maps each list filter to its page settings: ERROR, COLLECT and NOTES get their own texts, export
 * type and route format, GIANT gets its own texts with export type 0, and every other filter falls
 * back to generic texts.
 */
package unnamed;

import com.vallenix.android.ti.api.ListCategoriesApi;

public class KeypointPageConfigFactory {

    public static KeypointPageConfig create(ListCategoriesApi.Filter filter) {
        switch (filter) {
            case ERROR:
                return new KeypointPageConfig("错题", "错题", "还没有错题", 31,
                        "keypoint.guide.error", "/%s/keypoint/%d/solution");
            case COLLECT:
                return new KeypointPageConfig("收藏题目", "收藏", "还没有收藏题目", 32,
                        "keypoint.guide.collect", "/%s/question/favorite/solution");
            case NOTES:
                return new KeypointPageConfig("笔记", "笔记", "还没有笔记", 33,
                        "keypoint.guide.notes", "/%s/note/solution");
            case GIANT:
                return new KeypointPageConfig("大咖题", "题目", "暂无题目", 0,
                        "keypoint.guide.giant", "/%s/keypoint/%d/solution");
            default:
                // The guide key is built from the filter's name, so each remaining filter still
                // gets its own key, e.g. a name "x" gives "keypoint.guide.x".
                return new KeypointPageConfig("题目", "题目", "暂无题目", 0,
                        "keypoint.guide." + filter.name, "/%s/keypoint/%d/solution");
        }
    }
}
