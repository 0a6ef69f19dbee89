/*
 * A JUnit rule that starts a python3 server script on the port named in the COURSE_SERVER URI,
 * sends its output to target/school_server.log and waits until the port accepts connections. After
 * the tests, it kills the process.
 */
package zalrifen.course.tables;

import java.io.File;
import java.net.Socket;
import java.net.URI;

import org.junit.rules.ExternalResource;

/**
 * Runs the school-server stand-in (stubs/school_server.py) on the port that COURSE_SERVER names.
 */
public class SchoolServer extends ExternalResource {
    private Process process;

    @Override
    protected void before() throws Exception {
        // Only the port is taken from the URI, and the readiness check always connects to
        // 127.0.0.1.
        int port = URI.create(System.getenv("COURSE_SERVER")).getPort();
        process = new ProcessBuilder("python3", "stubs/school_server.py", String.valueOf(port))
                .redirectOutput(new File("target/school_server.log")).redirectErrorStream(true).start();
        // Up to 51 attempts are made, 100 ms apart, about five seconds in all. After that the last
        // connection error is rethrown.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        // Waiting for the exit frees the port before another class starts the server again.
        process.destroyForcibly().onExit().join();
    }
}
