package com.garribex.live.widget;

import android.app.Application;
import android.widget.TextView;

import com.garribex.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The build's resources: a layout inflated by its pinned number holds the views of pinned ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeekBarTextViewTest {

    @Test
    public void inflatesPinnedLayoutAndShowsProgress() {
        SeekBarTextView view = new SeekBarTextView(RuntimeEnvironment.getApplication());
        view.getSeekBar().setProgress(42);
        assertEquals("42", ((TextView) view.findViewById(R.id.textValue)).getText().toString());
    }
}
