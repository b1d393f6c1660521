package vendor;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the vendor's registration server (the real one can't be had here).
 * It answers GET /mytv.txt on 127.0.0.1 with a registration list that registers no device, so the
 * app's licence and trial checks always refuse, and with the current version given at start
 * (Yhotiebaversion=v/), so that the app's update offer can be reached. The app reaches it through the
 * JVM's proxy settings: {@link #start} points http.proxyHost/http.proxyPort at it.
 * Standalone: java stubs/vendor/RegistrationServer.java PORT VERSION
 */
public final class RegistrationServer {
    private final HttpServer server;

    private RegistrationServer(int port, String version) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final byte[] answer = ("Yhotiebaversion=" + version + "/").getBytes(StandardCharsets.UTF_8);
        server.createContext("/mytv.txt", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** Starts the stand-in on a free port and sends this JVM's http requests to it. */
    public static RegistrationServer start(String version) throws Exception {
        RegistrationServer stub = new RegistrationServer(0, version);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new RegistrationServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("registration stand-in on 127.0.0.1:" + args[0] + ", version " + args[1]);
    }
}
