/*
 * Resource IDs of type 0x0e for menu resources: one exercise question bar and three solution bars.
 */
package com.vallenix.android.question.common;

public final class R$menu {
    public static final int exercise_question_bar = 0x7f0e0001;
    public static final int solution_browse_bar = 0x7f0e000b;
    public static final int solution_exercise_bar = 0x7f0e000c;
    public static final int solution_wrong_bar = 0x7f0e000d;
}
