package com.brivirix.share;

/**
 * A share's outcome as posted on the EventBus: status 1 success, 2 failed, 3 cancelled.
 */
public interface ShareResultEvent {
    int getStatus();
}
