package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the common module's IP-location server (GET ip/location): the location of the
 * address the request comes from. This machine knows no public address ranges, so it names the
 * kind of address: this machine, a local network, or unknown.
 */
final class IpLocationServer extends JsonHandler {

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        InetAddress address = exchange.getRemoteAddress().getAddress();
        String place;
        if (address.isLoopbackAddress()) {
            place = "本机地址";
        } else if (address.isSiteLocalAddress() || address.isLinkLocalAddress()) {
            place = "局域网";
        } else {
            place = "未知";
        }
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("ip", address.getHostAddress());
        location.put("country", place);
        location.put("area", place);
        location.put("isChina", false);
        sendJson(exchange, 200, location);
    }
}
