/*
 * Builds and reads inline icon tags for diagnosis comments. buildTags checks a Diagnose list for
 * advantage/issue content and for argument content, then appends a "pi" and/or a "ju" imgspan tag,
 * each carrying the same refIds. parseRefIds and parseType read those parameters back out of a tag
 * string. collectDiagnoses, isValid and hasValidAnalysis keep only ScoreAnalysis entries whose
 * Diagnose has non-blank advantage, issue or argument text.
 */
package unnamed;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.Diagnose;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseUtils {
    // 夹杂在diagnoseTag里表示一个小图标的tag名称
    private static final String IMGSPAN_TAG_START = "imgspan";
    // 拼接imgspan中附加参数的key
    private static final String DIAGNOSE_PARAGRAPH_KEY = "extra";
    // 图标类型的key
    private static final String DRAWABLE_TYPE_KEY = "type";
    // imgspan关联id参数的key
    private static final String REF_IDS_KEY = "refIds";
    // 拼接imgspan中需要的drawable解析字符串的key
    private static final String IMGSPAN_EXTRA_KEY = "drawable";
    // 拼接imgspan中需要的必要参数的value的格式化"type=%s&refIds="
    private static final String IMGSPAN_EXTRA_PARAMS_FORMATTER = DRAWABLE_TYPE_KEY + "=%s&" + REF_IDS_KEY + "=";
    // 拼接imgspan中需要的图标的类型
    private static final String IMGSPAN_EXTRA_PI_TYPE = "pi";
    private static final String IMGSPAN_EXTRA_JU_TYPE = "ju";

    /**
     * Trace for type "pi" and refIds {3,5}: "[imgspan_=extra_:type=pi&refIds=3,5]drawable:"
     * followed by the pi drawable resource id and "[/imgspan_]". Any type other than "pi" gets the
     * ju drawable.
     */
    public static void appendImgSpan(StringBuilder tagBuilder, String type, int[] refIds) {
        tagBuilder.append("[").append(IMGSPAN_TAG_START).append("_")
                .append("=").append(DIAGNOSE_PARAGRAPH_KEY).append("_")
                .append(":").append(String.format(IMGSPAN_EXTRA_PARAMS_FORMATTER, type));
        // Commas go only between ids; an empty array leaves nothing after "refIds=".
        for (int i = 0; i < refIds.length; i++) {
            tagBuilder.append(refIds[i]);
            if (i < refIds.length - 1) {
                tagBuilder.append(",");
            }
        }
        tagBuilder.append("]").append(IMGSPAN_EXTRA_KEY).append(":")
                .append(StringUtils.isEqual(type, IMGSPAN_EXTRA_PI_TYPE) ? R.drawable.analysis_shenlun_pi : R.drawable.analysis_shenlun_ju)
                .append("[/").append(IMGSPAN_TAG_START).append("_").append("]");
    }

    public static String buildTags(List<Diagnose> diagnoses, int[] refIds){
        // Without diagnoses or refIds, no tag is produced.
        if(CollectionUtils.isEmpty(diagnoses) || CollectionUtils.isEmpty(refIds))return "";

        StringBuilder tagBuilder = new StringBuilder();
        boolean isAdvBlank = hasAdvantageOrIssueContent(diagnoses);
        boolean isJuBlank = hasArgumentContent(diagnoses);

        // 如果有一份不为空，就追加
        if(isAdvBlank){
            DiagnoseUtils.appendImgSpan(tagBuilder, DiagnoseUtils.IMGSPAN_EXTRA_PI_TYPE, refIds);
        }
        if(isJuBlank){
            DiagnoseUtils.appendImgSpan(tagBuilder, DiagnoseUtils.IMGSPAN_EXTRA_JU_TYPE, refIds);
        }
        return tagBuilder.toString();
    }

    /**
     * 解析字符串中refIds参数对应的id列表
     */
    public static int[] parseRefIds(String imgSpan) {
        // 字符串refIds后的所有字符串
        String refIds = imgSpan.substring(imgSpan.indexOf(REF_IDS_KEY + "=") + 1 + REF_IDS_KEY.length());
        String[] splits = refIds.split(",");
        int[] result = new int[splits.length];
        for (int i = 0; i < splits.length; i++) {
            // ","逗号间隔后取出每一个字符创
            String split = splits[i];
            result[i] = Integer.parseInt(split);
        }
        return result;
    }

    public static String parseType(String imgSpan) {
        // Any string lacking "type=pi", including a malformed one, is reported as "ju".
        if (imgSpan.contains(String.format(DRAWABLE_TYPE_KEY + "=%s", IMGSPAN_EXTRA_PI_TYPE))) {
            return IMGSPAN_EXTRA_PI_TYPE;
        }
        return IMGSPAN_EXTRA_JU_TYPE;
    }

    public static List<Diagnose> collectDiagnoses(List<ScoreAnalysis> analysises){
        List<Diagnose> list = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (CollectionUtils.isEmpty(analysises)){
            return list;
        }
        for (ScoreAnalysis analysis : analysises) {
            if (isValid(analysis)){
                list.add(analysis.getDiagnose());
            }
        }
        return list;
    }

    /**
     * 判断解析段落中是否存在无内容, 不存在无内容返回真(有段落)
     */
    public static boolean isValid(ScoreAnalysis analysis) {
        if (analysis == null || analysis.getDiagnose() == null) {
            return false;
        }

        // Valid means the joined advantages, issues and arguments are not all blank.
        return !isBlankDiagnose(analysis.getDiagnose());
    }

    /**
     * 存在有内容的 ScoreAnalysis 时返回真, 否则为 false
     */
    public static boolean hasValidAnalysis(List<ScoreAnalysis> analysises){
        if (CollectionUtils.isEmpty(analysises)) {
            return false;
        }
        // The loop stops at the first valid analysis; one is enough for true.
        boolean isOriginBlank = true;
        for (ScoreAnalysis analysis : analysises) {
            if (DiagnoseUtils.isValid(analysis)) {
                isOriginBlank = false;
                break;
            }
        }

        return !isOriginBlank;
    }

    /**
     * 由 Diagnose 列表生成评语中需要附加图标的区域, 有区域返回真
     */
    public static boolean hasArgumentContent(List<Diagnose> diagnoses) {
        if (CollectionUtils.isEmpty(diagnoses)) {
            return false;
        }
        boolean isBlank = false;
        for (Diagnose diagnose : diagnoses) {
            // Returns on the first diagnose with any non-blank argument, so isBlank only ever
            // holds the latest diagnose's result.
            isBlank = isAllBlank(diagnose.getArguments());
            if (!isBlank) {
                return true;
            }
        }

        return false;
    }

    /**
     * 由 Diagnose 列表生成优/劣势中需要附加图标的区域, 有区域返回真
     */
    public static boolean hasAdvantageOrIssueContent(List<Diagnose> diagnoses) {
        if (CollectionUtils.isEmpty(diagnoses)) {
            return false;
        }
        boolean isAllBlank = false;
        for (Diagnose diagnose : diagnoses) {
            /*没有论据时，不追加*/
            if (CollectionUtils.isEmpty(diagnose.getArguments())) {
                continue;
            }
            // True needs a non-blank advantage or issue within a diagnose that has arguments.
            isAllBlank = isAllBlank(diagnose.getAdvantages()) && isAllBlank(diagnose.getIssues());
            if (!isAllBlank) {
                return true;
            }
        }

        return false;
    }

    public static boolean isAllBlank(String[] strings) {
        // An empty array counts as all blank.
        if (CollectionUtils.isEmpty(strings)) {
            return true;
        }
        boolean isAllBlank = true;
        for (String string : strings) {
            if (!StringUtils.isBlank(string)) {
                isAllBlank = false;
                break;
            }
        }

        return isAllBlank;
    }

    public static boolean isBlankDiagnose(Diagnose diagnose) {
        // Each field's elements are joined with no separator and tested as one string, so a
        // diagnose is blank only when all three joined strings are blank.
        String advString = StringUtils2.join(diagnose.getAdvantages(), "");
        String issueString = StringUtils2.join(diagnose.getIssues(), "");
        String argumentString = StringUtils2.join(diagnose.getArguments(), "");

        return StringUtils.isBlank(advString) && StringUtils.isBlank(issueString) && StringUtils.isBlank(argumentString);
    }

}
