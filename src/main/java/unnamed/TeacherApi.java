/*
 * Thin wrapper over TeacherService for teacher summaries, comment and episode pages, and a batch
 * lookup. Every call fetches the Retrofit service from the shared cache, keyed by the server base
 * plus "/". getTeachers builds on getTeacher and merges one request per id into a single list.
 */
package unnamed;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Teacher summaries, one by id or several at once.
 */
public class TeacherApi {
    private static final TeacherApi instance = new TeacherApi();

    public static TeacherApi getInstance() {
        return instance;
    }

    /**
     * Looked up on each call rather than held, so the current server base is always used.
     */
    public TeacherService service() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", TeacherService.class);
    }

    public Observable<BaseRsp<Teacher>> getTeacher(int teacherId) {
        return service().fetchSummary(teacherId);
    }

    /** Comments on the teacher's episodes, len of them from start. */
    public Observable<BaseRsp<List<EpisodeComment>>> getComments(long teacherId, int start, int len) {
        return service().fetchComments(teacherId, start, len);
    }

    /** The teacher's episodes, len of them from start. */
    public Observable<BaseRsp<List<PrefixEpisode>>> getEpisodes(long teacherId, int start, int len) {
        return service().fetchEpisodes(teacherId, start, len);
    }

    /** The summaries of the distinct ids, in the order of the ids; failed lookups are left out. */
    public Observable<List<Teacher>> getTeachers(List<Integer> teacherIds) {
        // Keeps the first occurrence of each id and drops nulls, e.g. [3, 1, 3, null] becomes [3,
        // 1]; a null list gives an empty one.
        List<Integer> ids = new ArrayList<>();
        if (teacherIds != null) {
            for (Integer id : teacherIds) {
                if (id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        // concatMap sends the requests one after another, keeping id order. A null data response
        // or an error yields nothing for that id, and toList emits once, with an empty list when
        // there are no ids.
        return Observable.fromIterable(ids)
                .concatMap(id -> getTeacher(id)
                        .filter(rsp -> rsp.getData() != null)
                        .map(BaseRsp::getData)
                        .onErrorResumeNext(Observable.empty()))
                .toList()
                .toObservable();
    }
}
