/*
 * End-to-end tests that start the example application from src/test/webapp in an embedded Jetty
 * and call it over HTTP. start and stop bracket all tests, and each test checks what call returns,
 * the status code and body joined in one string. Together they cover routing, binding, JSP
 * rendering, the validation fallback, JSON output and access levels. guardsAccessLevels installs a
 * default cookie manager so the session cookie from login is sent on its later calls.
 */
package mg.sprint.framework.core;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the example web application in an embedded Jetty and calls it over HTTP. */
public class FrontControllerTest {
    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, read back from the connector once the server
        // has started.
        server = new Server(new InetSocketAddress("localhost", 0));
        // Turns on servlet annotation scanning, placed before jetty-web.xml processing, for the
        // web application set up next.
        Configuration.ClassList.setServerDefault(server)
                .addBefore(JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
        server.setHandler(new WebAppContext("src/test/webapp", "/"));
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** The status and the body of the answer. */
    private static String call(String method, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            // Writing a body makes HttpURLConnection send it as a urlencoded form unless a content
            // type is set, so the container reads it as request parameters.
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // For statuses of 400 and above getInputStream throws, so the body comes from the error
        // stream.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The \A delimiter makes next return the whole body as one token.
        return status + " " + new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void routesAGetWithItsRequestParam() throws Exception {
        assertEquals("200 Hello Ana", call("GET", "/users/hello?name=Ana", null));
    }

    @Test
    public void answers404And405() throws Exception {
        assertTrue(call("GET", "/users/nowhere", null).startsWith("404"));
        assertTrue(call("POST", "/users/hello", null).startsWith("405"));
    }

    @Test
    public void bindsAGoodFormAndShowsItThroughTheJsp() throws Exception {
        // The plus signs are spaces that validation trims, and on becomes true, as the saved line
        // shows.
        String page = call("POST", "/users/form", "user.full_name=+Ana+&user.email=ana@mail.mg&user.age=30&user.member=on");
        assertTrue(page, page.startsWith("200") && page.contains("Saved: Ana, 30, true"));
    }

    @Test
    public void bringsABadFormBackThroughTheGetMethodUnderAWrapper() throws Exception {
        // Three fields fail: the empty name, the email without a domain, and age 12, which passes
        // @Numeric once trimmed but is below 18. The POST falls back to the GET form, whose page
        // shows an empty saved line, each message and the processed values.
        String page = call("POST", "/users/form", "user.full_name=&user.email=ana&user.age=+12+&user.member=on");
        assertTrue(page, page.startsWith("200") && page.contains("Saved: </p>"));
        assertTrue(page, page.contains("> is required") && page.contains("> must be an email"));
        assertTrue(page, page.contains("value=\"12\"> must be at least 18.0") && page.contains("value=\"true\">"));
        // RequestUtil.unwrapRequest gives the container's POST from under the wrapper's GET.
        assertTrue(page, page.contains("Received POST as GET"));
    }

    @Test
    public void answersARestApiInJson() throws Exception {
        assertEquals("200 {\"id\":7}", call("GET", "/users/api?id=7", null));
    }

    @Test
    public void guardsAccessLevels() throws Exception {
        // Without a cookie store the login's session would be lost and every later call would be
        // anonymous.
        CookieHandler.setDefault(new CookieManager());
        assertTrue(call("GET", "/admin", null).startsWith("401"));
        // The login form passes validation; bind creates the session and login stores the level-1
        // User in it.
        assertEquals("200 Signed in Ana", call("POST", "/users/login", "user.full_name=Ana&user.email=ana@mail.mg&user.age=30"));
        assertEquals("200 Admin page", call("GET", "/admin", null));
        // The GET needs level 2, from class 1 and method 2, so the level-1 user gets 403.
        assertTrue(call("GET", "/admin/root", null).startsWith("403"));
        // A bad form does not bring back a GET method that the user may not call.
        assertTrue(call("POST", "/admin/root", "user.email=ana").startsWith("403"));
    }
}
