package start;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import map.cluster.AbstractClusterOverlay;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (not a test): Robolectric creates the Application from the manifest, then this
 * starts the manifest's launcher activity, follows the activities it starts, plays an optional script
 * (-Dstart.script=FILE: lines `type <view id name> <text>`, `tap <view id name or visible text>`, `wait <seconds>`,
 * `back`, `screen`, `open <activity class> [key=value ...]`, `push [key=value ...]`) and prints what each screen shows,
 * the windows on top of it (dialogs, popups, dropdowns), new toasts and notifications; -Dstart.png=FILE saves a
 * picture of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density (osmdroid's fit-to-bounds with the code's padding needs one)
public class AppStart {
    private Activity current;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsShown;
    /** The notifications printed so far (the shadow's list is not in posting order), each printed once when posted. */
    private final java.util.Set<Notification> notificationsShown = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void start() throws Exception {
        // A phone with a working internet connection (Robolectric's default network has no internet capability).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // A phone with location on (report rows open playback only then).
        android.location.LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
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
                case "type": EditText field = firstEditText(view(p[1])); field.requestFocus(); field.setText(p.length > 2 ? p[2] : ""); break;
                case "tap": tap(line.trim().substring(4).trim()); break;
                case "wait": settle(Long.parseLong(p[1]) * 1000); break;
                case "back": back(); break;
                case "open": open(explicit(p[1], extras(p.length > 2 ? p[2] : ""))); break;
                case "push": push(extras(line.trim().substring(4))); break;
                case "screen": break;
                default: throw new IllegalArgumentException("unknown script line: " + line);
            }
            settle(1500);
            show(current);
        }
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty()) save(png);
    }

    /** Starts an activity on top of the current one, as Android does (the one below is paused and stopped). */
    private Activity open(Intent intent) throws Exception {
        // a phone starts only the activities the manifest declares
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new android.content.ActivityNotFoundException("Unable to find explicit activity class {" + intent.getComponent().getClassName() + "}; have you declared this activity in your AndroidManifest.xml?");
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        // a shown activity's window has the input focus (an AutoCompleteTextView shows its dropdown only then)
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        stack.add(started);
        current = started.get();
        settle(3000);
        return current;
    }

    /** Runs the main looper while background work (network) answers, follows started activities, and goes back to
     * the activity below when the current one finishes (handing it the result where it asked for one). */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            // the phone's clock goes on as the script waits: delayed work (timers, play) runs when it is due
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // another app's screen (browser, share sheet, dialer): Android hands it on; printed, not followed
                Intent outside = Intent.ACTION_CHOOSER.equals(next.getAction()) && next.getParcelableExtra(Intent.EXTRA_INTENT) != null
                        ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                System.out.println("-- hands on to another app: " + outside.getAction()
                        + (outside.getData() != null ? " " + outside.getData() : "")
                        + (outside.getStringExtra(Intent.EXTRA_TEXT) != null ? " text=" + outside.getStringExtra(Intent.EXTRA_TEXT) : ""));
            }
            if (next != null && next.getComponent() != null) {
                System.out.println("-- opens " + next.getComponent().getClassName());
                open(next);
                return;
            }
            if (current.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) stack.remove(stack.size() - 1).destroy();
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (!below.get().isFinishing()) {
                    try {
                        shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                        // started without asking for a result
                    }
                    below.restart().resume().windowFocusChanged(true);
                    current = below.get();
                    System.out.println("-- back to " + current.getClass().getName());
                }
            }
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);
    }

    /** The current screen's window and the windows shown on top of it (dialogs, popups, dropdowns), top-most last. */
    private List<View> windows() {
        View decor = current.getWindow().getDecorView();
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> out = new ArrayList<>();
        out.add(decor);
        for (int i = views.indexOf(decor) + 1; i > 0 && i < views.size(); i++) {
            if (views.get(i).isShown()) out.add(views.get(i));
        }
        return out;
    }

    /** The back key: to the window on top (a dialog or popup) where one shows, else to the screen. */
    private void back() {
        List<View> windows = windows();
        if (windows.size() == 1) {
            current.onBackPressed();
            return;
        }
        View top = windows.get(windows.size() - 1);
        long now = SystemClock.uptimeMillis();
        top.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
        top.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
    }

    /** A view by id name (`android:<name>` for the platform's ids) or shown text, in the top-most window that has it;
     * `<key> #<n>` is its n-th match there (a table's rows repeat a word); null where none has it. */
    private View find(String key) {
        int n = 1;
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.*\\S)\\s+#(\\d+)").matcher(key);
        if (nth.matches()) {
            key = nth.group(1);
            n = Integer.parseInt(nth.group(2));
        }
        int id = key.startsWith("android:") ? current.getResources().getIdentifier(key.substring(8), "id", "android")
                : current.getResources().getIdentifier(key, "id", current.getPackageName());
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            View root = windows.get(w);
            if (id != 0 && n == 1 && root.findViewById(id) != null) return root.findViewById(id);
            List<View> all = new ArrayList<>();
            collect(root, all);
            int seen = 0;
            for (View v : all) {
                if (id != 0 && v.getId() == id && ++seen == n) return v;
                if (v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim()) && ++seen == n) {
                    View target = v;
                    while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                        target = (View) target.getParent();
                    }
                    return target.isClickable() ? target : labelled(v);
                }
            }
        }
        return null;
    }

    /** The icon a label names from beside it (an image control with its word next to it, before or after it); the
     * label itself where none is. */
    private static View labelled(View label) {
        if (!(label.getParent() instanceof ViewGroup) || label.getParent() instanceof AdapterView) return label;
        ViewGroup row = (ViewGroup) label.getParent();
        int at = row.indexOfChild(label);
        for (int i : new int[] {at - 1, at + 1}) {
            View icon = row.getChildAt(i);
            if (icon instanceof android.widget.ImageView && icon.isClickable() && icon.isShown()) return icon;
        }
        return label;
    }

    private View view(String key) {
        View v = find(key);
        if (v == null) throw new IllegalArgumentException("no view '" + key + "' on " + current.getClass().getSimpleName());
        return v;
    }

    /** A view, else an osmdroid marker of that title, else a posted notification of that title. */
    private void tap(String key) throws Exception {
        View v = find(key);
        if (v != null) tap(v);
        else if (!tapMenuItem(key) && !tapMarker(key) && !tapNotification(key)) view(key);
    }

    /** A click; a list item's click where the view is an item of a list (popups, dropdowns); else a finger's tap at
     * its centre (the report table's rows take touches). */
    private void tap(View v) {
        if (v.isClickable()) {
            v.performClick();
            return;
        }
        for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                if (list instanceof android.widget.AbsSpinner) {
                    list.performClick();
                } else {
                    int position = list.getPositionForView(item);
                    list.performItemClick(item, position, list.getItemIdAtPosition(position));
                }
                return;
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** An item of a toolbar's menu (the overflow's items included), chosen as the menu does on a tap. */
    private boolean tapMenuItem(String title) {
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> all = new ArrayList<>();
            collect(windows.get(w), all);
            for (View v : all) {
                if (!(v instanceof androidx.appcompat.widget.Toolbar)) continue;
                android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) v).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    if (menu.getItem(i).isVisible() && title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                        menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                        return true; // handled or not, the item was tapped
                    }
                }
            }
        }
        return false;
    }

    /** What the osmdroid map does with a single tap on a marker: its click listener, else its default (info window). */
    private boolean tapMarker(String title) {
        for (View root : windows()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) {
                if (!(v instanceof MapView)) continue;
                Marker marker = marker(((MapView) v).getOverlays(), title);
                if (marker == null) continue;
                Marker.OnMarkerClickListener listener = ReflectionHelpers.getField(marker, "mOnMarkerClickListener");
                if (listener != null) listener.onMarkerClick(marker, (MapView) v);
                else ReflectionHelpers.callInstanceMethod(Marker.class, marker, "onMarkerClickDefault",
                        ReflectionHelpers.ClassParameter.from(Marker.class, marker),
                        ReflectionHelpers.ClassParameter.from(MapView.class, v));
                return true;
            }
        }
        return false;
    }

    /** A marker by its title, or by the vehicle number its label shows (the live map's markers carry their vehicle). */
    private Marker marker(List<? extends Overlay> overlays, String title) {
        for (Overlay o : overlays) {
            if (o instanceof Marker && (title.equalsIgnoreCase(((Marker) o).getTitle()) || title.equalsIgnoreCase(vehicleNumber((Marker) o)))) {
                return (Marker) o;
            }
            Marker inner = o instanceof FolderOverlay ? marker(((FolderOverlay) o).getItems(), title)
                    : o instanceof AbstractClusterOverlay ? marker(((AbstractClusterOverlay) o).getMarkers(), title) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static String vehicleNumber(Marker marker) {
        try {
            return String.valueOf(marker.getRelatedObject().getClass().getMethod("getVehicleNumber").invoke(marker.getRelatedObject()));
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    /** The notification's content intent, as the notification shade sends it on a tap. */
    private boolean tapNotification(String title) throws Exception {
        for (Notification n : notifications()) {
            if (title.equalsIgnoreCase(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))) && n.contentIntent != null) {
                n.contentIntent.send();
                return true;
            }
        }
        return false;
    }

    private List<Notification> notifications() {
        ShadowNotificationManager manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class));
        return manager.getAllNotifications();
    }

    /** `open <activity class> [key=value ...]`: an explicit intent as Android's activity manager starts it; a value is a
     * string, or typed as key:int=, key:long=, key:double=, key:float=, key:bool=, or key:<model class>={json} (a
     * Serializable model made from JSON). */
    private Intent explicit(String activity, Map<String, String> extras) {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity));
        for (Map.Entry<String, String> e : extras.entrySet()) {
            String[] key = e.getKey().split(":", 2);
            String type = key.length > 1 ? key[1] : "string", value = e.getValue();
            switch (type) {
                case "int": intent.putExtra(key[0], Integer.parseInt(value)); break;
                case "long": intent.putExtra(key[0], Long.parseLong(value)); break;
                case "double": intent.putExtra(key[0], Double.parseDouble(value)); break;
                case "float": intent.putExtra(key[0], Float.parseFloat(value)); break;
                case "bool": intent.putExtra(key[0], Boolean.parseBoolean(value)); break;
                case "string": intent.putExtra(key[0], value); break;
                default: // key:<model class>={json}: the row model the opening screen hands on, made from JSON
                    try {
                        intent.putExtra(key[0], (java.io.Serializable) new com.google.gson.Gson().fromJson(value, Class.forName(type)));
                    } catch (ClassNotFoundException missing) {
                        throw new IllegalArgumentException("no extra type " + type, missing);
                    }
            }
        }
        return intent;
    }

    /** `key=value key2=a value with spaces ...`: each value runs to the next ` key=`. */
    private static Map<String, String> extras(String words) {
        Map<String, String> out = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([\\w.:]+)=(.*?)(?=\\s+[\\w.:]+=|$)").matcher(words.trim());
        while (m.find()) out.put(m.group(1), m.group(2).trim());
        return out;
    }

    /** `push [key=value ...]`: hands the app's messaging service (the manifest's MESSAGING_EVENT service) a data
     * message, as Firebase does when the server sends one. */
    private void push(Map<String, String> data) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(current.getPackageName());
        List<ResolveInfo> found = current.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) throw new IllegalStateException("no messaging service in the manifest");
        Class<? extends Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(type).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }

    /** The field itself, or the first field inside a compound one (a label-and-value row). */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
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
        List<View> windows = windows();
        for (View window : windows) {
            if (window != windows.get(0)) System.out.println("  -- on top (dialog, popup or dropdown):");
            print(window);
        }
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("  -- toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
        for (Notification n : notifications()) {
            if (!notificationsShown.add(n)) continue;
            System.out.println("  -- notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private void print(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            String name = v.getId() > 0 ? safeName(v) : "";
            if (v instanceof android.widget.SeekBar) {
                android.widget.SeekBar b = (android.widget.SeekBar) v;
                System.out.println("  [seek " + name + "] " + b.getProgress() + "/" + b.getMax() + (b.isEnabled() ? "" : " (disabled)"));
            } else if (v instanceof androidx.appcompat.widget.Toolbar && ((androidx.appcompat.widget.Toolbar) v).getMenu().hasVisibleItems()) {
                android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) v).getMenu();
                List<String> items = new ArrayList<>();
                for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) items.add(String.valueOf(menu.getItem(i).getTitle()));
                System.out.println("  [menu] " + String.join(" | ", items));
            } else if (v instanceof android.webkit.WebView) {
                org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) v);
                String page = web.getLastLoadedUrl() != null ? web.getLastLoadedUrl()
                        : web.getLastLoadDataWithBaseURL() != null ? "data " + web.getLastLoadDataWithBaseURL().data : web.getLastLoadData() != null ? "data " + web.getLastLoadData().data : "(none)";
                System.out.println("  [web page " + name + "] " + (page.length() > 200 ? page.substring(0, 200) + "..." : page));
            } else if (v instanceof MapView) {
                printMap((MapView) v);
            } else if (v instanceof EditText) {
                EditText e = (EditText) v;
                System.out.println("  [field " + name + "] " + (e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")"));
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                String kind = name.equals("snackbar_text") ? "-- snackbar: " : v instanceof Checkable ? (((Checkable) v).isChecked() ? "[x] " : "[ ] ")
                        : v.isClickable() ? "[button] " : "";
                System.out.println("  " + kind + ((TextView) v).getText() + (name.isEmpty() ? "" : "  #" + name));
            }
        }
    }

    /** The osmdroid map's markers (title or related object, position) and lines (colour, points). */
    private void printMap(MapView map) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).isEnabled()) {
                Marker m = (Marker) o;
                Object related = m.getRelatedObject();
                String what = m.getTitle() != null ? m.getTitle() : vehicleNumber(m) != null ? vehicleNumber(m)
                        : related == null ? "marker" : related.getClass().getSimpleName() + typeOf(related);
                System.out.println(String.format(java.util.Locale.US, "  [map marker] %s at %.4f,%.4f", what, m.getPosition().getLatitude(), m.getPosition().getLongitude()));
            } else if (o instanceof org.osmdroid.views.overlay.Polyline && ((org.osmdroid.views.overlay.Polyline) o).isEnabled()) {
                org.osmdroid.views.overlay.Polyline l = (org.osmdroid.views.overlay.Polyline) o;
                System.out.println(String.format("  [map line] #%06X, %d points", l.getOutlinePaint().getColor() & 0xFFFFFF, l.getActualPoints().size()));
            } else if (o instanceof AbstractClusterOverlay) {
                for (Marker m : ((AbstractClusterOverlay) o).getMarkers()) {
                    System.out.println(String.format(java.util.Locale.US, "  [map marker] %s at %.4f,%.4f", vehicleNumber(m), m.getPosition().getLatitude(), m.getPosition().getLongitude()));
                }
            }
        }
    }

    private static String typeOf(Object related) {
        try {
            return " " + related.getClass().getMethod("getType").invoke(related) + " " + related.getClass().getMethod("getFlagName").invoke(related);
        } catch (ReflectiveOperationException e) {
            return "";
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
        root.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- picture saved to " + path);
    }
}
