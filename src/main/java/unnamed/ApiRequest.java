/*
 * Runtime-retained method annotation that carries a request's HTTP method, an optional path and
 * whether the request sends a body, so it can be read by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解在方法上的请求参数
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiRequest {

    String method();//get post .....

    String path() default "";

    boolean hasBody() default false;

}
