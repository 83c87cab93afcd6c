/*
 * Field marker kept at runtime so ViewBindingHelper can find binding fields by reflection;
 * mainBinding picks which of them becomes the content view.
 */
package com.vallenix.android.viewbinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a generated view binding field that ViewBindingHelper inflates and assigns; the main binding
 * is the screen's content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewBinding {
    boolean mainBinding() default true;
}
