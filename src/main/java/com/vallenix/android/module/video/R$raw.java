/*
 * Holds integer identifiers for raw resources, opened as byte streams with
 * Resources.openRawResource. Each field is an inlined compile-time constant.
 */
package com.vallenix.android.module.video;

public final class R$raw {
    public static final int fragment_shader = 2131755014;
    public static final int vertex_shader = 2131755022;
    public static final int video_question_answer_correct = 2131755023;
    public static final int video_question_answer_wrong = 2131755024;
}
