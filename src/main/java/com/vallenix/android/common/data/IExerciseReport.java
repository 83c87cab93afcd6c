package com.vallenix.android.common.data;

/**
 * Marks a class as an exercise report.
 */
public interface IExerciseReport {
}
