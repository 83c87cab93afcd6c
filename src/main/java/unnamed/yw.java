/*
 * Runtime-retained annotation for types and other annotation types, with a required value and an
 * optional namespace.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface yw {
    //命名空间
    String namespace() default "";
    String value();
}
