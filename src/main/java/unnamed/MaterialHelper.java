/*
 * Reports whether a task material's file already exists locally; a null material gives false.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Task;

/** A material can be viewed at once when its file has been downloaded. */
public class MaterialHelper {

    public static boolean isBrowsable(Task.Material material) {
        return MaterialTaskHelper.isLocal(material);
    }
}
