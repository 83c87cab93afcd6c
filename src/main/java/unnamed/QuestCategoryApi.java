package unnamed;

public class QuestCategoryApi {


    /**
     * Appends the fixed categories path to the base PathUtils.getApiPrefix builds for "zhyynl".
     */
    public static String getCategoriesUrl() {
        return String.format("%s/etRuleQuestion/categories",
                PathUtils.getApiPrefix("zhyynl"));
    }

}
