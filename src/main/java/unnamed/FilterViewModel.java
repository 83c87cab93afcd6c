/*
 * Holds the chosen degree and majors as LiveData so panels of one activity follow each other's
 * picks. setDegree and setMajors use setValue, so they must run on the main thread, and observers
 * get the value at once.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.moment.bean.ArticleTag;

import java.util.List;

/**
 * Degree and majors picked in the recruitment filter, shared by the banner and the major panels
 * of one activity.
 */
public class FilterViewModel extends ViewModel {

    public final MutableLiveData<ArticleTag> degreeData = new MutableLiveData<>();
    public final MutableLiveData<List<ArticleTag>> majorsData = new MutableLiveData<>();

    public MutableLiveData<ArticleTag> getDegreeData() {
        return degreeData;
    }

    public MutableLiveData<List<ArticleTag>> getMajorsData() {
        return majorsData;
    }

    public void setDegree(ArticleTag degree) {
        degreeData.setValue(degree);
    }

    public void setMajors(List<ArticleTag> majors) {
        majorsData.setValue(majors);
    }
}
