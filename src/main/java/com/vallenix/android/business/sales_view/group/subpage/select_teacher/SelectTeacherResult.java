package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

/**
 * The teacher the server recorded for a product after a choice.
 */
public class SelectTeacherResult extends SelectTeacher {
}
