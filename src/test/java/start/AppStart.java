package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (not a test): Robolectric creates the Application from the manifest, then this
 * starts the manifest's launcher activity, follows the activities it starts, plays an optional script
 * (-Dstart.script=FILE: lines `type <view id name> <text>`, `tap <view id name or visible text>`, `wait <seconds>`,
 * `back`, `screen`) and prints what each screen shows; -Dstart.png=FILE saves a picture of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density (osmdroid's fit-to-bounds with the code's padding needs one)
public class AppStart {
    private Activity current;

    @Test
    public void start() throws Exception {
        // A phone with a working internet connection (Robolectric's default network has no internet capability).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        show(open(launch));
        String script = System.getProperty("start.script", "");
        List<String> lines = script.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(script));
        for (String line : lines) {
            String[] p = line.trim().split("\\s+", 3);
            if (p[0].isEmpty() || p[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            switch (p[0]) {
                case "type": ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : ""); break;
                case "tap": tap(find(line.trim().substring(4).trim())); break;
                case "wait": settle(Long.parseLong(p[1]) * 1000); break;
                case "back": current.onBackPressed(); break;
                case "screen": break;
                default: throw new IllegalArgumentException("unknown script line: " + line);
            }
            settle(1500);
            show(current);
        }
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty()) save(png);
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        settle(3000);
        return current;
    }

    /** Runs the main looper while background work (network) answers, and follows started activities. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("-- opens " + next.getComponent().getClassName());
                open(next);
                return;
            }
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);
    }

    private View find(String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
                View target = v;
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                return target.isClickable() ? target : v;
            }
        }
        throw new IllegalArgumentException("no view '" + key + "' on " + current.getClass().getSimpleName());
    }

    /** A click, or where the view takes none (the report table's rows take touches), a finger's tap at its centre. */
    private void tap(View v) {
        if (v.isClickable()) {
            v.performClick();
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void show(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("  (shows " + f.getClass().getName() + (f.isAdded() ? "" : ", not added") + ")");
            }
        }
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog on top:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private void print(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            String name = v.getId() > 0 ? safeName(v) : "";
            if (v instanceof EditText) {
                EditText e = (EditText) v;
                System.out.println("  [field " + name + "] " + (e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")"));
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                String kind = v instanceof Checkable ? (((Checkable) v).isChecked() ? "[x] " : "[ ] ")
                        : v.isClickable() ? "[button] " : "";
                System.out.println("  " + kind + ((TextView) v).getText() + (name.isEmpty() ? "" : "  #" + name));
            }
        }
    }

    private String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void save(String path) throws Exception {
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- picture saved to " + path);
    }
}
