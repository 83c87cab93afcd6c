/*
 * Keeps flags for whether tips and guides have already been shown, all stored as booleans in the
 * essay.common.pref preferences. getInstance creates the single instance lazily, and its
 * constructor records a version marker in the same file. The capture and crop tip flags are shared
 * by all users. The guide and pdpg flags use keys built from the current user id, so each user has
 * separate entries.
 */
package unnamed;

public class MemberState {

    public static MemberState instance;

    public MemberState() {
        // version update processing
        final String versionPrefKey = "version";
        // A stored version of 1 or higher ends the constructor early. On the first run the default
        // 0 passes, and version 1 is written.
        Integer version = SharedPrefs.get("essay.common.pref", versionPrefKey, 0);
        if (version >= 1) {
            return;
        }
        if (version < 1) {
            // no migration steps for older versions
        }
        SharedPrefs.put("essay.common.pref", versionPrefKey, 1);
    }


    public static MemberState getInstance() {
        // The outer check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (MemberState.class) {
                if (instance == null) {
                    instance = new MemberState();
                }
            }
        }
        return instance;
    }


    /**
     * 下面是 MemberState 各个场景使用的状态
     */

    // essay feature
    public boolean isCaptureTipsHidden() {
        // Defaults to false, so the tips show until hideCaptureTips has stored true.
        return SharedPrefs.get("essay.common.pref", "dont.show.capture.tips", false);
    }

    public void hideCaptureTips() {
        SharedPrefs.put("essay.common.pref", "dont.show.capture.tips", true);
    }

    public boolean isCropTipsHidden() {
        return SharedPrefs.get("essay.common.pref", "dont.show.crop.tips", false);
    }

    public void hideCropTips() {
        SharedPrefs.put("essay.common.pref", "dont.show.crop.tips", true);
    }



    public final String manualGuideKey() {
        // With a user id of 42 the key is manual.exercise.guide.showed_42. Keys are rebuilt on
        // each call, so a change of user changes which entry is read.
        return "manual.exercise.guide.showed_" + UserManager.getInstance().getUserIdOrZero();
    }

    public void markManualGuideShown() {
        SharedPrefs.put("essay.common.pref", manualGuideKey(), true);
    }

    public boolean hasShownManualGuide() {
        return SharedPrefs.get("essay.common.pref", manualGuideKey(), false);
    }

    public final String freePdpgKey() {
        return "free.pdpg.showed_" + UserManager.getInstance().getUserIdOrZero();
    }

    public void markFreePdpgShown() {
        SharedPrefs.put("essay.common.pref", freePdpgKey(), true);
    }

    public boolean hasShownFreePdpg() {
        return SharedPrefs.get("essay.common.pref", freePdpgKey(), false);
    }

    public final String memberPdpgKey() {
        return "member.pdpg.showed_" + UserManager.getInstance().getUserIdOrZero();
    }

    public void markMemberPdpgShown() {
        SharedPrefs.put("essay.common.pref", memberPdpgKey(), true);
    }

    public boolean hasShownMemberPdpg() {
        return SharedPrefs.get("essay.common.pref", memberPdpgKey(), false);
    }

    public final String miniJamGuideKey() {
        return "mini.jam.guide.showed_" + UserManager.getInstance().getUserIdOrZero();
    }

    public void markMiniJamGuideShown() {
        SharedPrefs.put("essay.common.pref", miniJamGuideKey(), true);
    }

    public boolean hasShownMiniJamGuide() {
        return SharedPrefs.get("essay.common.pref", miniJamGuideKey(), false);
    }

}
