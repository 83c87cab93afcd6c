/*
 * Search state shared across pages through one ViewModel. It keeps the keyword as LiveData that
 * result pages observe, a plain hint word, and one province LiveData per course prefix, created
 * the first time it is asked for. loadProvinces fetches a prefix's province list on an io thread
 * and delivers it on the main thread. It doesn't store the result, so callers set the chosen
 * province through getProvinceData themselves.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.ke.home.location.Location;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * State the lecture search page shares with its per-course result pages: the searched keyword,
 * the hint word, and each course's chosen province.
 */
public class LectureViewModel extends ViewModel {
    /**
     * Marks a course with no province chosen.
     */
    public static final Location NO_PROVINCE = new Location();

    public final MutableLiveData<String> keywordLiveData = new MutableLiveData<>();
    /**
     * Keyed by course prefix; entries are never removed, so each course keeps its last province
     * for the life of the model.
     */
    public final Map<String, MutableLiveData<Location>> provinces = new HashMap<>();
    public String searchHintWord;

    public LiveData<String> getKeywordLiveData() {
        return keywordLiveData;
    }

    public void saveSearchWord(String keyword) {
        // LiveData.setValue must be called on the main thread.
        keywordLiveData.setValue(keyword);
    }

    public void saveHintWord(String hintWord) {
        searchHintWord = hintWord;
    }

    public String getSearchHintWord() {
        return searchHintWord;
    }

    public MutableLiveData<Location> getProvinceData(String coursePrefix) {
        MutableLiveData<Location> data = provinces.get(coursePrefix);
        // Creating the entry on first lookup lets a page observe a course before any province is
        // set; both getters return the same instance for a prefix.
        if (data == null) {
            data = new MutableLiveData<>();
            provinces.put(coursePrefix, data);
        }
        return data;
    }

    public LiveData<Location> getLocationLiveData(String coursePrefix) {
        return getProvinceData(coursePrefix);
    }

    public Observable<List<Location>> loadProvinces(String coursePrefix) {
        return ApiFactory.getService().getProvinces(coursePrefix)
                .map(BaseRsp::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
