/*
 * Carries one like flag, as a public field and also through isLike and setLike.
 */
package com.garribex.live.ui.community.entity;

public class LikePostEntity {

    public boolean isLike;

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

}
