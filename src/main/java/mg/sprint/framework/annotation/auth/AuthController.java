/*
 * Runtime-retained type annotation carrying an integer level, which is 0 when a use omits it.
 */
package mg.sprint.framework.annotation.auth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AuthController {
    int level() default 0;
}
