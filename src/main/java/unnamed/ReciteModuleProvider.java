/*
 * Contract for a module that can be initialised with a Context and can list its ModuleItem entries
 * for a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ReciteModuleProvider {
    void initModule(Context context);

    List<ModuleItem> getModuleItems(Context context);
}
