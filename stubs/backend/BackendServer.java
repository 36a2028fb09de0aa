package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to, on one loopback port of this machine: the app's own
 * backend (videos, comments, users), its upload storage, the haotu video API and the anti-fraud
 * report. Each server is a handler class on its own path prefixes, registered in
 * registerHandlers(); the app reaches them all through AppSettings.getServerUrl(), which tests and
 * the start point at getBaseUrl().
 */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private HaotuApi haotuApi;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        registerHandlers();
    }

    /**
     * Starts a server with a fresh store on a free loopback port.
     */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    /**
     * Every handler, by the path prefixes it serves.
     */
    private void registerHandlers() {
        AppBackend app = new AppBackend(this);
        server.createContext("/video/", app);
        server.createContext("/comment/", app);
        server.createContext("/user/", app);
        UploadStorage storage = new UploadStorage(this, app);
        server.createContext("/api/v1/material", storage);
        server.createContext("/files/", storage);
        server.createContext("/ip/", new IpLocationServer());
        haotuApi = new HaotuApi(this);
        server.createContext("/openv2/", haotuApi);
        server.createContext("/u/sm", new AntiFraudReport());
    }

    /**
     * Ends with a slash, as Retrofit base URLs must.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Gives the haotu API another signing key than the app's, as after a key change on the server.
     */
    public void setHaotuSecret(String secret) {
        haotuApi.secret = secret;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }
}
