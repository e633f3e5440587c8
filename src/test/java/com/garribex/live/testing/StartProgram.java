package com.garribex.live.testing;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from the manifest's launcher under Robolectric,
 * runs the steps of -Dsteps, prints the screen's texts with their view id names and writes a PNG
 * of the screen to -Dpng. Steps, separated by ';':
 * open:CLASS[?key=value&key:int=5&key:long=5&key:boolean=true...]  click:ID  tap:TEXT  hold:ID|TEXT (a long press)  type:ID=TEXT  keys:ID=TEXT  seek:ID=N  drag:ID=N  back  wait:MS
 * (a tap is a finger's: it goes to the window on top at the middle of the part of the view that shows; a view not shown,
 * of no size or outside the window can't be tapped, typed into or dragged, and the step fails)
 * draw:ID=X,Y,X,Y,... (a finger's stroke over the view through those points, in its pixels; draw:ID=@ taps the first
 * thing that the surface view ID shows, as it falls)
 * ime:ID (the keyboard's action key: search, send, done)  pick:FILE (the album or camera that the screen
 * opened for a result returns that file)  media:FILE (the file is on the phone: its media store lists it)  as:PHONE=/PATH?key=value&... (another user's phone calls the backend)
 * push:RECEIVER?key=value&... (the push service's broadcast to that receiver of the app)  notification:TEXT (tap the
 * notification showing TEXT)  js:NAME.method(args) (the shown page's script calls the app's bridge NAME)  restart (all screens and the process end; the launcher starts the app again)
 * im:PHONE=ROOM (the app of the user of that phone enters the room's IM; im:PHONE= leaves)  drop (the network drops the app's IM connection)
 * (TEXT "@sms:PHONE" is the last code texted to that phone; drag's N "@ID" is where the dark gap
 * of that picture lies, as the user sees it)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {StartProgram.ShownToasts.class, ShadowWorkScheduler.class, ShadowDeviceSurface.class, ShadowDeviceRecorder.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        Backend.seed();
        // an animation's frames run as the clock moves on, so a looping one can't hold the app in one instant
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        screen = Screen.launch();
        screen.settle(Long.getLong("start.wait", 1500));
        if (!screen.isEmpty()) print(screen, "start");
        String steps = System.getProperty("steps", "");
        try {
            steps(steps);
        } finally {
            // the last screen, also where a step failed
            String png = System.getProperty("png", "target/screen.png");
            screen.png(png);
            System.out.println("[screen] PNG written to " + png);
        }
    }

    /** The app's screens; a restart makes them anew. */
    private Screen screen;

    private void steps(String steps) throws Exception {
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
                case "tap":
                    screen.tap(arg);
                    break;
                case "type":
                    screen.type(arg.substring(0, arg.indexOf('=')), text(arg));
                    break;
                case "keys":
                    screen.keys(arg.substring(0, arg.indexOf('=')), text(arg));
                    break;
                case "drag":
                    String to = arg.substring(arg.indexOf('=') + 1);
                    SeekBar bar = (SeekBar) screen.view(arg.substring(0, arg.indexOf('=')));
                    screen.drag(bar, to.startsWith("@") ? screen.gap(screen.view(to.substring(1)), bar.getMax()) : Integer.parseInt(to));
                    break;
                case "draw":
                    // a finger's path over the view: x,y,x,y,... in the view's pixels; "@" taps what its surface shows
                    if (arg.endsWith("=@")) {
                        screen.tapDrawn((android.view.SurfaceView) screen.view(arg.substring(0, arg.indexOf('='))));
                        break;
                    }
                    String[] xy = arg.substring(arg.indexOf('=') + 1).split(",");
                    float[] path = new float[xy.length];
                    for (int i = 0; i < xy.length; i++) path[i] = Float.parseFloat(xy[i]);
                    screen.stroke(screen.view(arg.substring(0, arg.indexOf('='))), path);
                    break;
                case "seek":
                    screen.seek(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                    break;
                case "ime":
                    screen.ime(arg);
                    break;
                case "hold":
                    screen.hold(arg);
                    break;
                case "pick":
                    screen.pick(new java.io.File(arg));
                    break;
                case "media":
                    Screen.media(new java.io.File(arg));
                    break;
                case "as":
                    java.util.Map<String, Object> codes = Backend.table("codes"); // "@sms:PHONE" in the call: the code texted to that phone
                    String call = java.util.regex.Pattern.compile("@sms:(\\d+)").matcher(arg.substring(arg.indexOf('=') + 1)).replaceAll(m -> String.valueOf(codes.get(m.group(1))));
                    System.out.println("[backend] " + Backend.as(arg.substring(0, arg.indexOf('=')), call));
                    screen.settle(1000);
                    break;
                case "im":
                    // the app of the user of that phone enters the room's IM (another member); "im:PHONE=" leaves
                    String phone = arg.substring(0, arg.indexOf('='));
                    java.net.Socket left = members.remove(phone);
                    if (left != null) left.close();
                    if (!arg.endsWith("=")) members.put(phone, Backend.imMember(Backend.byPhone(phone), arg.substring(arg.indexOf('=') + 1)));
                    screen.settle(1000);
                    break;
                case "drop":
                    // the phone's network drops the app's IM connection
                    Backend.imServer().getClass().getMethod("drop", String.class).invoke(Backend.imServer(), com.garribex.live.session.UserSession.getInstance().getUserId2());
                    screen.settle(1000);
                    break;
                case "push":
                    // what the push service's SDK hands the app: a broadcast to the app's receiver, its extras the message
                    RuntimeEnvironment.getApplication().sendBroadcast(intent(arg));
                    screen.settle(500);
                    break;
                case "notification":
                    // the user opens the notification shade and taps the app's notification that shows TEXT
                    for (Notification shown : Shadows.shadowOf(notifications()).getAllNotifications()) {
                        if (arg.equals(Shadows.shadowOf(shown).getContentTitle()) || arg.equals(Shadows.shadowOf(shown).getContentText())) {
                            shown.contentIntent.send();
                            break;
                        }
                    }
                    screen.settle(1000);
                    break;
                case "restart":
                    // the app's process ends and the launcher starts it again
                    screen.close();
                    FreshApp.restart();
                    screen = Screen.launch();
                    screen.settle(1500);
                    break;
                case "js":
                    js(screen, arg);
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
    }

    /** What the shown page's script does with "NAME.method('a',1)": calls the object the app added to the WebView under NAME, on the bridge's own thread. */
    public static void js(Screen screen, String call) throws Exception {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(screen.activity().getWindow().getDecorView()));
        while (!(views.peek() instanceof android.webkit.WebView)) {
            android.view.View view = views.remove();
            if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
        }
        Object bridge = Shadows.shadowOf((android.webkit.WebView) views.peek()).getJavascriptInterface(call.substring(0, call.indexOf('.')));
        String name = call.substring(call.indexOf('.') + 1, call.indexOf('('));
        String inside = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')).trim();
        for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
            // a method of one parameter takes the whole text (a JSON object holds commas)
            String[] args = inside.isEmpty() ? new String[0] : method.getParameterCount() == 1 ? new String[] {inside} : inside.split(",");
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
            method.setAccessible(true); // the page reaches the bridge's methods whatever its class's access, as a WebView does
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                String arg = args[i].trim().replaceAll("^['\"]|['\"]$", "");
                values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(arg) : arg;
            }
            java.util.concurrent.FutureTask<Object> done = new java.util.concurrent.FutureTask<>(() -> method.invoke(bridge, values));
            new android.os.Handler(bridgeThread().getLooper()).post(done);
            done.get();
            screen.settle(1000);
            return;
        }
        throw new IllegalArgumentException("no such bridge method: " + call);
    }

    private static android.os.HandlerThread bridgeThread;

    /**
     * The WebView's bridge thread: it has a Looper of its own, so a dialog that a call shows lives on it. Robolectric's paused
     * frames (the start command's) reach the main thread's Choreographer alone, so this thread's gets its frames here, as often
     * as a phone's screen draws them; what it shows lays itself out and answers the main thread's calls.
     */
    private static android.os.HandlerThread bridgeThread() {
        if (bridgeThread != null && bridgeThread.isAlive()) return bridgeThread;
        android.os.HandlerThread thread = bridgeThread = new android.os.HandlerThread("JavaBridge");
        thread.start();
        android.os.Handler frames = android.os.Handler.createAsync(thread.getLooper());
        Runnable vsync = () -> {
            Object receiver = org.robolectric.util.ReflectionHelpers.getField(android.view.Choreographer.getInstance(), "mDisplayEventReceiver");
            org.robolectric.res.android.NativeObjRegistry<?> natives = org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowDisplayEventReceiver.class, "nativeObjRegistry");
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(natives.getNativeObject(org.robolectric.util.ReflectionHelpers.<Long>getField(receiver, "mReceiverPtr")), "doVsync");
        };
        Thread clock = new Thread(() -> {
            try {
                while (thread.isAlive() && frames.postAtFrontOfQueue(vsync)) Thread.sleep(16);
            } catch (InterruptedException e) {
                // the process ends
            }
        }, "JavaBridge frames");
        clock.setDaemon(true);
        clock.start();
        return thread;
    }

    /** The text after '=': "@sms:PHONE" is the last code texted to that phone. */
    private static String text(String arg) throws Exception {
        String text = arg.substring(arg.indexOf('=') + 1);
        return text.startsWith("@sms:") ? String.valueOf(Backend.table("codes").get(text.substring(5))) : text;
    }

    @SuppressWarnings("unchecked")
    private static Intent intent(String arg) throws ClassNotFoundException {
        int q = arg.indexOf('?');
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(q < 0 ? arg : arg.substring(0, q));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (q >= 0) {
            // key=value is a string; key:int=5, key:long=5, key:boolean=true give the extra the type that the screen reads
            for (String pair : arg.substring(q + 1).split("&")) {
                String key = java.net.URLDecoder.decode(pair.substring(0, pair.indexOf('=')), java.nio.charset.StandardCharsets.UTF_8);
                String value = java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), java.nio.charset.StandardCharsets.UTF_8);
                String kind = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
                String name = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
                switch (kind) {
                    case "int": intent.putExtra(name, Integer.parseInt(value)); break;
                    case "long": intent.putExtra(name, Long.parseLong(value)); break;
                    case "boolean": intent.putExtra(name, Boolean.parseBoolean(value)); break;
                    case "": intent.putExtra(name, value); break;
                    default: throw new IllegalArgumentException("unknown extra type: " + key);
                }
            }
        }
        return intent;
    }

    /** The other members' IM connections that im: steps opened, by phone. */
    private static final java.util.Map<String, java.net.Socket> members = new java.util.HashMap<>();
    private static int toastsSeen;
    private static int notificationsSeen;

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** The phone's toasts, each with the texts it showed when it was shown (the app reuses one toast). */
    @Implements(Toast.class)
    public static class ShownToasts extends ShadowToast {
        static final java.util.List<String> texts = new java.util.ArrayList<>();
        @RealObject
        private Toast toast;

        @Implementation
        @Override
        protected void show() {
            super.show();
            if (toast.getView() != null) texts.add(String.join(" ", Screen.textsOf(toast.getView())));
        }
    }

    private static void print(Screen screen, String step) {
        System.out.println("[screen] after " + step + ": " + screen.activity().getClass().getName());
        for (String line : screen.texts()) System.out.println("  " + line);
        for (; toastsSeen < ShownToasts.texts.size(); toastsSeen++) System.out.println("  [toast] " + ShownToasts.texts.get(toastsSeen));
        java.util.List<Notification> shown = Shadows.shadowOf(notifications()).getAllNotifications();
        for (; notificationsSeen < shown.size(); notificationsSeen++) {
            System.out.println("  [notification] " + Shadows.shadowOf(shown.get(notificationsSeen)).getContentTitle() + ": " + Shadows.shadowOf(shown.get(notificationsSeen)).getContentText());
        }
    }
}
