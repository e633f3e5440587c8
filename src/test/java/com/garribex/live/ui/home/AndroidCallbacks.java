package com.garribex.live.ui.home;

/**
 * Retrofit hands its callbacks to Android's main thread only where the VM calls itself Dalvik, as
 * on a phone; under the JVM it calls them on OkHttp's threads, where a toast or a screen start
 * fails. on() makes this test's Retrofit take the phone's way; off() restores the JVM's name for
 * the tests that follow in this JVM.
 */
class AndroidCallbacks {
    private final String vm = System.getProperty("java.vm.name");

    void on() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    void off() {
        System.setProperty("java.vm.name", vm);
    }
}
