/*
 * Lazily created singleton that performs the exercise module's one-time setup. init initializes
 * the module library, registers the "EXERCISE" socket message type to SocketExercise, and then
 * initializes the interview socket manager with the same context.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.interview_qa.data.SocketExercise;

public class ExerciseManager {

    public static ExerciseManager instance;

    public boolean initialized = false;

    public static ExerciseManager getInstance() {
        if (instance == null) {
            synchronized (ExerciseManager.class) {
                if (instance == null) {
                    instance = new ExerciseManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before any setup runs, so a repeated or nested init call returns at once
        // and each step runs only on the first call.
        initialized = true;
        initLibrary(context);
        //其他的初始化
        SocketManager.getInstance().getMessageRegistry().registerType("EXERCISE", SocketExercise.class);

        InterviewSocketManager.getInstance().init(context);
    }

    public final void initLibrary(Context context) {
        ModuleInitializer.init(context);
    }
}
