package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own backend (net.ApiService): the video feed, likes and the liked videos,
 * comments, the user's publications and the WeChat login, answered from an in-memory store seeded
 * from seed.json beside this file. Every answer is the envelope {"code", "message", "data"}, code 0
 * on success; an unknown token, video or comment gets an error code.
 */
final class AppBackend extends JsonHandler {

    static final int FEED_PAGE_SIZE = 10;
    static final int COMMENT_PAGE_SIZE = 15;

    static final class User {
        long userId;
        String name;
        String avatar;
        String code;
        String token;
    }

    static final class Video {
        String id;
        String title;
        String coverUrl;
        long duration;
        String fileUrl;
        long views;
        String author;
        String authorHeadUrl;
        String categoryIds;
        String types;
        Set<Long> likes = new HashSet<>();
    }

    static final class Comment {
        long commentId;
        String videoId;
        long userId;
        long rootId;
        long parentId;
        int floor;
        String content;
        long createTime;
        /** 0 under review, 1 published, 2 rejected (with reason), 4 deleted by the backend. */
        int status;
        String reason;
        Set<Long> likes = new HashSet<>();
    }

    private static final class Seed {
        List<User> users;
        List<Video> videos;
        List<Comment> comments;
    }

    /** An error answer: its code and message go into the envelope. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final BackendServer server;
    private final List<User> users;
    private final List<Video> videos;
    private final List<Comment> comments;
    private final Map<Long, Set<String>> favorites = new HashMap<>();
    private final Map<Long, List<Map<String, String>>> publications = new HashMap<>();
    private long lastCommentId;

    AppBackend(BackendServer server) {
        this.server = server;
        Seed seed;
        try {
            seed = GSON.fromJson(new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()),
                    StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = seed.users;
        videos = seed.videos;
        comments = seed.comments;
        for (Comment comment : comments) {
            lastCommentId = Math.max(lastCommentId, comment.commentId);
        }
    }

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String token = exchange.getRequestHeaders().getFirst("token");
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (this) {
                data = answer(exchange.getRequestURI().getPath(), params, userOf(token));
            }
            envelope.put("code", 0);
            envelope.put("message", "ok");
            envelope.put("data", data);
        } catch (Failure failure) {
            envelope.put("code", failure.code);
            envelope.put("message", failure.getMessage());
        }
        sendJson(exchange, 200, envelope);
    }

    /**
     * The signed-in user of a token; null without one, a failure for an unknown one.
     */
    synchronized User userOf(String token) {
        if (token == null) {
            return null;
        }
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        throw new Failure(401, "登录已失效");
    }

    synchronized void publish(User user, Map<String, String> material) {
        publications.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(material);
    }

    private Object answer(String path, Map<String, String> p, User user) {
        switch (path) {
            case "/user/login":
                return login(p.get("code"), p.get("type"));
            case "/video/feed":
                return videoPage(number(p, "pageNo"), 1, FEED_PAGE_SIZE, user);
            case "/video/reward":
                return videoPage(number(p, "pageIndex"), 0, (int) number(p, "count"), user);
            case "/comment/list":
                return commentPage(topLevel(video(p).id), (int) number(p, "page"), user);
            case "/comment/replies":
                return commentPage(replies(comment(p.get("commentId")).commentId), (int) number(p, "page"), user);
            default:
                break;
        }
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        switch (path) {
            case "/user/info":
                return userInfo(user, false);
            case "/video/like":
                video(p).likes.add(user.userId);
                return null;
            case "/video/unlike":
                video(p).likes.remove(user.userId);
                return null;
            case "/video/favorite":
                Set<String> favorite = favorites.computeIfAbsent(user.userId, id -> new HashSet<>());
                if (number(p, "flag") == 1) {
                    favorite.add(video(p).id);
                } else {
                    favorite.remove(video(p).id);
                }
                return null;
            case "/comment/post":
                return post(user, video(p), p);
            case "/comment/like":
                commentOn(p).likes.add(user.userId);
                return null;
            case "/comment/unlike":
                commentOn(p).likes.remove(user.userId);
                return null;
            case "/comment/delete":
                Comment comment = commentOn(p);
                if (comment.userId != user.userId) {
                    throw new Failure(403, "只能删除自己的评论");
                }
                comments.removeIf(c -> c == comment || c.rootId == comment.commentId);
                return null;
            case "/comment/mine":
                return myComments(user, number(p, "lastCommentId"));
            case "/video/liked":
                return likedPage(user, (int) number(p, "pageIndex"));
            case "/video/works":
                return works(user);
            default:
                throw new Failure(404, "没有这个接口: " + path);
        }
    }

    private Map<String, Object> login(String code, String type) {
        if (!"WeChat".equals(type)) {
            throw new Failure(400, "不支持的登录方式");
        }
        for (User user : users) {
            if (user.code.equals(code)) {
                return userInfo(user, true);
            }
        }
        throw new Failure(401, "授权码无效");
    }

    private Map<String, Object> userInfo(User user, boolean withToken) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("name", user.name);
        info.put("avatar", url(user.avatar));
        if (withToken) {
            info.put("accessToken", user.token);
        }
        return info;
    }

    /**
     * The page at index, counted from first; after the last page comes the first again.
     */
    private Map<String, Object> videoPage(long index, int first, int size, User user) {
        if (size <= 0) {
            throw new Failure(400, "count 无效");
        }
        int pages = Math.max(1, (videos.size() + size - 1) / size);
        int page = (int) Math.floorMod(index - first, (long) pages);
        List<Object> list = new ArrayList<>();
        for (Video video : videos.subList(page * size, Math.min(videos.size(), page * size + size))) {
            list.add(videoJson(video, user));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("materialList", list);
        result.put("nextPageIndex", (page + 1) % pages + first);
        return result;
    }

    private Map<String, Object> videoJson(Video video, User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", video.id);
        json.put("title", video.title);
        json.put("coverUrl", url(video.coverUrl));
        json.put("duration", video.duration);
        json.put("views", video.views);
        json.put("praiseNum", video.likes.size());
        json.put("author", video.author);
        json.put("authorHeadUrl", url(video.authorHeadUrl));
        json.put("fileUrl", url(video.fileUrl));
        json.put("categoryIds", video.categoryIds);
        json.put("types", video.types);
        json.put("commentNum", comments.stream().filter(c -> c.videoId.equals(video.id) && c.status == 1).count());
        json.put("hasLike", user != null && video.likes.contains(user.userId) ? 1 : 0);
        return json;
    }

    private Map<String, Object> post(User user, Video video, Map<String, String> p) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Failure(400, "评论内容为空");
        }
        Comment comment = new Comment();
        comment.parentId = number(p, "parentId");
        Comment parent = comment.parentId == 0 ? null : comment(String.valueOf(comment.parentId));
        comment.rootId = parent == null ? 0 : parent.rootId != 0 ? parent.rootId : parent.commentId;
        comment.commentId = ++lastCommentId;
        comment.videoId = video.id;
        comment.userId = user.userId;
        comment.floor = (int) number(p, "floor");
        comment.content = content;
        comment.createTime = System.currentTimeMillis();
        comment.status = 1;
        comments.add(comment);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("commentId", comment.commentId);
        json.put("createTime", comment.createTime);
        json.put("replyUserName", parent == null ? "" : user(parent.userId).name);
        return json;
    }

    private List<Comment> topLevel(String videoId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.videoId.equals(videoId) && comment.rootId == 0 && comment.status == 1) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparingLong((Comment c) -> c.createTime).reversed());
        return list;
    }

    private List<Comment> replies(long rootId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.rootId == rootId && comment.status == 1) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparingLong(c -> c.createTime));
        return list;
    }

    /**
     * Page numbers start at 1; nextPageIndex is 0 after the last page.
     */
    private Map<String, Object> commentPage(List<Comment> all, int page, User user) {
        int from = Math.max(page - 1, 0) * COMMENT_PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (Comment comment : all.subList(Math.min(from, all.size()), Math.min(from + COMMENT_PAGE_SIZE, all.size()))) {
            Map<String, Object> json = new LinkedHashMap<>();
            User author = user(comment.userId);
            Comment parent = comment.parentId == 0 ? null : find(comment.parentId);
            json.put("commentId", comment.commentId);
            json.put("parentId", comment.parentId);
            json.put("rootId", comment.rootId);
            json.put("floor", comment.floor);
            json.put("videoId", comment.videoId);
            json.put("userName", author.name);
            json.put("avatar", url(author.avatar));
            json.put("content", comment.content);
            json.put("createTime", comment.createTime);
            json.put("replyUserName", parent == null ? "" : user(parent.userId).name);
            json.put("canDel", user != null && user.userId == comment.userId);
            json.put("likeNum", comment.likes.size());
            json.put("hasLike", user != null && comment.likes.contains(user.userId));
            json.put("commentNum", replies(comment.commentId).size());
            list.add(json);
        }
        return page(list, from + COMMENT_PAGE_SIZE < all.size() ? page + 1 : 0);
    }

    /**
     * The user's comments older than lastCommentId (all when 0), newest first, with their review
     * status and video; nextPageIndex is the cursor for the next page, 0 after the last.
     */
    private Map<String, Object> myComments(User user, long lastCommentId) {
        List<Comment> mine = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.userId == user.userId && (lastCommentId == 0 || comment.commentId < lastCommentId)) {
                mine.add(comment);
            }
        }
        mine.sort(Comparator.comparingLong((Comment c) -> c.commentId).reversed());
        List<Object> list = new ArrayList<>();
        for (Comment comment : mine.subList(0, Math.min(COMMENT_PAGE_SIZE, mine.size()))) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("commentId", comment.commentId);
            json.put("parentId", comment.parentId);
            json.put("content", comment.content);
            json.put("createTime", comment.createTime);
            json.put("status", comment.status);
            json.put("reason", comment.reason);
            Video video = findVideo(comment.videoId);
            Map<String, Object> videoJson = video == null ? new LinkedHashMap<>() : videoJson(video, user);
            videoJson.put("id", comment.videoId);
            videoJson.put("isDel", video == null ? 1 : 0);
            json.put("video", videoJson);
            list.add(json);
        }
        return page(list, mine.size() > COMMENT_PAGE_SIZE ? mine.get(COMMENT_PAGE_SIZE - 1).commentId : 0);
    }

    /**
     * The videos the user likes, FEED_PAGE_SIZE a page from page 1; nextPageIndex is 0 after the
     * last.
     */
    private Map<String, Object> likedPage(User user, int page) {
        List<Object> liked = new ArrayList<>();
        for (Video video : videos) {
            if (video.likes.contains(user.userId)) {
                liked.add(videoJson(video, user));
            }
        }
        int from = Math.min(Math.max(page - 1, 0) * FEED_PAGE_SIZE, liked.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("materialList", liked.subList(from, Math.min(from + FEED_PAGE_SIZE, liked.size())));
        result.put("nextPageIndex", from + FEED_PAGE_SIZE < liked.size() ? page + 1 : 0);
        return result;
    }

    /**
     * The user's publications, newest first, each still under review (status 0).
     */
    private Map<String, Object> works(User user) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> material : publications.getOrDefault(user.userId, new ArrayList<>())) {
            Map<String, Object> json = new LinkedHashMap<>(material);
            json.put("status", 0);
            list.add(0, json);
        }
        return Collections.singletonMap("materialList", list);
    }

    private static Map<String, Object> page(List<Object> list, long nextPageIndex) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("commentList", list);
        page.put("nextPageIndex", nextPageIndex);
        return page;
    }

    private Video video(Map<String, String> p) {
        Video video = findVideo(p.get("videoId"));
        if (video == null) {
            throw new Failure(404, "视频不存在");
        }
        return video;
    }

    private Video findVideo(String id) {
        for (Video video : videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        return null;
    }

    private Comment find(long commentId) {
        for (Comment comment : comments) {
            if (comment.commentId == commentId) {
                return comment;
            }
        }
        return null;
    }

    private Comment comment(String commentId) {
        Comment comment = commentId == null ? null : find(Long.parseLong(commentId));
        if (comment == null) {
            throw new Failure(404, "评论不存在");
        }
        return comment;
    }

    /**
     * The comment named by commentId, which must be on the video named by videoId.
     */
    private Comment commentOn(Map<String, String> p) {
        Comment comment = comment(p.get("commentId"));
        if (!comment.videoId.equals(video(p).id)) {
            throw new Failure(404, "评论不存在");
        }
        return comment;
    }

    private User user(long userId) {
        for (User user : users) {
            if (user.userId == userId) {
                return user;
            }
        }
        throw new Failure(404, "用户不存在");
    }

    private static long number(Map<String, String> p, String name) {
        try {
            return Long.parseLong(p.get(name));
        } catch (NumberFormatException e) {
            throw new Failure(400, "参数无效: " + name);
        }
    }

    /**
     * Files of the seed are named relative to the server.
     */
    private String url(String path) {
        return path == null || path.startsWith("http") ? path : server.getBaseUrl() + path;
    }
}
