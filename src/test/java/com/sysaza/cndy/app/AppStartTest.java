package com.sysaza.cndy.app;

import android.app.Activity;
import android.widget.SeekBar;

import com.sysaza.cndy.app.activity.PeachFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The README's start: a launcher tap, the main looper runs, the screen is printed. */
@RunWith(FreshProcessRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashLoading() {
        Activity activity = Screen.launch();
        Screen.idle(300);
        System.out.println("SCREEN " + Screen.describe(activity));

        assertEquals(PeachFirstActivity.class, activity.getClass());
        SeekBar bar = activity.findViewById(R.id.progress_line);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
        // four ticks of the first stage, 10 of 500 each
        assertEquals("8%", Screen.texts(activity).get(0));
    }
}
