/*
 * Stands in for the device's network: every http/https java.net.URL connection, whatever its host,
 * goes to the stand-in server named by the system property "stubserver.address" (host:port), keeping
 * the path and query. Installed once per JVM by the start and the JUnit helper.
 */
package stubserver;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class HostRouting extends URLStreamHandler {

    /** Installs the routing once; later calls (also from other class loaders) do nothing. */
    public static synchronized void install() {
        if (System.getProperty("stubserver.routing") != null) {
            return;
        }
        try {
            // A URL made before the factory keeps the JDK's own http handler; routed URLs are resolved against it.
            URL direct = new URL("http://127.0.0.1/");
            HostRouting h = new HostRouting(direct);
            URL.setURLStreamHandlerFactory(p -> p.equals("http") || p.equals("https") ? h : null);
        } catch (IOException | Error e) {
            // already installed in this JVM
        }
        System.setProperty("stubserver.routing", "on");
    }

    final URL direct;

    HostRouting(URL direct) {
        this.direct = direct;
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        String file = u.getFile().isEmpty() ? "/" : u.getFile();
        return new URL(direct, "//" + System.getProperty("stubserver.address") + file).openConnection();
    }
}
