/*
 * Holds a single boolean, isInviteCertification, with a getter and setter that use the usual
 * JavaBean boolean names.
 */
package com.garribex.live.ui.home.entity;

public class FindBeInvitedEntity {

    private boolean isInviteCertification;

    public boolean isInviteCertification() {
        return isInviteCertification;
    }

    public void setInviteCertification(boolean inviteCertification) {
        isInviteCertification = inviteCertification;
    }
}
