package unnamed;

import android.view.View;

public class ViewTextUtils {
    /**
     * Never returns null; a missing name gives "".
     */
    public static String getTextOrEmpty(View view) {
        String result = "";
        String text = ViewCompatHelper.getViewName(view);
        if (text != null) {
            result = text;
        }
        return result;
    }
}
