package mg.sprint.framework.annotation.field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field-level and runtime-retained; the value has no default and is mandatory.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormName {
    /**
     * Input name to match for this field.
     */
    String value();
}
