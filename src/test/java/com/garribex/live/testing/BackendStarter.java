package com.garribex.live.testing;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import backend.BackendServer;
import backend.ImServer;

/** Starts the backend stand-in before any test or the start command runs (surefire listener). */
public class BackendStarter extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        BackendServer.start();
        ImServer.start();
    }
}
