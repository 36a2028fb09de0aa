package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the upload API and its file storage (UploadManager): GET api/v1/material presigns
 * a PUT URL for an object, PUT files/NAME?sig= stores the bytes, GET files/NAME serves them (or a
 * file of the folder files/ beside this one), POST api/v1/material adds the uploaded video to the
 * signed-in user's publications. Refusals answer a 4xx status with the backend's envelope.
 */
final class UploadStorage extends JsonHandler {

    private static final File FILES = new File("stubs/backend/files");

    private final BackendServer server;
    private final AppBackend app;
    private final Map<String, String> signatures = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> contentTypes = new HashMap<>();

    UploadStorage(BackendServer server, AppBackend app) {
        this.server = server;
        this.app = app;
    }

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            if ("PUT".equals(method)) {
                store(exchange, name);
            } else {
                serveFile(exchange, name);
            }
            return;
        }
        Map<String, String> params = params(exchange);
        try {
            AppBackend.User user = app.userOf(exchange.getRequestHeaders().getFirst("token"));
            if (user == null) {
                throw new AppBackend.Failure(401, "请先登录");
            }
            if ("GET".equals(method)) {
                sendJson(exchange, 200, Collections.singletonMap("result", presign(params)));
            } else {
                String fileUrl = params.get("fileUrl");
                String base = server.getBaseUrl() + "files/";
                synchronized (this) {
                    if (fileUrl == null || !fileUrl.startsWith(base) || !objects.containsKey(fileUrl.substring(base.length()))) {
                        throw new AppBackend.Failure(400, "文件未上传");
                    }
                }
                app.publish(user, params);
                sendJson(exchange, 200, envelope(0, "ok"));
            }
        } catch (AppBackend.Failure failure) {
            sendJson(exchange, failure.code, envelope(failure.code, failure.getMessage()));
        }
    }

    private synchronized Map<String, Object> presign(Map<String, String> params) {
        String name = params.get("objectName");
        String contentType = params.get("contentType");
        if (name == null || name.isEmpty() || name.contains("/") || contentType == null) {
            throw new AppBackend.Failure(400, "参数无效");
        }
        String signature = UUID.randomUUID().toString();
        signatures.put(name, signature);
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, String> header = new LinkedHashMap<>();
        header.put("key", "Content-Type");
        header.put("value", contentType);
        result.put("header", Collections.singletonList(header));
        result.put("url", server.getBaseUrl() + "files/" + name + "?sig=" + signature);
        result.put("playUrl", server.getBaseUrl() + "files/" + name);
        return result;
    }

    private void store(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        byte[] bytes = body(exchange);
        synchronized (this) {
            String signature = signatures.get(name);
            if (signature == null || query == null || !query.equals("sig=" + signature)) {
                send(exchange, 403, "text/plain", new byte[0]);
                return;
            }
            signatures.remove(name);
            objects.put(name, bytes);
            contentTypes.put(name, exchange.getRequestHeaders().getFirst("Content-Type"));
        }
        send(exchange, 200, "text/plain", new byte[0]);
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        String contentType;
        synchronized (this) {
            bytes = objects.get(name);
            contentType = contentTypes.get(name);
        }
        File file = new File(FILES, name);
        if (bytes == null && !name.contains("/") && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
            contentType = Files.probeContentType(file.toPath());
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, contentType == null ? "application/octet-stream" : contentType, bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        return envelope;
    }
}
