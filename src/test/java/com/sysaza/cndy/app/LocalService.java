/*
 * Starts the Python server under stubs/server as a child process, learns its address from the
 * first line it prints, and points the app at it through the app.api.url system property. Use it
 * in try-with-resources or pair start with close, so that the process is destroyed and the
 * previous property value is put back.
 */
package com.sysaza.cndy.app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The stand-in service of stubs/server, started on a free port, with the app pointed at it. */
public final class LocalService implements AutoCloseable {
    private final Process process;
    /**
     * The value of app.api.url before start, which close restores.
     */
    private final String previousUrl;

    private LocalService(Process process, String previousUrl) {
        this.process = process;
        this.previousUrl = previousUrl;
    }

    public static LocalService start() throws IOException {
        // Port 0 asks for any free port, and stderr is discarded.
        Process process = new ProcessBuilder("python3", "stubs/server/server.py", "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // This blocks until the server prints its first line, or returns null if the stream ends
        // first.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            // The process is destroyed so that a failed start leaves no server running.
            process.destroy();
            throw new IOException("stubs/server did not start: " + line);
        }
        String previousUrl = System.getProperty("app.api.url");
        System.setProperty("app.api.url", "http://" + line.substring("listening on ".length()));
        return new LocalService(process, previousUrl);
    }

    @Override
    public void close() {
        process.destroy();
        System.setProperty("app.api.url", previousUrl);
    }
}
