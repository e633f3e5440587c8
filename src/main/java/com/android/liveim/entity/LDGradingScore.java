/*
 * Describes a ladder tier by its name, its level, and its start and end points.
 */
package com.android.liveim.entity;

public class LDGradingScore {
    String id = "";//段位名称
    int end_score = 0;//这段最大积分
    // 0 is reported as 1
    public int getEnd_score(){
        // An unset tier gives 1 instead of 0; any other value, negatives included, passes through
        // unchanged.
        return end_score == 0 ? 1 : end_score;
    }

    /**
     * Raw value with no substitution, so it can be 0, which getEnd_score would report as 1.
     */
    public int getEnd_Scores(){
        return end_score;
    }

    int grading = 0;//段位级别
    int start_score = 0;//始于段位积分

    public int getGrading() {
        return grading;
    }

    public String getId() {
        return id;
    }

    public int getStart_score() {
        return start_score;
    }

    public void setEnd_score(int end_score) {
        this.end_score = end_score;
    }

    public void setGrading(int grading) {
        this.grading = grading;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart_score(int start_score) {
        this.start_score = start_score;
    }
}
