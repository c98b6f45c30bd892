/*
 * Holds the id, name, email and avatar of the signed-in user; there are no setters, so a changed
 * profile means building a new User and saving it again.
 */
package com.selronex.ebookbasic.model;

/**
 * The signed-in user, saved by DataStoreManager.
 */
public class User {
    private String id;
    private String name;
    private String email;
    private String avatar;

    public User(String id, String name, String email, String avatar) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }
}
