/*
 * Starts a Java source file from the stubs directory as a separate process, with 0 as its first
 * argument and a path as its second. It takes the port from the last word of the process's first
 * output line. close destroys the process and waits for it to end.
 */
package dordeto.settings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

/** Startet einen Stand-in aus stubs/ (java stubs/NAME.java 0 ARG) und liefert seinen Port. */
final class StubServer implements AutoCloseable {

    private final Process process;
    final int port;

    StubServer(String name, Path arg) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "stubs/" + name + ".java", "0", arg.toString())
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        port = Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1));
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
