package com.garribex.live.testing;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The phone's microphone as MediaRecorder uses it: Robolectric's writes nothing, this one leaves the recording (silence: the host hears nothing) in the output file when it stops. */
@Implements(MediaRecorder.class)
public class ShadowDeviceRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try {
            Files.write(Paths.get(getOutputPath()), new byte[1024]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
