/*
 * Exercises PlaybackActivity's settings dialog, its speed-filter and stoppage pickers, the stop,
 * alert and data-point cards, the trip list and a date-range result. ReportScreenRule answers
 * requests by method name and records what is sent. Each test sets its answers first: the stored
 * trip, sometimes edited with Gson, and sometimes a user customization. open then starts the
 * activity and waits for the trip request. Map state is read from osmdroid overlays: stops by
 * their PlayBackMarkerDetail type, speed bands by polyline colour. Marker taps use the marker's
 * private click listener through reflection, and ReportScreenRule.idle runs the main looper
 * between steps.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.map.MapProvider;
import app.ui2.PlaybackSettingsDialog;
import app.ui2.SpeedFilterDialog;
import app.ui2.StoppageDialog;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.PlayBackMarkerDetail;
import welratec.trakzee.models.SingleVehicleOptionItem;

/** Playback's settings, speed filter and stoppage pickers, a stop's details, an empty trip and a new date range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class PlaybackDialogsTest {
    /**
     * saveUserCustomization is answered with SUCCESS for every test here, so closing the settings
     * dialog can complete its save.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("saveUserCustomization", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"saved\"}");

    @Before
    public void osmMap() throws Exception {
        // OSM is chosen so getMapView returns an osmdroid MapView, which the helpers below cast
        // to.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // Every test starts from the stored trip; a test that needs a different trip answers again
        // before calling open.
        server.answer("getTripWisePlayback", new String(Files.readAllBytes(Paths.get("stubs/data/example/getTripWisePlayback.json")), StandardCharsets.UTF_8));
    }

    /**
     * Builds the intent callers send. Only when fromTripDetail is false is a toolTipModel extra
     * added: an option item parsed by Gson from empty options and config.
     */
    private PlaybackActivity open(boolean fromTripDetail) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("vehicleId", 101).putExtra("vehicleNo", "GJ01AB1234").putExtra("speedUnit", "km/h")
                .putExtra("fromTripDetail", fromTripDetail).putExtra("from", 1796119200000L).putExtra("to", 1796121600000L);
        if (!fromTripDetail) {
            intent.putExtra("toolTipModel", new Gson().fromJson("{\"options\":[],\"config_data\":{}}", SingleVehicleOptionItem.class));
        }
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        // Waits on the rule for the trip request before handing back the activity.
        server.awaitRequest("getTripWisePlayback");
        return activity;
    }

    /**
     * Keeps markers whose related object is a PlayBackMarkerDetail of type typeStop. Other marker
     * types and non-marker overlays are skipped, so the count is of stops alone.
     */
    private static List<Marker> stops(PlaybackActivity activity) {
        List<Marker> stops = new ArrayList<>();
        for (Overlay o : ((MapView) activity.getMapView()).getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getRelatedObject() instanceof PlayBackMarkerDetail
                    && "typeStop".equals(((PlayBackMarkerDetail<?>) ((Marker) o).getRelatedObject()).getType())) stops.add((Marker) o);
        }
        return stops;
    }

    /** The list's first trip row (the day header comes before it). */
    private static View firstTrip(RecyclerView list) {
        // Rows without a tripCard, such as the day header, are skipped; null is returned when no
        // trip row is laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View trip = list.getChildAt(i).findViewById(R.id.tripCard);
            if (trip != null) return trip;
        }
        return null;
    }

    /**
     * Speed bands are told apart only by each polyline's outline paint colour.
     */
    private static boolean hasLine(PlaybackActivity activity, int color) {
        for (Overlay o : ((MapView) activity.getMapView()).getOverlays()) {
            if (o instanceof Polyline && ((Polyline) o).getOutlinePaint().getColor() == color) return true;
        }
        return false;
    }

    private static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsSpeedFilterAndStoppageChangeWhatTheMapShows() throws Exception {
        PlaybackActivity activity = open(true);
        assertEquals("stops are off in the default settings", 0, stops(activity).size());
        assertTrue("the trip's path is drawn, at or above the default limit (0) in red", hasLine(activity, Color.RED));
        assertFalse(hasLine(activity, Color.BLUE));

        View setting = activity.findViewById(R.id.ivSetting);
        // performClick works even on a zero-sized view, so the view's size is checked separately
        // to show it can really be tapped.
        assertTrue("the Settings control has a size to tap", setting.getWidth() > 0 && setting.getHeight() > 0);
        setting.performClick();
        Dialog settings = shown();
        assertTrue(settings instanceof PlaybackSettingsDialog);

        // Stoppage: shown, then only stops of at least the picked minutes (the trip's stop halts 10 min).
        ((CompoundButton) settings.findViewById(R.id.swShowStoppage)).setChecked(true);
        // Turning the switch on redraws the markers at once, without closing the dialog or idling.
        assertEquals("the trip's stop is on the map", 1, stops(activity).size());
        settings.findViewById(R.id.viewStoppage).performClick();
        StoppageDialog stoppage = (StoppageDialog) shown();
        // Index 3 is the 15-minute entry, so the 10-minute stop falls below it and leaves the map.
        // Index 1 then picks a threshold the stop meets, and it returns.
        stoppage.onStoppageSelected(3);
        assertEquals(" >= 15 min", ((TextView) settings.findViewById(R.id.tvStoppage)).getText().toString());
        assertEquals(0, stops(activity).size());
        settings.findViewById(R.id.viewStoppage).performClick();
        ((StoppageDialog) shown()).onStoppageSelected(1);
        assertEquals(1, stops(activity).size());

        // A tap on the stop's marker shows the stop's details.
        Marker stop = stops(activity).get(0);
        // osmdroid keeps a marker's click listener in this private field. Calling it directly
        // fires the same handler a tap would, without working out screen hit positions.
        Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(stop)).onMarkerClick(stop, (MapView) activity.getMapView());
        ReportScreenRule.idle();
        assertEquals("Bridge", ((TextView) activity.findViewById(R.id.layPlaybackStoppage).findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("01-12-2026 10:20", ((TextView) activity.findViewById(R.id.layPlaybackStoppage).findViewById(R.id.tvStartTime)).getText().toString());

        // Speed filter: confirming with no speed chosen reports nothing; a chosen speed is applied on close.
        ((CompoundButton) settings.findViewById(R.id.swNoSpeed)).setChecked(true);
        settings.findViewById(R.id.viewSpeed).performClick();
        SpeedFilterDialog speed = (SpeedFilterDialog) shown();
        String before = ((TextView) settings.findViewById(R.id.tvSpeed)).getText().toString();
        speed.findViewById(R.id.confirmButton).performClick();
        assertFalse(speed.isShowing());
        assertEquals(before, ((TextView) settings.findViewById(R.id.tvSpeed)).getText().toString());
        settings.findViewById(R.id.viewSpeed).performClick();
        speed = (SpeedFilterDialog) shown();
        ((TabLayout) speed.findViewById(R.id.tabLayout)).getTabAt(0).select();
        speed.onSpeedSelected(5);
        assertEquals(">= 30 km/h", ((TextView) settings.findViewById(R.id.tvSpeed)).getText().toString());

        // Back closes the dialog, sends the save and redraws the path. At a 30 km/h limit the path
        // splits into red segments at or above it and blue ones below.
        settings.onBackPressed();
        server.awaitRequest("saveUserCustomization");
        assertFalse(settings.isShowing());
        assertTrue("the path at or above 30 km/h is red, the rest blue", hasLine(activity, Color.RED) && hasLine(activity, Color.BLUE));
    }

    @Test
    public void aSavedSettingComesBackWhenPlaybackOpensAgain() throws Exception {
        // The stored customization file is the starting point; the saved details below hold
        // stoppage 10 together with apply_speed true.
        server.answer("getUserCustomization", new String(Files.readAllBytes(Paths.get("stubs/data/example/getUserCustomization.json")), StandardCharsets.UTF_8));
        open(true).findViewById(R.id.ivSetting).performClick();
        Dialog settings = shown();
        ((CompoundButton) settings.findViewById(R.id.swNoSpeed)).setChecked(true);
        settings.onBackPressed();
        String sent = server.awaitRequest("saveUserCustomization");
        // The save body is parsed from its first brace. customization_details is itself a JSON
        // string inside that object, so it is read with getAsString and searched as text.
        String details = JsonParser.parseString(sent.substring(sent.indexOf('{'))).getAsJsonObject().get("customization_details").getAsString();
        assertTrue(details, details.contains("\"apply_speed\":true") && details.contains("\"stoppage\":10"));

        // The server answers what was saved when the playback is opened again.
        server.answer("getUserCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":" + details + "}");
        // Requests recorded by the first open are cleared before the second open.
        server.sent.clear();
        open(true).findViewById(R.id.ivSetting).performClick();
        assertTrue(((CompoundButton) shown().findViewById(R.id.swNoSpeed)).isChecked());
    }

    @Test
    public void aSpeedTappedInTheListIsTheSpeedSaved() throws Exception {
        server.answer("getUserCustomization", new String(Files.readAllBytes(Paths.get("stubs/data/example/getUserCustomization.json")), StandardCharsets.UTF_8));
        open(true).findViewById(R.id.ivSetting).performClick();
        Dialog settings = shown();
        ((CompoundButton) settings.findViewById(R.id.swNoSpeed)).setChecked(true);
        settings.findViewById(R.id.viewSpeed).performClick();
        ReportScreenRule.idle();
        // The picker's list is read after idling, so its rows are laid out.
        RecyclerView speeds = shown().findViewById(R.id.recyclerView);
        TextView row = null;
        for (int i = 0; i < speeds.getChildCount(); i++) {
            TextView text = speeds.getChildAt(i).findViewById(R.id.tvSpeed);
            // The row text has no space (55km/h), while the settings label ends in a spaced form,
            // ' 55 km/h'.
            if (text.getText().toString().equals("55km/h")) row = text;
        }
        // A finger on the row's words, as the user taps it.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = row.getRootView();
        // A real down and up at the centre of the row's text, in window coordinates and 50 ms
        // apart, are dispatched from the root. The view tree then routes the touch as a finger
        // would, rather than performClick going straight to one view.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ReportScreenRule.idle();
        assertTrue(((TextView) settings.findViewById(R.id.tvSpeed)).getText().toString().endsWith(" 55 km/h"));

        settings.onBackPressed();
        String sent = server.awaitRequest("saveUserCustomization");
        String details = JsonParser.parseString(sent.substring(sent.indexOf('{'))).getAsJsonObject().get("customization_details").getAsString();
        // The tapped speed is saved as the number 55.
        assertTrue(details, details.contains("\"speed\":55"));
    }

    @Test
    public void aTripWithNoPointsShowsTheMessage() throws Exception {
        // A SUCCESS with zero trips and no stoppages is an empty trip: a toast says playback data
        // is not available and the seek bar is disabled.
        server.answer("getTripWisePlayback", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"trip_info\":{\"trips\":0,\"alerts\":0,\"distance\":0,"
                + "\"time\":\"00:00\",\"running_duration\":\"00:00\",\"stop_duration\":\"00:00\",\"idle_duration\":\"00:00\"},\"trips\":[],\"stoppages\":[]}}");
        PlaybackActivity activity = open(true);
        assertEquals(activity.getString(R.string.playback_data_is_not_available), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.seekBar).isEnabled());
    }

    @Test
    public void aNewDateRangeReloadsTheTrip() throws Exception {
        // Opened as a caller other than trip detail, with the toolTipModel extra, before the
        // start-date panel is used.
        PlaybackActivity activity = open(false);
        server.sent.clear();
        activity.findViewById(R.id.panelStartDate).performClick();
        Intent dates = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The location service reports location and the GPS provider as enabled before the picker
        // result is delivered.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).receiveResult(dates, Activity.RESULT_OK,
                new Intent().putExtra("from", 1796032800000L).putExtra("to", 1796036400000L).putExtra("datePosition", 2));
        String sent = server.awaitRequest("getTripWisePlayback");
        assertTrue(sent, sent.contains("from_date=1796032800000"));
    }

    @Test
    public void aTripTappedInTheListPlaysThatTrip() throws Exception {
        // A second trip: the last two points of the first, from 10:20.
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/example/getTripWisePlayback.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray trips = answer.getAsJsonObject("DATA").getAsJsonArray("trips");
        JsonObject second = trips.get(0).getAsJsonObject().deepCopy();
        // Two remove(0) calls drop the first two path points of the copy.
        second.getAsJsonArray("path").remove(0);
        second.getAsJsonArray("path").remove(0);
        second.addProperty("start_time", "10:20");
        // The day header below sums to 02:00, so with the copy's 01:20 the first trip in the file
        // contributes 00:40.
        second.addProperty("total_duration", "01:20");
        trips.add(second);
        server.answer("getTripWisePlayback", answer.toString());
        PlaybackActivity activity = open(true);
        // At open the list has rows while the marker, trip and playback panels are all GONE.
        assertTrue("the All tab lists the trips at open", ((RecyclerView) activity.findViewById(R.id.rvTrips)).getAdapter().getItemCount() > 0);
        assertEquals("the day header gives the sum of the day's trips", "02:00 hrs", activity.getDayHeader(0).getSecond().get("totalTripDuration"));
        assertEquals("no stop or trip panel at open", View.GONE, activity.findViewById(R.id.layMarkerDetail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layTripDetail).getVisibility());
        assertEquals("the list shows, the playback controls wait", View.GONE, activity.findViewById(R.id.layPlaybackControl).getVisibility());

        ((TabLayout) activity.findViewById(R.id.layBottomSheet).findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 of the bottom sheet is selected and laid out. Then the row whose time starts with
        // 10:20, the copied trip, is tapped.
        ReportScreenRule.idle();
        RecyclerView list = activity.findViewById(R.id.rvTrips);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView time = list.getChildAt(i).findViewById(R.id.tripTime);
            if (time != null && time.getText().toString().startsWith("10:20")) list.getChildAt(i).findViewById(R.id.tripCard).performClick();
        }
        ReportScreenRule.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layPlaybackControl).getVisibility());
        // Two points give the seek bar a maximum of 1, positions 0 and 1.
        assertEquals("the seek bar runs over the trip's two points", 1, ((SeekBar) activity.findViewById(R.id.seekBar)).getMax());
        assertEquals("10:20", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        activity.findViewById(R.id.btnPlaybackPlay).performClick();
        List<String> played = new ArrayList<>();
        // Advances the looper 50 ms per step for 5 s in all, recording the time label whenever it
        // changes. Repeated values are collapsed, so the list is the sequence of distinct times
        // played.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            String time = ((TextView) activity.findViewById(R.id.tvTime)).getText().toString();
            if (played.isEmpty() || !played.get(played.size() - 1).equals(time)) played.add(time);
        }
        // Only 10:20 and 10:40 appear, so playback stayed inside the tapped trip and halted at its
        // last point.
        assertEquals("playing the trip runs over its own points and stops at its last", java.util.Arrays.asList("10:20", "10:40"), played);
        assertEquals("4.00", ((TextView) activity.findViewById(R.id.tvDistance)).getText().toString());

        // Back from a playing trip hides the controls and returns to the list.
        activity.onBackPressed();
        assertEquals("back returns to the list", View.GONE, activity.findViewById(R.id.layPlaybackControl).getVisibility());
    }

    @Test
    public void theOpenedTripShowsTollIdleAndInactiveMarkersByTheirOwnSwitches() throws Exception {
        // The customization turns idle and toll markers on and inactive markers off. The trip gets
        // one toll, one inactive and one idle entry, so each switch has a marker to act on.
        server.answer("getUserCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"show_idle\":true,\"show_inactive\":false,\"show_toll\":true}}");
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/example/getTripWisePlayback.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("DATA");
        data.add("toll_info", JsonParser.parseString("[{\"millis\":1796119800000,\"location\":\"Toll\",\"toll_cost\":10,\"currency_unit\":\"INR\",\"lat\":23.028,\"lon\":72.577}]"));
        data.add("inactive", JsonParser.parseString("[{\"millis\":1796121000000,\"duration\":\"00:05\",\"lat\":23.036,\"lon\":72.586,\"inactive_location\":\"Yard\"}]"));
        data.getAsJsonArray("trips").get(0).getAsJsonObject().add("idle",
                JsonParser.parseString("[{\"millis\":1796119500000,\"duration\":\"00:05\",\"lat\":23.025,\"lon\":72.574,\"location\":\"Gate\",\"alerts\":[]}]"));
        server.answer("getTripWisePlayback", answer.toString());
        List<String> shown = new ArrayList<>();
        for (Overlay o : ((MapView) open(true).getMapView()).getOverlays()) {
            // Hidden markers stay as overlays with alpha 0, so visibility is judged by alpha
            // greater than 0, not by presence.
            if (o instanceof Marker && ((Marker) o).getRelatedObject() instanceof PlayBackMarkerDetail && ((Marker) o).getAlpha() > 0)
                shown.add(((PlayBackMarkerDetail<?>) ((Marker) o).getRelatedObject()).getType());
        }
        assertTrue(shown.toString(), shown.contains("typeToll") && shown.contains("typeIdle") && !shown.contains("typeInactive"));
    }

    @Test
    public void aChosenStopStepsWithNextAndPreviousAndBackReturnsToTheList() throws Exception {
        PlaybackActivity activity = open(true);
        activity.findViewById(R.id.ivSetting).performClick();
        Dialog settings = shown();
        ((CompoundButton) settings.findViewById(R.id.swShowStoppage)).setChecked(true);
        // Stoppages are switched on and saved, so the stop also appears as a row in the trip list.
        settings.onBackPressed();
        server.awaitRequest("saveUserCustomization");
        ReportScreenRule.idle();
        RecyclerView list = activity.findViewById(R.id.rvTrips);
        View stop = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps the first row that holds a stopCard.
            if (stop == null) stop = list.getChildAt(i).findViewById(R.id.stopCard);
        }
        // The stop's row in the list, tapped as the user chooses it.
        stop.performClick();
        ReportScreenRule.idle();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.layBottomSheet));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layPlaybackStoppage).getVisibility());
        // Opening the stop's card collapses the sheet's peek height to 0.
        assertEquals("the stop hides the sheet", 0, sheet.getPeekHeight());

        View card = activity.findViewById(R.id.layPlaybackStoppage);
        TextView location = card.findViewById(R.id.tvLocation);
        assertEquals("Bridge", location.getText().toString());
        assertTrue("the stop's place is on the screen", location.getGlobalVisibleRect(new Rect()));
        assertTrue(card.findViewById(R.id.tvTotalDistance).isShown());
        MapView map = (MapView) activity.getMapView();
        // The stop's geographic position is projected to map pixels. The map's window offset is
        // then added, so it can be compared with the card's bottom edge in the same coordinates.
        android.graphics.Point point = map.getProjection().toPixels(stops(activity).get(0).getPosition(), null);
        int[] mapAt = new int[2];
        int[] cardAt = new int[2];
        map.getLocationInWindow(mapAt);
        card.getLocationInWindow(cardAt);
        assertTrue("the stop's marker shows below its card", mapAt[1] + point.y > cardAt[1] + card.getHeight());
        assertTrue("the stop's marker shows on the map", point.y <= map.getHeight());
        // List is tapped before stepping; the card is then expected to keep offering List after
        // Next.
        card.findViewById(R.id.ivListView).performClick();

        activity.findViewById(R.id.btnNext).performClick();
        ReportScreenRule.idle();
        assertEquals("Next shows the marker after the stop, the trip's end", "Market", location.getText().toString());
        assertEquals("01-12-2026 10:40:00", ((TextView) activity.findViewById(R.id.layPlaybackStoppage).findViewById(R.id.tvEndTime)).getText().toString());
        // The end flag's card hides the distance and duration figures the stop's card showed.
        assertFalse("the flag's card shows none of the stop's figures", card.findViewById(R.id.tvTotalDistance).isShown());
        assertFalse(card.findViewById(R.id.tvDuration).isShown());
        assertTrue("after List, the next card offers List again", card.findViewById(R.id.ivListView).isShown());
        activity.findViewById(R.id.btnNext).performClick();
        ReportScreenRule.idle();
        // Next at the last marker leaves the same card in place.
        assertEquals("the end is the last marker: Next stays on it", "Market", location.getText().toString());
        activity.findViewById(R.id.btnPrevious).performClick();
        ReportScreenRule.idle();
        assertEquals("Previous goes back to the stop", "Bridge", location.getText().toString());
        assertEquals("01-12-2026 10:20", ((TextView) activity.findViewById(R.id.layPlaybackStoppage).findViewById(R.id.tvStartTime)).getText().toString());

        activity.onBackPressed();
        ReportScreenRule.idle();
        assertEquals("the stop's card goes with its panel", View.GONE, activity.findViewById(R.id.layPlaybackStoppage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layMarkerDetail).getVisibility());
        assertTrue("the sheet with Play and the list shows again", sheet.getPeekHeight() > 0);
        // After back, the sheet peeks by exactly the header's height.
        assertEquals(activity.findViewById(R.id.layHeader).getHeight(), sheet.getPeekHeight());
        // The whole route stands between the title and the part of the sheet that shows, as at the open.
        View title = activity.findViewById(R.id.toolbar);
        int shown = 0;
        // Every visible PlayBackMarkerDetail marker must project below the toolbar's bottom and
        // above the strip of map covered by the peeking sheet; hidden markers (alpha 0) are
        // skipped.
        for (Overlay o : map.getOverlays()) {
            if (!(o instanceof Marker) || !(((Marker) o).getRelatedObject() instanceof PlayBackMarkerDetail) || ((Marker) o).getAlpha() == 0) continue;
            int y = map.getProjection().toPixels(((Marker) o).getPosition(), null).y;
            String name = ((PlayBackMarkerDetail<?>) ((Marker) o).getRelatedObject()).getType() + " at " + y + " after back";
            assertTrue(name + " is below the title", y > title.getBottom());
            assertTrue(name + " is above the sheet", y < map.getHeight() - sheet.getPeekHeight());
            shown++;
        }
        assertEquals("the route's two flags and its stop", 3, shown);

        // A trip chosen next: one back returns to the list.
        firstTrip(list).performClick();
        // Opening a trip after a stop shows the playback controls.
        ReportScreenRule.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layPlaybackControl).getVisibility());
        activity.onBackPressed();
        ReportScreenRule.idle();
        // A trip opened after a stop still needs only one back to return to the list.
        assertEquals("one back returns to the list", View.GONE, activity.findViewById(R.id.layPlaybackControl).getVisibility());
    }

    @Test
    public void aDataPointTappedAfterTheStartFlagShowsItsOwnCard() throws Exception {
        // show_datapoints true makes the opened trip's points into tappable markers.
        server.answer("getUserCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"show_datapoints\":true}}");
        PlaybackActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.rvTrips);
        firstTrip(list).performClick();
        ReportScreenRule.idle();
        View card = activity.findViewById(R.id.layPlaybackStoppage);
        Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        // The opened trip's start flag tapped on the map, then its data point at Ring Road, then the flag again.
        for (String tapped : new String[]{"start", "Ring Road", "start"}) {
            // Iterates over a copy, so overlays added or removed by a tap do not disturb the loop.
            for (Overlay o : new ArrayList<>(((MapView) activity.getMapView()).getOverlays())) {
                if (o instanceof Marker && ((Marker) o).getRelatedObject() instanceof PlayBackMarkerDetail
                        && tapped.equals(((PlayBackMarkerDetail<?>) ((Marker) o).getRelatedObject()).getFlagName())) {
                    ((Marker.OnMarkerClickListener) listener.get(o)).onMarkerClick((Marker) o, (MapView) activity.getMapView());
                }
            }
            ReportScreenRule.idle();
            // A flag's card shows the start time and hides the data-point place; a data point's
            // card is the reverse. Tapping the flag again must bring the flag's layout back.
            boolean point = !"start".equals(tapped);
            assertEquals(tapped, !point, card.findViewById(R.id.tvStartTime).isShown());
            assertEquals(tapped + ": only a data point's card shows its row and place", point, card.findViewById(R.id.tvDataPointLocation).isShown());
            if (point) {
                assertEquals("Ring Road", ((TextView) card.findViewById(R.id.tvDataPointLocation)).getText().toString());
                assertFalse("the data point's card keeps none of the flag's badge and times",
                        card.findViewById(R.id.tvCount).isShown() || card.findViewById(R.id.tvEndTime).isShown());
            }
        }
    }

    @Test
    public void anAlertOfAnExpandedTripShowsItsCard() throws Exception {
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/example/getTripWisePlayback.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // An alert is added to the first trip, so Expand has exactly one row to list.
        answer.getAsJsonObject("DATA").getAsJsonArray("trips").get(0).getAsJsonObject().getAsJsonArray("alerts").add(JsonParser.parseString(
                "{\"alert_date_time\":\"01-12-2026 10:07\",\"millis\":1796119620000,\"type\":\"Harsh Braking\",\"start_location\":\"Mill Lane\",\"start_lat\":23.025,\"start_lon\":72.574}"));
        server.answer("getTripWisePlayback", answer.toString());
        PlaybackActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.rvTrips);
        View trip = firstTrip(list);
        trip.findViewById(R.id.expandButton).performClick();
        ReportScreenRule.idle();
        RecyclerView alerts = trip.findViewById(R.id.rvMoreAlert);
        assertEquals("Expand lists the trip's alert", 1, alerts.getChildCount());
        android.view.ViewGroup row = alerts.getChildAt(0).findViewById(R.id.container);
        List<Integer> shown = new ArrayList<>();
        // The row's children are compared by id in order: icon, then typeText, and nothing else.
        for (int i = 0; i < row.getChildCount(); i++) shown.add(row.getChildAt(i).getId());
        assertEquals("a row shows its alert's picture and type, with no label above", java.util.Arrays.asList(R.id.icon, R.id.typeText), shown);
        // The alert's word tapped: the click goes to the nearest clickable view around it.
        View word = alerts.getChildAt(0).findViewById(R.id.typeText);
        while (!word.isClickable()) word = (View) word.getParent();
        // The click goes to the nearest clickable ancestor of the alert's text, as a tap on that
        // text would.
        word.performClick();
        ReportScreenRule.idle();
        View card = activity.findViewById(R.id.layPlaybackStoppage);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Harsh Braking", ((TextView) card.findViewById(R.id.tvType)).getText().toString());
        assertEquals("Mill Lane", ((TextView) card.findViewById(R.id.tvLocation)).getText().toString());
        // Back to the rebound list: one Expand press opens the trip's alerts again.
        activity.onBackPressed();
        ReportScreenRule.idle();
        // The list is rebound after back, so the trip row is looked up again rather than reusing
        // the old view.
        trip = firstTrip(list);
        trip.findViewById(R.id.expandButton).performClick();
        ReportScreenRule.idle();
        assertEquals("after back one Expand press shows the alert list", View.VISIBLE, trip.findViewById(R.id.rvMoreAlert).getVisibility());
    }
}
