package cn.com.cynovo.shanxifarming;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the backend stand-in (stubs/backend) as the README starts it, on the ports the app calls,
 * and keeps the request lines it logs.
 */
public final class Backend {
    private static final int NEWS_PORT = 50002;
    private static Process process;
    private static final List<String> log = new ArrayList<>();
    /** Errors of the app's Rx chains that nothing handled since start (on a device each ends the process). */
    public static final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    public static synchronized void start() throws Exception {
        start("stubs/backend/data.json");
    }

    /** Runs the stand-in on another data file (a path from the project root). */
    public static synchronized void start(String dataFile) throws Exception {
        RxJavaPlugins.setErrorHandler(crashes::add);
        if (process != null && process.isAlive()) {
            return;
        }
        log.clear();
        crashes.clear();
        process = new ProcessBuilder("python3", "stubs/backend/backend.py", dataFile)
                .redirectErrorStream(true).start();
        Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (log) {
                        log.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        // The stand-in says when it listens. A connection tried before that could be given the very
        // port it asks for as its own (the app's ports lie in the ephemeral range) and keep it from the stand-in.
        long end = System.currentTimeMillis() + 10000;
        while (count("backend stand-in on") == 0) {
            if (!started.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("backend not listening: " + log);
            }
            Thread.sleep(50);
        }
    }

    public static synchronized void stop() throws Exception {
        if (process != null) {
            hold(false);
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /** Holds the stand-in's answers back (true) or lets them go (false), as a slow network would. */
    public static void hold(boolean held) throws Exception {
        new ProcessBuilder("sh", "-c", "kill -" + (held ? "STOP " : "CONT ") + process.pid()).start().waitFor();
    }

    /** How many logged request lines contain the given text, e.g. "POST /api/count/appDownLoad". */
    public static int requests(String text) {
        if (process != null && process.isAlive()) {
            // The stand-in logs a request before it answers, so once a request of ours is read from
            // its log, so is every request answered before it.
            String mark = "/logged/" + System.nanoTime();
            try {
                new URL("http://127.0.0.1:" + NEWS_PORT + mark).openConnection().getInputStream();
            } catch (Exception notFound) {
            }
            long end = System.currentTimeMillis() + 10000;
            while (count(mark) == 0 && System.currentTimeMillis() < end) {
                Thread.yield();
            }
        }
        return count(text);
    }

    private static int count(String text) {
        synchronized (log) {
            int count = 0;
            for (String line : log) {
                if (line.contains(text)) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time; backend log: " + log);
            }
            Thread.sleep(20);
        }
    }

    /** ButterKnife re-enables clicks from the main looper; an earlier test's reset looper may have dropped that. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
