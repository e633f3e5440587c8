/*
 * Pairs a list of comment records with an overall comment count.
 */
package com.garribex.live.ui.community.entity;

import java.util.List;

public class CommentListEntity {

    public List<CommentEntity> records;

    public int commentCount;
}
