package com.garribex.live.testing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from the manifest's launcher under Robolectric,
 * runs the steps of -Dsteps, prints the screen's texts with their view id names and writes a PNG
 * of the screen to -Dpng. Steps, separated by ';':
 * open:CLASS[?key=value&...]  click:ID  type:ID=TEXT  seek:ID=N  drag:ID=N  back  wait:MS
 * (TEXT "@sms:PHONE" is the last code texted to that phone; drag's N "@ID" is where the dark gap
 * of that picture lies, as the user sees it)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        Backend.seed();
        // an animation's frames run as the clock moves on, so a looping one can't hold the app in one instant
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Screen screen = Screen.launch();
        screen.settle(Long.getLong("start.wait", 1500));
        if (!screen.isEmpty()) print(screen, "start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "open":
                    screen.start(intent(arg));
                    screen.settle(1000);
                    break;
                case "click":
                    screen.click(arg);
                    break;
                case "type":
                    String text = arg.substring(arg.indexOf('=') + 1);
                    if (text.startsWith("@sms:")) text = String.valueOf(Backend.table("codes").get(text.substring(5)));
                    screen.type(arg.substring(0, arg.indexOf('=')), text);
                    break;
                case "drag":
                    String to = arg.substring(arg.indexOf('=') + 1);
                    SeekBar bar = (SeekBar) screen.view(arg.substring(0, arg.indexOf('=')));
                    screen.drag(bar, to.startsWith("@") ? gap(screen.view(to.substring(1)), bar.getMax()) : Integer.parseInt(to));
                    break;
                case "seek":
                    ((SeekBar) screen.view(arg.substring(0, arg.indexOf('=')))).setProgress(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                    screen.settle(0);
                    break;
                case "back":
                    screen.back();
                    break;
                case "wait":
                    screen.settle(Long.parseLong(arg));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            print(screen, step);
        }
        String png = System.getProperty("png", "target/screen.png");
        screen.png(png);
        System.out.println("[screen] PNG written to " + png);
    }

    @SuppressWarnings("unchecked")
    private static Intent intent(String arg) throws ClassNotFoundException {
        int q = arg.indexOf('?');
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(q < 0 ? arg : arg.substring(0, q));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (q >= 0) {
            Uri uri = Uri.parse("x://x?" + arg.substring(q + 1));
            for (String key : uri.getQueryParameterNames()) intent.putExtra(key, uri.getQueryParameter(key));
        }
        return intent;
    }

    /** Where the dark gap of a picture lies, as the progress that brings the captcha's 50dp piece onto it: the middle of its widest dark run. */
    private static int gap(View picture, int max) {
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        int best = 0, middle = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0, run = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                run = Color.red(c) + Color.green(c) + Color.blue(c) < 60 && Color.alpha(c) > 200 ? run + 1 : 0;
                if (run > best) {
                    best = run;
                    middle = x - run / 2;
                }
            }
        }
        int piece = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, picture.getResources().getDisplayMetrics());
        System.out.println("[screen] the gap: " + best + " px wide, its middle at x=" + middle + " of " + bitmap.getWidth());
        return Math.round((middle - piece / 2f) * max / (bitmap.getWidth() - piece));
    }

    private static int toastsSeen;

    private static void print(Screen screen, String step) {
        System.out.println("[screen] after " + step + ": " + screen.activity().getClass().getName());
        for (String line : screen.texts()) System.out.println("  " + line);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && ShadowToast.shownToastCount() > toastsSeen && toast.getView() != null) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  [toast]");
            for (String line : screen.texts(toast.getView())) System.out.println("  " + line);
        }
    }
}
