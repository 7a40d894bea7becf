package com.fenrivel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivel.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user would under Robolectric: starts the stand-in server, points the app at
 * it (the avatalk.* settings that InitAppConfigTask reads), launches the launcher activity from the
 * package manager, follows the activities the app starts, clicks and types by view id, and shows
 * what is on screen.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every activity the drivers started in this test, for stopApp to end. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the stand-in server and points the app's settings at it; call before the app starts. */
    public static StubServer startServer() {
        StubServer.start();
        StubServer server = StubServer.running();
        System.setProperty("avatalk.BASE_URL", server.baseUrl());
        System.setProperty("avatalk.BASE_RESOURCE_URL", server.imageBaseUrl());
        System.setProperty("avatalk.BASE_H5_URL", server.h5BaseUrl());
        System.setProperty("avatalk.SOCKET_BASE_URL", server.socketUrl());
        System.setProperty("avatalk.HOST_FILE_URL", server.baseUrl() + "conf/pro-host.json");
        System.setProperty("avatalk.OSS_ENDPOINT", server.ossUrl());
        // The deployment's OSS bucket (the built-in one is a placeholder OSS refuses); a test class may name its own.
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-uploads");
        return server;
    }

    /**
     * A user the stand-in server knows, with a password stored as the app sends it
     * (MD5Utils.getMD5Password), so the app's own log-in screen can sign in with it.
     */
    public static com.fenrivel.stub.server.State.User registeredUser(String phone, String password, String nickname) {
        com.fenrivel.stub.server.State state = StubServer.running().state();
        com.fenrivel.stub.server.State.User u = state.findUser(phone);
        if (u == null) u = state.createUser(com.fenrivel.stub.server.State.accountKey(phone));
        u.password = com.fenrivel.android.avatalk.utils.MD5Utils.getMD5Password(phone, password);
        u.nickname = nickname;
        return u;
    }

    /** From the start: agrees to the terms and signs in on the phone/password screen. */
    public Activity startAndLogIn(String phone, String password) {
        launch();
        click("bt_agree");
        click("phoneIcon");
        type("etNumber", phone);
        type("etPassword", password);
        click("btnLogin");
        waitFor(Duration.ofSeconds(3));
        // a busy machine answers later: the log-in screen goes once the answer is in
        for (int i = 0; i < 24 && current() instanceof com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity; i++) waitFor(Duration.ofMillis(500));
        return current();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, started as the launcher starts it. */
    public Activity launch() {
        // The app runs as its main process, named as its package, as Android starts it: WorkManager runs work
        // (the uploads) only there, and the WorkManager a class's first test makes serves its later tests too.
        org.robolectric.shadows.ShadowApplication.setProcessName(app().getPackageName());
        app().getApplicationInfo().processName = app().getPackageName();
        // Android installs the manifest's content providers as the process starts; Robolectric
        // leaves that to the test, so the androidx startup provider (WorkManager, lifecycle, ...)
        // is installed here, before the first activity.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app().getPackageName() + ".androidx-startup");
        // The device is online: Robolectric's default network lacks the internet capability that
        // NetWorkUtils checks before HttpUtils sends a request.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The device plays a media file for its own length, a looping one (a page's background video or
        // music) on and on: Robolectric's MediaPlayer throws on a source nobody described, and its loop of
        // a short file can run away.
        android.media.MediaPlayer[] made = new android.media.MediaPlayer[1];
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = player);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(made[0] != null && made[0].isLooping() ? 3_600_000 : lengthMs(source), 0));
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(intent);
        return settle();
    }

    /** An MP4 file's length, from its movie header (mvhd); an hour for any other source (the pages' background music plays on). */
    private static int lengthMs(org.robolectric.shadows.util.DataSource source) {
        try {
            java.lang.reflect.Field path = source.getClass().getDeclaredField("dataSource");
            path.setAccessible(true);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new File((String) path.get(source)).toPath()));
            for (int i = 0; i + 36 <= b.limit(); i++) {
                if (b.getInt(i) != 0x6d766864) continue; // "mvhd": version, flags, times, then the time scale and duration
                boolean v1 = b.get(i + 4) == 1;
                long units = v1 ? b.getLong(i + 28) : b.getInt(i + 20) & 0xffffffffL;
                return (int) (units * 1000 / b.getInt(i + (v1 ? 24 : 16)));
            }
        } catch (ReflectiveOperationException | IOException | RuntimeException notAFile) {
            // a stream, an asset or a URL: no file to read
        }
        return 3_600_000;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            started.add(stack.get(stack.size() - 1));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Lets the app run for a while (main looper and its delayed tasks), following started activities. */
    public Activity settle() {
        for (int round = 0; round < 50; round++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            frame();
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                Intent i = shadowOf(c.get()).getNextStartedActivity();
                if (i != null) next = i;
            }
            if (next == null) next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            dropFinished();
            if (round > 5) break;
        }
        return current();
    }

    private Canvas frame;

    /**
     * Draws the screen once, as the display does each frame: what moves only while drawn (a pager's
     * page sliding in after setCurrentItem, other scrollers) comes to rest as the user sees it.
     */
    private void frame() {
        Activity a = current();
        Dialog d = dialog();
        for (View root : new View[]{a == null ? null : a.getWindow().getDecorView(), d == null ? null : d.getWindow().getDecorView()}) {
            if (root == null || root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null) frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            // At the frame's time, as the display's frame sets it: a view's animation (a gift flying to its seat) runs on it.
            Object attached = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
            if (attached != null) org.robolectric.util.ReflectionHelpers.setField(attached, "mDrawingTime", android.os.SystemClock.uptimeMillis());
            root.draw(frame);
            giveSurfaces(root);
        }
    }

    /** Hands each shown, laid-out TextureView its surface, as Android's renderer does when it first draws one (Robolectric's never does). */
    private static void giveSurfaces(View v) {
        if (v instanceof android.view.TextureView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && !((android.view.TextureView) v).isAvailable()) {
            android.view.TextureView view = (android.view.TextureView) v;
            android.graphics.SurfaceTexture surface = new android.graphics.SurfaceTexture(false);
            view.setSurfaceTexture(surface);
            if (view.getSurfaceTextureListener() != null) view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, v.getWidth(), v.getHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) giveSurfaces(((ViewGroup) v).getChildAt(i));
    }

    private void dropFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                if (!a.isDestroyed()) stack.get(i).pause().stop().destroy();
                stack.remove(i);
                if (i > 0 && i == stack.size()) stack.get(i - 1).start().resume();
            }
        }
    }

    /** Turns the phone: the activity on top is made again from its saved state, as Android makes it after a rotation. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        return settle();
    }

    /** The activity on top, or null when the app has finished them all. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog on top of the current activity, if one is showing. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        // A dialog of an activity further down the stack is behind the current activity's window.
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == current() ? d : null;
    }

    /** Waits up to 5 s for a dialog that the app shows from a timer of its own (ActDialogManager); returns it, or null. */
    public Dialog awaitDialog() {
        for (int i = 0; i < 50 && dialog() == null; i++) waitFor(Duration.ofMillis(100));
        return dialog();
    }

    /** Closes, as a new user does after log-in, the home's daily sign-in and then the server's pop-up that follows it. */
    public void closeHomePopUps() {
        if (awaitDialog() != null) click("taskDialogClose");
        if (awaitDialog() != null) click("close");
    }

    /** The view tree the user sees: the showing dialog, else the current activity. */
    public View screen() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        Activity a = current();
        return a == null ? null : a.getWindow().getDecorView();
    }

    public View find(String idName) {
        View root = screen();
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        View v = root == null || id == 0 ? null : root.findViewById(id);
        if (v == null && current() != null) v = current().findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on screen:\n" + tree());
        return v;
    }

    /**
     * Presses the view as a finger does: brings it into sight where a scrolling parent holds it, then
     * taps at its centre. Fails when the view is not shown, is 0 px wide or tall, or its centre lies off
     * the window or under another view that takes the tap there.
     */
    public void click(String idName) {
        click(find(idName), idName);
    }

    /** Presses the view (a row of a list, a view of a dialog) as {@link #click(String)} does. */
    public void click(View v) {
        click(v, String.valueOf(v));
    }

    /** Presses the view as {@link #click(View)} does, held past the long-press timeout before the finger lifts. */
    public void longPress(View v) {
        click(v, String.valueOf(v), android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** Holds a finger on the view's centre for this long before it lifts, as a user holds a press-to-talk button; fails as {@link #click(String)} does. */
    public void hold(String idName, Duration d) {
        click(find(idName), idName, d.toMillis());
    }

    private void click(View v, String idName) {
        click(v, idName, 0);
    }

    private void click(View v, String idName, long holdMs) {
        if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle();
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new IllegalStateException("view " + idName + " can't be tapped: " + (v.isShown() ? v.getWidth() + "x" + v.getHeight() + " px" : "not shown") + "\n" + tree());
        }
        View taker = touch(v, true, holdMs);
        if (taker != null) throw new IllegalStateException("view " + idName + " lies under " + taker + ", which takes the tap\n" + tree());
    }

    /**
     * Touches the window at the view's centre, down then up, as a finger does: the tap goes to whatever
     * is on top there. With check, the tap is cancelled and the view that took it returned unless it is
     * this view or one inside it; null when the tap went through.
     */
    public View tap(View v, boolean check) {
        return touch(v, check, 0);
    }

    private View touch(View v, boolean check, long holdMs) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        View taker = null;
        if (check && (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight())) throw new IllegalStateException("the centre of " + v + " lies off the window " + root + "\n" + tree());
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            if (taker != null) action = android.view.MotionEvent.ACTION_CANCEL;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
            boolean taken = root.dispatchTouchEvent(e);
            e.recycle();
            if (check && action == android.view.MotionEvent.ACTION_DOWN) {
                View target = taken ? touchTarget(root) : root;
                View p = target;
                while (p != null && p != v) p = p.getParent() instanceof View ? (View) p.getParent() : null;
                if (p == null) taker = target;
            }
            if (holdMs > 0 && action == android.view.MotionEvent.ACTION_DOWN) {
                // Exactly the held time passes, on the app's clock and the wall clock alike: frames come as the
                // clock reaches them, as a display's do. Robolectric's choreographer by default moves the clock
                // on by itself each frame, so an animation running under the finger (a press's countdown)
                // would run the clock to its end while the finger is still down.
                org.robolectric.shadows.ShadowChoreographer.setPaused(true);
                try {
                    for (long held = 0; held < holdMs; held += 100) {
                        Thread.sleep(Math.min(100, holdMs - held));
                        ShadowLooper.idleMainLooper(Math.min(100, holdMs - held), java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                } finally {
                    org.robolectric.shadows.ShadowChoreographer.setPaused(false);
                }
            }
        }
        settle();
        return taker;
    }

    /** The view that took the touch under way: each group's first touch target, down from the root. */
    private static View touchTarget(View root) {
        View v = root;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (v instanceof ViewGroup) {
                Object target = first.get(v);
                if (target == null) break;
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                v = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        Activity a = current();
        if (a != null) a.onBackPressed();
        settle();
    }

    /**
     * Lets time pass: the app's network and disk work runs on real threads, so real time passes
     * too, while the main looper runs what they post back.
     */
    public void waitFor(Duration d) {
        for (long waited = 0; waited < d.toMillis(); waited += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            frame();
        }
        settle();
    }

    /** Ends the app's process-wide state (Koin's container) after a test, as a process exit would. */
    public static void stopApp() {
        // What still runs ends with the process: the requests of the activities' and fragments' view models
        // (their scopes end as the view models are cleared), whose answers would otherwise reach this test's
        // screens in the next test and show their dialogs there, and the app's websocket with its pushes.
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() instanceof androidx.fragment.app.FragmentActivity) clearViewModels(((androidx.fragment.app.FragmentActivity) c.get()).getSupportFragmentManager());
            if (c.get() instanceof androidx.activity.ComponentActivity) ((androidx.activity.ComponentActivity) c.get()).getViewModelStore().clear();
        }
        started.clear();
        com.fenrivel.android.avatalk.http.WebSocketManager.Companion.getInstance().disConnectWebSocet();
        // The windows go too, as with the process: a layout pass they still have scheduled would
        // otherwise run while the next test's application is being set up.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) windows.removeView(root, true);
        }
        org.koin.core.context.GlobalContext.stop();
        // Statics that end with the process: the double-tap guard's last tap (Robolectric's clock starts
        // again with each test, so a kept tap time would lie in the future and drop the next test's tap),
        // the profile game_common's UserInfoManager caches (the next log-in refreshes it only through
        // observers on the old application, so the next user would see this user's gold) and the one
        // avatalk's UserInfoManager caches (the next app's websocket, opening while the next user logs in,
        // would send this user's uid with the new token, and the server's answer, force_logout for this
        // uid, would log the next user out), and the server's
        // pop-ups ActDialogManager holds with its timer (they would show over the next test's first screen),
        // and the tokens TokenHelper keeps in memory (the next test's requests before its own log-in would
        // go as this user: the log-in pages' country lookup would answer this user's country).
        try {
            com.androidnetworking.TokenHelper tokens = com.androidnetworking.TokenHelper.getInstance();
            for (String name : new String[]{"appSession", "refreshToken", "appSessionTime", "refreshTime"}) {
                java.lang.reflect.Field token = com.androidnetworking.TokenHelper.class.getDeclaredField(name);
                token.setAccessible(true);
                token.set(tokens, name.endsWith("Time") ? (Object) 0L : null);
            }
            java.lang.reflect.Field lastTap = com.fenrivel.android.avatalk.base.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
            for (Class<?> users : new Class<?>[]{com.fenrivel.android.game_common.manager.UserInfoManager.class, com.fenrivel.android.avatalk.user.UserInfoManager.class}) {
                java.lang.reflect.Field cached = users.getDeclaredField("userInfo");
                cached.setAccessible(true);
                cached.set(null, null);
            }
            com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager popUps = com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager.Companion.getInstance();
            java.lang.reflect.Field page = popUps.getClass().getDeclaredField("mPageKey");
            page.setAccessible(true);
            popUps.onPagePause((String) page.get(popUps));
            java.lang.reflect.Field set = popUps.getClass().getDeclaredField("mDialogSet");
            set.setAccessible(true);
            ((java.util.Map<?, ?>) set.get(popUps)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearViewModels(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment f : fragments.getFragments()) {
            if (f.isAdded()) clearViewModels(f.getChildFragmentManager());
            if (f.isAdded()) f.getViewModelStore().clear();
        }
    }

    /** The shown view in the tree whose text holds this text, or null. */
    public static View withText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The image view shows a fetched picture: a bitmap, not one of the app's own drawables (a placeholder). */
    public static boolean loaded(android.widget.ImageView v) {
        android.graphics.drawable.Drawable d = v.getDrawable();
        return d instanceof android.graphics.drawable.BitmapDrawable && org.robolectric.Shadows.shadowOf(d).getCreatedFromResId() <= 0;
    }

    /**
     * Fails unless the text lies on something that paints (its own or a parent's background, up to the
     * window's) and, where that is a plain colour, reads on it at a contrast of 3:1 or more. A dialog's
     * transparent window lets the dimmed page through, which counts as no panel.
     */
    public static void assertReadable(TextView t) {
        int fg = t.getCurrentTextColor(), bg = 0;
        for (View v = t; v != null && android.graphics.Color.alpha(bg) < 255; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            android.graphics.drawable.Drawable d = v.getBackground();
            if (d instanceof android.graphics.drawable.StateListDrawable || d instanceof android.graphics.drawable.LayerDrawable) d = d.getCurrent();
            Integer c = d instanceof android.graphics.drawable.ColorDrawable ? Integer.valueOf(((android.graphics.drawable.ColorDrawable) d).getColor())
                    : d instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) d).getColor() != null
                    ? Integer.valueOf(((android.graphics.drawable.GradientDrawable) d).getColor().getColorForState(v.getDrawableState(), 0)) : null;
            if (c == null && d != null && d.getOpacity() != android.graphics.PixelFormat.TRANSPARENT) return; // a picture or shape that paints: its colour is not known here
            if (c != null) bg = over(bg, c);
        }
        if (android.graphics.Color.alpha(bg) < 255) throw new AssertionError("\"" + t.getText() + "\" lies on no panel: nothing behind it paints");
        double ratio = (luminance(over(fg, bg)) + 0.05) / (luminance(bg) + 0.05);
        if (ratio < 1) ratio = 1 / ratio;
        if (ratio < 3) throw new AssertionError("\"" + t.getText() + "\" reads at " + String.format("%.1f", ratio) + ":1 on #" + Integer.toHexString(bg));
    }

    /** Fails when a view behind the card (its parents, up to the dialog's window) paints beyond it: the dimmed page is to show around the card. */
    public static void assertPageAround(View card) {
        for (View v = (View) card.getParent(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            android.graphics.drawable.Drawable d = v.getBackground();
            if (d != null && d.getOpacity() != android.graphics.PixelFormat.TRANSPARENT && (v.getWidth() > card.getWidth() || v.getHeight() > card.getHeight()))
                throw new AssertionError(v.getClass().getSimpleName() + " paints " + v.getWidth() + "x" + v.getHeight() + " px behind the " + card.getWidth() + "x" + card.getHeight() + " px card");
        }
    }

    /** Fails unless the text reads at 3:1 or more on what the screen shows at its top-left corner (its padding), as drawn here (native graphics; a full-screen window). */
    public void assertReadableOnScreen(TextView t) throws IOException {
        assertReadableOnScreen(t, t.getText(), t.getCurrentTextColor());
    }

    /** ... a view that draws the text in these colours (each of its gradient's, say). */
    public void assertReadableOnScreen(View v, CharSequence text, int... colours) throws IOException {
        assertContrastOnScreen(3, v, text, colours);
    }

    /** ... at this contrast at least. */
    public void assertContrastOnScreen(double least, View v, CharSequence text, int... colours) throws IOException {
        File png = new File("target/screenshots/readable-" + text + ".png");
        screenshot(png);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int bg = android.graphics.BitmapFactory.decodeFile(png.getPath()).getPixel(at[0] + 1, at[1] + 1);
        for (int colour : colours) {
            int fg = over(colour, bg);
            double ratio = (Math.max(luminance(fg), luminance(bg)) + 0.05) / (Math.min(luminance(fg), luminance(bg)) + 0.05);
            if (ratio < least) throw new AssertionError("\"" + text + "\" reads at " + String.format("%.1f", ratio) + ":1 (#" + Integer.toHexString(colour) + ") on #" + Integer.toHexString(bg));
        }
    }

    /** The colours of the gradient a text's paint draws with, as drawn: at the alpha of the text's colour. */
    public static int[] gradient(TextView t) {
        long[] colours = org.robolectric.util.ReflectionHelpers.getField(t.getPaint().getShader(), "mColorLongs");
        int[] argb = new int[colours.length];
        for (int i = 0; i < colours.length; i++) argb[i] = androidx.core.graphics.ColorUtils.setAlphaComponent(android.graphics.Color.toArgb(colours[i]),
                Math.round(android.graphics.Color.alpha(android.graphics.Color.toArgb(colours[i])) * android.graphics.Color.alpha(t.getCurrentTextColor()) / 255f));
        return argb;
    }

    /** The colour front drawn, with its alpha, over back. */
    private static int over(int front, int back) {
        float f = android.graphics.Color.alpha(front) / 255f, k = android.graphics.Color.alpha(back) / 255f * (1 - f), out = f + k;
        if (out == 0) return 0;
        int[] c = new int[3];
        for (int i = 0; i < 3; i++) c[i] = Math.round(((front >> (16 - 8 * i) & 0xff) * f + (back >> (16 - 8 * i) & 0xff) * k) / out);
        return android.graphics.Color.argb(Math.round(out * 255), c[0], c[1], c[2]);
    }

    private static double luminance(int c) {
        double[] l = new double[3];
        int[] ch = {android.graphics.Color.red(c), android.graphics.Color.green(c), android.graphics.Color.blue(c)};
        for (int i = 0; i < 3; i++) l[i] = ch[i] / 255.0 <= 0.03928 ? ch[i] / 255.0 / 12.92 : Math.pow((ch[i] / 255.0 + 0.055) / 1.055, 2.4);
        return 0.2126 * l[0] + 0.7152 * l[1] + 0.0722 * l[2];
    }

    /** The first web view in the tree, or null. */
    public static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** What the stand-in server answers on one of its debug views (e.g. "_stub/feeds": every feed it holds). */
    public static String server(String path) throws IOException {
        try (java.io.InputStream in = new java.net.URL(StubServer.running().baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A request to the server as that user's own app would send it, with a session of its own; the server's answer. */
    public static String post(com.fenrivel.stub.server.State.User user, String pathAndQuery) throws IOException {
        String token = StubServer.running().state().newSession(user).token;
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubServer.running().baseUrl() + pathAndQuery + "&access_token=" + token).openConnection();
        c.setRequestMethod("POST");
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The visible views, one a line, indented by depth, with their ids and texts. */
    public String tree() {
        StringBuilder b = new StringBuilder();
        View root = screen();
        if (current() != null) b.append(current().getClass().getName()).append('\n');
        if (dialog() != null) b.append("dialog ").append(dialog().getClass().getName()).append('\n');
        if (root != null) tree(root, 0, b);
        return b.toString();
    }

    private void tree(View v, int depth, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        b.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                b.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(" \"").append(((TextView) v).getText()).append('"');
        }
        b.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, b);
        }
    }

    /** Draws what is on screen (the activity, then a showing dialog over it, placed by its window's gravity and offsets over the window's dim) into a PNG. */
    public void screenshot(File png) throws IOException {
        Activity a = current();
        if (a == null) return;
        View decor = a.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(lp.gravity, dv.getWidth(), dv.getHeight(), new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            dv.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
