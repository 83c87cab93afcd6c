/*
 * Retained at runtime and allowed only on types, so it can be read through reflection. With no
 * arguments it lists no paths and has priority 0.
 */
package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Paths a screen or handler is opened by; the route tables under router/route list the same paths.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value() default {};

    int priority() default 0;
}
