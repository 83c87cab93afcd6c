/*
 * Annotation for type declarations, kept at run time so reflection can read its id.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, })
public @interface Identifiable {
    String id() default "";
}
