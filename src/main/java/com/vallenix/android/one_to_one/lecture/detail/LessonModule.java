/*
 * Module model whose supportType accepts exactly eight listed module type codes and rejects every
 * other value.
 */
package com.vallenix.android.one_to_one.lecture.detail;

import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;

public class LessonModule extends ModuleModel {

    public static boolean supportType(int type) {
        return type == 60 || type == 10 || type == 30 ||
                type == 40 || type == 50 || type == 20 ||
                type == 80 || type == 90;
    }
}
