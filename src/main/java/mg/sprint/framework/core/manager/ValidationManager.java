/*
 * Checks each field of a request object against the request's parameters and records, per input
 * name, the trimmed value and the message of the first rule it breaks. Inputs are named by
 * inputName, which FrontController's bind also uses, so checking and binding read the same inputs.
 * Results from several validate calls pile up in the two maps, read through hasErrors, getErrors
 * and getFieldValues.
 */
package mg.sprint.framework.core.manager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import mg.sprint.framework.annotation.field.FormName;
import mg.sprint.framework.annotation.validation.*;

/**
 * Checks the inputs of request objects against their fields' validation annotations and keeps
 * their processed values and the message of each input's first failing rule.
 */
public class ValidationManager {
    /**
     * An optional minus, digits, then optionally a dot and at least one digit: -3.50 matches, 3.
     * does not.
     */
    private static final String DECIMAL = "-?\\d+(\\.\\d+)?";
    private final Map<String, String> fieldValues = new HashMap<>();
    private final Map<String, String> errors = new HashMap<>();

    /** Input name of a field of the request object named name: name.formName, else name.field. */
    public static String inputName(String name, Field field) {
        FormName formName = field.getAnnotation(FormName.class);
        return name + "." + (formName == null ? field.getName() : formName.value());
    }

    public void validate(Class<?> type, String name, HttpServletRequest request) {
        for (Field field : type.getDeclaredFields()) {
            String input = inputName(name, field);
            String value = request.getParameter(input);
            // A missing input stays null among the values but is checked as the empty string, so
            // @Required also catches an absent input.
            value = value == null ? null : value.trim();
            String error = check(field, value == null ? "" : value);
            if (error != null) {
                errors.put(input, error);
            } else if (value != null && field.isAnnotationPresent(BooleanField.class)) {
                // Only a passing boolean input is normalised: ON, true or 1 become "true", and
                // off, false, 0 or empty become "false". A failing one keeps its text, such as
                // maybe.
                value = String.valueOf(value.matches("(?i)true|on|1"));
            }
            fieldValues.put(input, value);
        }
    }

    private static String check(Field f, String v) {
        if (v.isEmpty() && f.isAnnotationPresent(Required.class)) return "is required";
        if (v.isEmpty() && f.isAnnotationPresent(NotRequired.class)) return null;
        if (f.isAnnotationPresent(Numeric.class) && !v.matches("-?\\d+")) return "must be a whole number";
        if (f.isAnnotationPresent(Decimal.class) && !v.matches(DECIMAL)) return "must be a number";
        if (f.isAnnotationPresent(Email.class) && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")) return "must be an email";
        if (f.isAnnotationPresent(Phone.class) && !v.matches("\\+?[\\d ]{7,15}")) return "must be a phone number";
        if (f.isAnnotationPresent(BooleanField.class) && !v.matches("(?i)|true|false|on|off|1|0")) return "must be a yes or no";
        In in = f.getAnnotation(In.class);
        if (in != null && !Arrays.asList(in.value()).contains(v)) return "must be one of " + Arrays.toString(in.value());
        Min min = f.getAnnotation(Min.class);
        // The value must be a decimal at least the bound, and the message shows the bound as a
        // double, such as 18.0 for @Min(18).
        if (min != null && !(v.matches(DECIMAL) && Double.parseDouble(v) >= min.value())) return "must be at least " + min.value();
        Max max = f.getAnnotation(Max.class);
        if (max != null && !(v.matches(DECIMAL) && Double.parseDouble(v) <= max.value())) return "must be at most " + max.value();
        Regex regex = f.getAnnotation(Regex.class);
        return regex != null && !v.matches(regex.pattern()) ? "must match " + regex.pattern() : null;
    }

    public Map<String, String> getFieldValues() {
        return fieldValues;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }
}
