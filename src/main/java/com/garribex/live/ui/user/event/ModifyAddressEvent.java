package com.garribex.live.ui.user.event;

/**
 * Asks the real name screen to save its field; UploadDataEvent, posted by the toolbar's upload
 * action, is one.
 */
public interface ModifyAddressEvent {
}
