/*
 * Holds one list entry's id, position, label, headline, summary and image URL, with plain getters
 * and setters that do no checks.
 */
package com.garribex.live.model;

public class ItemEntity {
    /**
     * A boxed Long, so the id can be null, while position defaults to 0 until set.
     */
    private Long itemId;
    private int position;
    private String label;
    private String headline;
    private String summary;
    private String imageUrl;


    public String getHeadline() {
        return headline;
    }

    public String getSummary() {
        return summary;
    }

    public Long getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
