/*
 * Builds the categories URL by appending a fixed path to PathUtils.buildAndroidPath("zhyynl").
 */
package unnamed;

public class QuestCategoryApi {


    public static String getCategoriesUrl() {
        return String.format("%s/etRuleQuestion/categories",
                PathUtils.buildAndroidPath("zhyynl"));
    }

}
