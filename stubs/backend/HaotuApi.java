package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the haotu video API (haotu.p0.SignedApi, haotu.api.VideoApi): every call is a POST
 * of {access_key, params, sign, timestamp}, where params is the AES/CBC encrypted JSON of the call's
 * parameters and sign the HmacSHA256 of params under the secret plus the timestamp. A good call gets
 * {"retcode":"200", "data": AES(JSON)}; a bad key or signature, an unknown id or channel gets
 * another retcode with retmsg. Answers come from a small store seeded from haotu.json beside this
 * file: channels, feed pages per channel (load_type 2 first load and 1 refresh start over, 0 goes
 * on), the short-video feed, recommendations, play links on this server, related videos, authors.
 */
final class HaotuApi extends JsonHandler {

    static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    static final String SECRET = "YOUR_SECRET_KEY";
    static final int PAGE_SIZE = 4;

    private static final class Channel {
        String id;
        String name;
    }

    private static final class Author {
        String id;
        String name;
        String avatar;
        String aword;
    }

    private static final class Video {
        String id;
        String channel;
        String author;
        String title;
        String cover;
        long duration;
        long plays;
        long likes;
        String date;
        String categoryIds;
        boolean vertical;
    }

    private static final class Seed {
        List<Channel> channels;
        List<Author> authors;
        List<Video> videos;
    }

    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final BackendServer server;
    private final Seed store;
    /** The key this server checks signatures with; the app's own is SECRET. */
    String secret = SECRET;
    /** The next feed page of each device and channel. */
    private final Map<String, Integer> cursors = new HashMap<>();

    HaotuApi(BackendServer server) {
        this.server = server;
        try {
            store = GSON.fromJson(new String(Files.readAllBytes(new File("stubs/backend/haotu.json").toPath()),
                    StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            JsonObject params = open(request, exchange.getRequestHeaders().getFirst("X-YL-KEY"), secret);
            Object data;
            synchronized (this) {
                data = answer(exchange.getRequestURI().getPath(), params);
            }
            envelope.put("retcode", "200");
            envelope.put("retmsg", "ok");
            envelope.put("data", crypt(Cipher.ENCRYPT_MODE, GSON.toJson(data)));
        } catch (Failure failure) {
            envelope.put("retcode", failure.code);
            envelope.put("retmsg", failure.getMessage());
        }
        sendJson(exchange, 200, envelope);
    }

    /**
     * Checks the key and the signature, and decrypts the call's parameters.
     */
    private static JsonObject open(JsonObject request, String headerKey, String secret) {
        String accessKey = request.get("access_key").getAsString();
        if (!ACCESS_KEY.equals(accessKey) || !ACCESS_KEY.equals(headerKey)) {
            throw new Failure("401", "access_key 无效");
        }
        String params = request.get("params").getAsString();
        String timestamp = request.get("timestamp").getAsString();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((secret + timestamp).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(params.getBytes(StandardCharsets.UTF_8));
            byte[] given = Base64.getMimeDecoder().decode(request.get("sign").getAsString());
            if (!MessageDigest.isEqual(expected, given)) {
                throw new Failure("402", "签名错误");
            }
        } catch (Failure failure) {
            throw failure;
        } catch (Exception e) {
            throw new Failure("402", "签名错误");
        }
        return JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, params)).getAsJsonObject();
    }

    /**
     * AES/CBC/PKCS5Padding under the secret (spaces to 32 bytes) and its IV (zeros to 16), Base64.
     */
    private static String crypt(int mode, String text) {
        try {
            String key = String.format("%-32s", SECRET).substring(0, 32);
            String iv = (SECRET + "0000000000000000").substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Failure("400", "params 无法解密");
        }
    }

    private Object answer(String path, JsonObject p) {
        switch (path) {
            case "/openv2/video/getchannel":
                return store.channels;
            case "/openv2/video/feed":
                return feed(p.get("udid").getAsString(), channel(string(p, "channel_id")).id, number(p, "load_type"));
            case "/openv2/video/ugcfeed":
                return feed(p.get("udid").getAsString(), "ugc", number(p, "load_type"));
            case "/openv2/video/detailfeed":
                Video video = video(string(p, "id"));
                return page(others(video, video.channel), Math.max(1, number(p, "pg")));
            case "/openv2/video/play":
                Map<String, String> link = new HashMap<>();
                link.put("url", server.getBaseUrl() + "files/" + video(string(p, "id")).id + ".mp4");
                return java.util.Collections.singletonList(link);
            case "/openv2/video/relation":
                Video current = video(string(p, "id"));
                return page(others(current, current.channel), 1);
            case "/openv2/cp/info":
                return authorJson(author(string(p, "id")));
            case "/openv2/cp/videos":
                Author author = author(string(p, "id"));
                List<Video> works = new ArrayList<>();
                for (Video item : store.videos) {
                    if (item.author.equals(author.id)) {
                        works.add(item);
                    }
                }
                return page(works, Math.max(1, number(p, "pg")));
            default:
                throw new Failure("404", "没有这个接口: " + path);
        }
    }

    /**
     * load_type 2 (first load) and 1 (refresh) give the first page, 0 the page after the last one
     * this device was given; past the end the list is empty.
     */
    private List<Object> feed(String udid, String channel, int loadType) {
        List<Video> videos = new ArrayList<>();
        for (Video video : store.videos) {
            if (video.channel.equals(channel)) {
                videos.add(video);
            }
        }
        String key = udid + "/" + channel;
        int page = loadType == 0 ? cursors.getOrDefault(key, 1) + 1 : 1;
        cursors.put(key, page);
        return page(videos, page);
    }

    private List<Video> others(Video video, String channel) {
        List<Video> videos = new ArrayList<>();
        for (Video item : store.videos) {
            if (item.channel.equals(channel) && item != video) {
                videos.add(item);
            }
        }
        return videos;
    }

    private List<Object> page(List<Video> videos, int page) {
        List<Object> list = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i >= 0 && i < Math.min(videos.size(), from + PAGE_SIZE); i++) {
            list.add(videoJson(videos.get(i)));
        }
        return list;
    }

    private Map<String, Object> videoJson(Video video) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("video_id", video.id);
        json.put("title", video.title);
        json.put("video_cover", server.getBaseUrl() + video.cover);
        json.put("duration", video.duration);
        json.put("play_num", video.plays);
        json.put("like_num", video.likes);
        json.put("publish_date", video.date);
        json.put("categoryIds", video.categoryIds);
        json.put("video_w", video.vertical ? 720 : 1280);
        json.put("video_h", video.vertical ? 1280 : 720);
        json.put("media", authorJson(author(video.author)));
        return json;
    }

    private Map<String, Object> authorJson(Author author) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", author.id);
        json.put("name", author.name);
        json.put("avatar", server.getBaseUrl() + author.avatar);
        json.put("aword", author.aword);
        return json;
    }

    private Channel channel(String id) {
        for (Channel channel : store.channels) {
            if (channel.id.equals(id)) {
                return channel;
            }
        }
        throw new Failure("404", "没有这个频道");
    }

    private Video video(String id) {
        for (Video video : store.videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        throw new Failure("404", "视频不存在");
    }

    private Author author(String id) {
        for (Author author : store.authors) {
            if (author.id.equals(id)) {
                return author;
            }
        }
        throw new Failure("404", "作者不存在");
    }

    private static String string(JsonObject p, String name) {
        return p.has(name) && !p.get(name).isJsonNull() ? p.get(name).getAsString() : "";
    }

    private static int number(JsonObject p, String name) {
        return p.has(name) ? p.get(name).getAsInt() : 0;
    }
}
