/*
 * Retained at runtime and allowed only on fields, so its value and alternate names can be read
 * through reflection while the program runs; both default to empty.
 */
package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field filled from the route's query parameter (or intent extra) of the field's name, or of value(); alternate
 * names are tried when that one is absent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequestParam {
    String value() default "";

    String[] alternate() default {};
}
