/*
 * Runtime-retained parameter annotation with one required string value, which reflection can read
 * from method parameters.
 */
package mg.sprint.framework.annotation.arg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestParam {

    String value();

}
