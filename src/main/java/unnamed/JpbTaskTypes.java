/*
 * Holds one fixed set of task type codes, checked with contains to pick the kind of page a task
 * type opens.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Task;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Task types whose page is a list of tasks by day; the others (study room, shuatiban, jam, prime
 * manual, challenge) open a statistics page.
 */
public class JpbTaskTypes {

    /**
     * The set is unmodifiable, so add or remove throws UnsupportedOperationException; contains
     * takes an int, autoboxed to Integer.
     */
    public static final Set<Integer> TASK_LIST_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            Task.TYPE_MASTER_LIVE, Task.TYPE_EXERCISE, Task.TYPE_MINI_LECTURE, Task.TYPE_MATERIAL,
            Task.TYPE_FUDAOKE, Task.TYPE_PRIME_EVALUATION, Task.TYPE_WEEK_REPORT, Task.TYPE_REFINE_TRAINING,
            Task.TYPE_INTERVIEW_JAM, Task.TYPE_INTERVIEW_TUTORSHIP, Task.TYPE_INTERVIEW_MNMS,
            Task.TYPE_INTERVIEW_SMALL_CLASS, Task.TYPE_ARTICLE_TRAINING, Task.TYPE_KEYPOINT_RECITE,
            Task.SET_JILEI, Task.SET_YUXI, Task.SET_INTERVIEW_PRACTICE, Task.SET_CUSTOM)));
}
