/*
 * Returns the uppercase first letter of a province name's pinyin, or "" for names that match "国家"
 * or "全部".
 */
package unnamed;

public class ProvinceInitialUtils {

    public static String getProvinceInitial(String provinceName) {
        if (TextMatchUtils.matches(provinceName, "国家") || TextMatchUtils.matches(provinceName, "全部")) {
            return "";
        }

        String pingYin = PinyinUtils.toPinyin(provinceName);
        // 多音字省份使用固定拼音
        if (TextMatchUtils.matches(provinceName, "重庆")) {
            pingYin = "chongqing";
        }
        if (TextMatchUtils.matches(provinceName, "内蒙古")) {
            pingYin = "neimenggu";
        }
        if (TextMatchUtils.matches(provinceName, "宁夏")) {
            pingYin = "ningxia";
        }

        // For "重庆", the fixed "chongqing" gives "C"; an empty pinyin makes substring throw
        // StringIndexOutOfBoundsException.
        return pingYin
            .substring(0, 1)
            .toUpperCase();
    }
}
