/*
 * Each test calls fresh first. The first call in the JVM starts a local server on a free port and
 * publishes its address and the two base URLs as system properties. Every call installs
 * HostRouting, and fresh then resets the server's state through an HTTP control path. config
 * switches the settings document the server serves until the next reset. idleUntil is how tests
 * wait for replies that reach the main looper from other threads.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubserver.HostRouting;
import stubserver.StandInServer;

/** JUnit helper: one stand-in server per JVM, the app's base URL settings, URL routing, looper idling. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the server once per JVM (any class loader), sets rewards.baseUrl/status.baseUrl, routes URL connections. */
    public static synchronized void start() {
        // Static fields are per class loader and Robolectric loads classes through its own, but
        // system properties are shared by the whole JVM, so this check keeps it to one server.
        if (System.getProperty("stubserver.address") == null) {
            try {
                // Port 0 lets the OS pick a free port; the chosen one is read back from the
                // server.
                StandInServer server = new StandInServer(0);
                System.setProperty("stubserver.address", "127.0.0.1:" + server.http.getAddress().getPort());
                System.setProperty("rewards.baseUrl", server.base);
                System.setProperty("status.baseUrl", server.base + "status/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Installed on every call, including when the server is already running.
        HostRouting.install();
    }

    /** start() and reseed the state; the config document goes back to the "rewards" variant. */
    public static void fresh() {
        start();
        control("_stub/reset");
    }

    /** Config document variant: "rewards" (Url_Check "true"), "shell" ("false"), "bad" (as shell, AdsCount "many") or "fail" (HTTP 500). */
    public static void config(String variant) {
        control("_stub/config?v=" + variant);
    }

    public static String base() {
        return System.getProperty("rewards.baseUrl");
    }

    /** Idles the main looper (with 20 ms sleeps) until cond holds or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier cond) {
        return idleUntil(cond, 10000);
    }

    public static boolean idleUntil(BooleanSupplier cond, long millis) {
        // The deadline is wall-clock time. The condition is checked after each idle and before the
        // deadline test, so one that already holds returns true without sleeping.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
    }

    private static void control(String path) {
        try (InputStream in = new URL(base() + path).openStream()) {
            // The body is read to the end and discarded, since only the request's effect on the
            // server matters. An error status surfaces as IOException from openStream.
            while (in.read() >= 0) {
                // drain
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
