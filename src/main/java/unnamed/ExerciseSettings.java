/*
 * Stores exercise settings in the "ti" preference store through SharedPrefs: the question count
 * and a mode. The question count is resolved from three sources in a fixed order: the stored
 * preference first, then an in-memory count held on the lazily created shared instance, then a
 * default of 15.
 */
package unnamed;

public class ExerciseSettings {
    private static final String prefsName = "ti";
    /**
     * Zero means no local count has been set, so getQuestionCount skips this field.
     */
    public int localQuestionCount = 0;

    public static ExerciseSettings instance = null;

    public static ExerciseSettings getInstance() {
        if (instance == null) {
            synchronized (ExerciseSettings.class) {
                if (instance == null) {
                    instance = new ExerciseSettings();
                }
            }
        }
        return instance;
    }

    public void setLocalQuestionCount(int count) {
        localQuestionCount = count;
    }

    /**
     * Resolution order: a stored key wins even if its value is 0; otherwise a non-zero local count
     * is returned; otherwise 15. For example, with no stored key and a local count of 20, the
     * result is 20.
     */
    public static int getQuestionCount() {
        if (ExerciseSettings.hasQuestionCountSetting()) {
            return SharedPrefs.getInt(prefsName, StringKeys.of("exercise.setting.question.count"), 15);
        } else if (ExerciseSettings.getInstance().localQuestionCount != 0) {
            return ExerciseSettings.getInstance().localQuestionCount;
        }
        return 15;
    }

    public static void setQuestionCount(int count) {
        SharedPrefs.putInt(prefsName, StringKeys.of("exercise.setting.question.count"), count);
    }

    public static int getMode() {
        return SharedPrefs.getInt(prefsName, StringKeys.of("exercise.setting.mode"), 0);
    }

    public static void setMode(int mode) {
        SharedPrefs.putInt(prefsName, StringKeys.of("exercise.setting.mode"), mode);
    }

    public static boolean hasQuestionCountSetting() {
        return SharedPrefs.contains(prefsName, StringKeys.of("exercise.setting.question.count"));
    }
}
