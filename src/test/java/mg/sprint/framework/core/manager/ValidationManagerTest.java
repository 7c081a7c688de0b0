/*
 * Unit test of each validation rule, with the request faked by a dynamic proxy. validate prefixes
 * every name with form., and the proxy answers any call with the map entry for its first argument,
 * which is enough because ValidationManager calls only getParameter. Form has one field per rule,
 * so one good and one bad request cover them all.
 */
package mg.sprint.framework.core.manager;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import mg.sprint.framework.annotation.field.FormName;
import mg.sprint.framework.annotation.validation.*;

public class ValidationManagerTest {
    static class Form {
        @Required @FormName("full_name") String name;
        @NotRequired @Numeric String count;
        @Decimal String price;
        @Email String email;
        @Phone String phone;
        @BooleanField String member;
        @In({"a", "b"}) String choice;
        @Min(1) String low;
        @Max(9) String high;
        @Regex(pattern = "[a-z]+") String code;
    }

    private static ValidationManager validate(String... pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) params.put("form." + pairs[i], pairs[i + 1]);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> params.get(args[0]));
        ValidationManager manager = new ValidationManager();
        manager.validate(Form.class, "form", request);
        return manager;
    }

    @Test
    public void eachRulePassesAGoodValueAndFailsABadOne() {
        // count is empty but @NotRequired, so it passes; the name is trimmed to Ana and ON becomes
        // true.
        ValidationManager good = validate("full_name", " Ana ", "count", "", "price", "-3.50", "email", "ana@mail.mg",
                "phone", "+261 34 00 000", "member", "ON", "choice", "b", "low", "1", "high", "9", "code", "abc");
        assertEquals(new HashMap<>(), good.getErrors());
        assertEquals("Ana", good.getFieldValues().get("form.full_name"));
        assertEquals("true", good.getFieldValues().get("form.member"));

        // Omitting full_name breaks @Required. Each other value breaks its rule: 4.2 is not whole,
        // 3. has no decimals, ana@mail has no dot, 12ab has letters, c is not listed, 0 and 10
        // fall outside 1 and 9, and ABC is uppercase.
        ValidationManager bad = validate("count", "4.2", "price", "3.", "email", "ana@mail", "phone", "12ab",
                "member", "maybe", "choice", "c", "low", "0", "high", "10", "code", "ABC");
        // One message per field, since only the first failing rule is kept.
        assertEquals(10, bad.getErrors().size());
        assertEquals("is required", bad.getErrors().get("form.full_name"));
        // An absent input is stored as null, not as the empty string it was checked as.
        assertNull(bad.getFieldValues().get("form.full_name"));
        assertEquals("maybe", bad.getFieldValues().get("form.member"));
        // 0 passes the boolean rule and is normalised to false.
        assertEquals("false", validate("member", "0").getFieldValues().get("form.member"));
    }
}
