/*
 * Mutable list row built through setters rather than filled by reflection; every field has a
 * setter, and no setter touches another field.
 */
package com.android.ifm.facaishu.entity;

/**
 * 好友列表 row sorted by the first letter of the name.
 */
public class SortModel {
    /**
     * Set independently of username; changing one leaves the other as it was.
     */
    private String name;
    private String username;
    private String avatar_url;
    private String friends_id;
    /**
     * Nothing here derives it from name; whoever builds the row must set it, or it stays null.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getFriends_id() {
        return friends_id;
    }

    public void setFriends_id(String friends_id) {
        this.friends_id = friends_id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
