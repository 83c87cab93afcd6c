/*
 * Decides from a StrategyConfig whether the current user belongs to the guide group.
 */
package com.vallenix.android.abtest.data;

/**
 * The login guide experiment: users in group "B" get the guide variant of the login pages (new
 * logo, intro text, a close button that continues as tourist).
 */
public class LoginGuideStrategy {
    public static final String NAME = "login_guide";
    public static final String HIT_TYPE = "B";

    public static boolean hit(StrategyConfig config) {
        if (config == null) {
            return false;
        }
        StrategyConfig.Strategy strategy = config.getStrategy(NAME);
        // A missing strategy, or any subType other than HIT_TYPE (null included), gives false; the
        // comparison is case-sensitive.
        return strategy != null && HIT_TYPE.equals(strategy.subType);
    }
}
