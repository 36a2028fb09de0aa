package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the anti-fraud report server (the SDK's GET /u/sm with the device report in its
 * query): answers {"ret": 200, "data": {"riskLevel"}} with a verdict decided from the report:
 * REJECT without a device id, VERIFY when it hides the device (no model or screen size), REVIEW
 * when the device was reported before by another app, else PASS.
 */
final class AntiFraudReport extends JsonHandler {

    private final Map<String, String> appByDevice = new HashMap<>();

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        Map<String, String> report = params(exchange);
        String deviceId = report.getOrDefault("deviceid_sm", "");
        String riskLevel;
        if (deviceId.isEmpty()) {
            riskLevel = "REJECT";
        } else if (report.getOrDefault("model", "").isEmpty() || number(report.get("w")) <= 0 || number(report.get("h")) <= 0) {
            riskLevel = "VERIFY";
        } else {
            String app = report.getOrDefault("app", "");
            synchronized (appByDevice) {
                String first = appByDevice.putIfAbsent(deviceId, app);
                riskLevel = first == null || first.equals(app) ? "PASS" : "REVIEW";
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("riskLevel", riskLevel);
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 200);
        answer.put("data", data);
        sendJson(exchange, 200, answer);
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
