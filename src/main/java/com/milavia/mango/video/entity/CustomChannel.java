/*
 * Pairs a channel's display name with the class that provides its page.
 */
package com.milavia.mango.video.entity;

/**
 * 自定义频道：频道页由 fragmentClazz 创建
 */
public class CustomChannel {
    public String name;
    public Class<?> fragmentClazz;

    public CustomChannel(String name, Class<?> fragmentClazz) {
        this.name = name;
        this.fragmentClazz = fragmentClazz;
    }
}
