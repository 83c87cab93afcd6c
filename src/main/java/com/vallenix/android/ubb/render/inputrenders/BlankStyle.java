/*
 * The five states a blank renderer can be given, one at a time.
 */
package com.vallenix.android.ubb.render.inputrenders;

/**
 * Display state of a fill-in blank: waiting, focused, graded right or wrong, or drawn plain.
 */
public enum BlankStyle {
    IDLE, FOCUS, CORRECT, WRONG, NOP
}
