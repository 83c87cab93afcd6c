/*
 * A lifecycle ViewModel, so the screen and its pages share one instance that survives
 * configuration changes. Route values are plain fields set once by the host, and the keyword is
 * LiveData so result pages react to each new search.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared by the prime manual search screen and its result pages: the route values and the
 * keyword typed last.
 */
public class PrimeManualSearchViewModel extends ViewModel {

    /**
     * Final, so observers attached by each result page always watch the same object.
     */
    public final MutableLiveData<String> keywordData = new MutableLiveData<>();
    /**
     * Null until the host sets it from the route.
     */
    public String tiCourse;
    public long lectureId;
    /**
     * Starts at -1 rather than 0 until the host sets it.
     */
    public int questionType = -1;
    public int rootKeypointId;

    public MutableLiveData<String> getKeywordData() {
        return keywordData;
    }

    public String getTiCourse() {
        return tiCourse;
    }

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getRootKeypointId() {
        return rootKeypointId;
    }

    public void setRootKeypointId(int rootKeypointId) {
        this.rootKeypointId = rootKeypointId;
    }
}
