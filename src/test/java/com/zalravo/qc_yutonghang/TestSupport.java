package com.zalravo.qc_yutonghang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.app.as.db.KeyValueStore;
import com.app.ascommon.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/** Shared test steps: the stand-in backend, waiting on the main looper, a stored login, counting network threads. */
public final class TestSupport {
    public static void startBackend() {
        StubBackend.start();
        StubBackend.reset();
    }

    /** Idles the main looper until the condition holds or 10 s pass; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Logs in at the backend and stores the token as the login screen does; returns it. */
    public static String storeLogin(String uname, String upwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/index.php/AppLogin/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("uname=" + uname + "&upwd=" + upwd).getBytes(StandardCharsets.UTF_8));
        }
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String token = JsonParser.parseLoginResult(reply).get("uname_token").toString();
        new KeyValueStore(RuntimeEnvironment.getApplication()).saveOrUpdate("local_uname_token", token, "");
        return token;
    }

    /** Live Volley network threads, to show that repeated requests start no new queue. */
    public static long networkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
