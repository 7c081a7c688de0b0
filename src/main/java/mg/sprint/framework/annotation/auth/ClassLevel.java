/*
 * Runtime-retained type annotation with a required integer value; with no default, every use must
 * supply it.
 */
package mg.sprint.framework.annotation.auth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassLevel {
    int value(); 
}
