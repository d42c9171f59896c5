/*
 * Boots the app as a device launch would and dumps what came up, for inspection from the command
 * line rather than as an assertion. start builds a MAIN/LAUNCHER Intent, or a VIEW Intent when a
 * file is given, serves the manifest's services and launches the activity AndroidHost resolves. It
 * then alternates 50 ms looper steps with window draws until the wait runs out. Whether or not the
 * start throws, the finally block prints the decor view tree with each Compose root's semantics,
 * names the latest toast and saves a PNG. printWhere trims stack traces to the frames outside the
 * test frameworks and the JDK.
 */
package com.gardalix.talnevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import app.injection.ShadowOutputRate;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start, as Android does it: Robolectric creates the application that the
 * manifest names and launches the launcher activity (with a VIEW Intent for the file given as
 * -Dopen=path), lets the main looper run for -Dwait seconds (default 3), prints the view tree
 * with its texts and writes a PNG screenshot to target/start.png. Where the start stops, it
 * prints the exception and where. The device reports an output sample rate (ShadowOutputRate),
 * as a phone does. Run through the README's start command; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = ShadowOutputRate.class)
public class StartApp {
    /**
     * A JUnit test only so Robolectric's runner builds the app. It asserts nothing and fails only
     * when the start throws.
     */
    @Test
    public void start() throws Exception {
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // An empty property means no file, so the launch stays MAIN/LAUNCHER.
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            File file = new File(open).getAbsoluteFile();
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (type == null) {
                type = java.net.URLConnection.guessContentTypeFromName(file.getName());
            }
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "audio/*" : type);
            System.out.println("== opening " + file + " as " + intent.getType());
        }
        // Stays null if the start throws before setup returns, so the finally block dumps only a
        // screen that exists.
        ActivityController<? extends Activity> controller = null;
        try {
            // Served before the activity is built, so any bind it makes during setup connects.
            AndroidHost.serveBindings();
            Class<? extends Activity> activity = AndroidHost.launcher();
            controller = Robolectric.buildActivity(activity, intent).setup();
            // In the paused looper mode, uptime moves only when idleFor advances it, so the wait
            // counts looper time. With wait=3, 3000 ms at 50 ms per step is 60 steps, each also
            // sleeping 20 ms of real time.
            long end = SystemClock.uptimeMillis() + 1000L * Long.parseLong(System.getProperty("wait", "3"));
            // As a display does, each frame draws the window (Compose lays out its hosted views
            // when it draws).
            View window = controller.get().getWindow().getDecorView();
            // maxOf 1 keeps createBitmap from a zero size if the window has not been measured.
            Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
            while (SystemClock.uptimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                window.draw(frame);
                Thread.sleep(20);
            }
        } catch (Throwable e) {
            // Any Throwable, errors included, is reported and then rethrown, so the run still
            // fails.
            System.out.println("== the start stopped: " + e);
            printWhere(e);
            throw e;
        } finally {
            // Runs after success or failure, so the screen as it stood when the start stopped is
            // still printed.
            if (controller != null) {
                Activity activity = controller.get();
                View root = activity.getWindow().getDecorView();
                System.out.println("== screen of " + activity.getClass().getName());
                print(root, "");
                // A toast is drawn by the system, not in the window: the last one shown is named.
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
                }
                screenshot(root);
            }
        }
    }

    private static void printWhere(Throwable e) {
        // Walks the cause chain, printing each throwable with at most 12 of its frames.
        for (Throwable t = e; t != null; t = t.getCause()) {
            System.out.println("   " + t);
            int shown = 0;
            for (StackTraceElement frame : t.getStackTrace()) {
                String c = frame.getClassName();
                // shown++ is evaluated last, so only frames that pass the package filters count
                // toward the 12.
                if (!c.startsWith("org.robolectric") && !c.startsWith("org.junit") && !c.startsWith("jdk.") && !c.startsWith("java.") && shown++ < 12) {
                    System.out.println("      at " + frame);
                }
            }
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that are not in the resources. Those are
                // printed in hex instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            // Visibility is named only when it is not VISIBLE.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        // Width and height are the laid-out size, so an unmeasured view shows as 0x0.
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        System.out.println(line);
        // A Compose root's content is shown through its semantics tree, nested under it. Its child
        // views, if any, follow.
        if (view instanceof RootForTest) {
            print(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void print(SemanticsNode node, String indent) {
        // The node is printed only if its config holds at least one key=value entry. The regex
        // drops everything before the first brace, leaving the property list.
        String config = node.getConfig().toString();
        if (config.contains("=")) {
            System.out.println(indent + "compose " + config.replaceAll("^[^{]*", ""));
        }
        List<SemanticsNode> children = node.getChildren();
        // Children are visited whether or not their parent was printed, so nodes with empty
        // configs still lead to their descendants.
        for (SemanticsNode child : children) {
            print(child, indent + "  ");
        }
    }

    /**
     * Any failure is printed and swallowed, so a failed screenshot does not replace the start's
     * own exception.
     */
    private static void screenshot(View root) {
        try {
            int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screenshot property overrides the default path, and missing parent folders are
            // created.
            File out = new File(System.getProperty("screenshot", "target/start.png"));
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("== screenshot: " + out.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("== no screenshot: " + e);
        }
    }
}
