package unnamed;

import com.vallenix.android.business.question.data.Sheet;

public class EssayTypeChecker {

    /**
     * The sheet's exercise type; 0 for no sheet.
     */
    public static int getSheetType(Sheet sheet) {
        return sheet == null ? 0 : sheet.getType();
    }
}
