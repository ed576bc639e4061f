package com.evdabex.guidehappyappstips.model;

/**
 * All four fields, postState included, are Strings, unlike the boolean appState in Apps. The
 * constructor sets every field, so none is null unless null is passed.
 */
public class Posts {
    private String postTitle, postWriten , postImage , postState ;

    public Posts(String postTitle, String postWriten, String postImage, String postState) {
        this.postTitle = postTitle;
        this.postWriten = postWriten;
        this.postImage = postImage;
        this.postState = postState;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostWriten() {
        return postWriten;
    }

    public void setPostWriten(String postWriten) {
        this.postWriten = postWriten;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public String getPostState() {
        return postState;
    }

    public void setPostState(String postState) {
        this.postState = postState;
    }
}
