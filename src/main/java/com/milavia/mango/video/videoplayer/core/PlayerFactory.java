/*
 * Keeps one VideoPlayer per string key in a process-wide singleton, so a list and a detail page
 * that use the same key share one player view and its playback. createPlayer is the usual entry:
 * it reuses the saved player or builds one on App.getInstance() and saves it under that key.
 */
package com.milavia.mango.video.videoplayer.core;

import android.content.Context;

import com.milavia.mango.video.App;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 保存的播放器：列表和详情页用同一个 key 拿到同一个播放器。
 */
public class PlayerFactory {

    private static PlayerFactory instance;

    private final Map<String, VideoPlayer> players = new HashMap<>();

    public static synchronized PlayerFactory getInstance() {
        if (instance == null) {
            instance = new PlayerFactory();
        }
        return instance;
    }

    public VideoPlayer get(String key) {
        return players.get(key);
    }

    public void add(VideoPlayer player, String key) {
        players.put(key, player);
    }

    /**
     * The player saved under key, or a new one saved there.
     */
    public VideoPlayer createPlayer(String key) {
        VideoPlayer player = get(key);
        if (player == null) {
            player = new VideoPlayer<>(App.getInstance());
            add(player, key);
        }
        return player;
    }
}
