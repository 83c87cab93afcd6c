/*
 * Base pager view model that carries a course prefix, plus a factory that builds any requested
 * view model by reflection. For subclasses of this base, the factory sets the prefix and the key
 * list before handing the model back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.question.common.viewmodel.BaseViewPagerViewModel;

import java.util.List;

public abstract class CoursePagerViewModel<K, V> extends BaseViewPagerViewModel<K, V> {

    public String coursePrefix;

    public void setCoursePrefix(String coursePrefix) {
        this.coursePrefix = coursePrefix;
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {

        public String prefix;
        public List<Long> ids;

        public ViewModelFactory(String prefix, List<Long> ids) {
            this.prefix = prefix;
            this.ids = ids;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            try {
                // newInstance needs a public no-argument constructor. View models of other types
                // are returned without the prefix or ids.
                T t = aClass.newInstance();
                if (t instanceof CoursePagerViewModel) {
                    ((CoursePagerViewModel) t).setCoursePrefix(prefix);
                    ((CoursePagerViewModel) t).setKeys(ids);
                }
                return t;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            // Reached only when instantiation fails: the exception is printed and null goes back
            // to the provider.
            return null;
        }
    }
}
