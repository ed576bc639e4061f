/*
 * Holds one post as four mutable strings (a title, written text, image and state), all set by the
 * constructor and each readable and replaceable through its own getter and setter.
 */
package com.evdabex.guidehappyappstips.model;

public class Posts {
    private String postTitle, postWritten , postImage , postState ;

    public Posts(String postTitle, String postWritten, String postImage, String postState) {
        this.postTitle = postTitle;
        this.postWritten = postWritten;
        this.postImage = postImage;
        this.postState = postState;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostWritten() {
        return postWritten;
    }

    public void setPostWritten(String postWritten) {
        this.postWritten = postWritten;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    /**
     * Like every field here, postState is a plain String stored as passed, null included; nothing
     * checks or trims it.
     */
    public String getPostState() {
        return postState;
    }

    public void setPostState(String postState) {
        this.postState = postState;
    }
}
