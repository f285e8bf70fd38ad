/*
 * Checks the two attribution integrations: events must reach the Adjust shadow's log or the
 * tracker's log with the right fields, and attribution data must arrive in the script layer
 * escaped for single-quoted JavaScript. The shadow keeps the config, so a test can fire its
 * attribution listener directly.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.logged;
import static org.cocos2dx.javascript.AppActivityTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.AdjustAttribution;
import com.kochava.base.Tracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdjust.class)
public class AttributionTest {

    @Test
    public void adjustEvents() {
        AdjustApp.adjustRecord("tok1");
        AdjustApp.adjustPurchaseRecord("tok2", 1.5f);
        AdjustApp.adjustEventTimeRecord("tok3", "login", "12:00");
        // The start line is logged at application startup, before the test body runs; only the
        // purchase carries revenue and the IDR currency, and only the timed event carries callback
        // parameters.
        assertEquals(List.of("start YOUR_ADJUST_APP_TOKEN production",
                "event tok1 revenue null null parameters null",
                "event tok2 revenue 1.5 IDR parameters null",
                "event tok3 revenue null null parameters {event=login, time=12:00}"), logged(ShadowAdjust.TAG));
    }

    @Test
    public void adjustPauseAndResume() {
        Robolectric.buildActivity(AppActivity.class).setup().pause().resume();
        // Index 0 is start; setup() resumes once, then pause() and resume() add the other two.
        assertEquals(List.of("resume", "pause", "resume"), logged(ShadowAdjust.TAG).subList(1, 4));
    }

    @Test
    public void adjustAttribution() {
        launch();
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerToken = "it's";
        attribution.trackerName = "campaign";
        attribution.network = "ad\\group";
        ShadowAdjust.config.onAttributionChangedListener.onAttributionChanged(attribution);
        ShadowAdjust.attribution = attribution;
        AdjustApp.getUserAttribution();
        // Escaping turns it's into it\'s and doubles the backslash, so the value ad\group reaches
        // the script as ad\\group. The listener sends setAdjustInfo and getUserAttribution sends
        // setSecAdjustInfo.
        assertEquals(List.of("window.atoCMethod.setAdjustInfo('it\\'s','campaign','ad\\\\group')",
                "window.atoCMethod.setSecAdjustInfo('it\\'s','campaign','ad\\\\group')"), scripts());
    }

    @Test
    public void kochavaAttribution() throws Exception {
        launch();
        JSONObject meta = new JSONObject().put("device_model", "Pixel").put("language", "en");
        Tracker.deliverAttribution(new JSONObject().put("network", "it's").put("network_id", "7")
                .put("install", new JSONObject().put("meta", meta.toString()).toString()).toString());
        KochavaActivity.getAttribution();
        // Nine values: network and network_id, five fields absent from the data sent as empty
        // strings, then device_model and language read from the meta string nested inside install.
        String fields = "('it\\'s','7','','','','','','Pixel','en' )";
        assertEquals(List.of("window.atoCMethod.setKovHavaInfo" + fields,
                "window.atoCMethod.setSecKovHavaInfo" + fields), scripts());
    }

    @Test
    public void kochavaNotAttributed() {
        launch();
        Tracker.deliverAttribution("{\"attribution\":\"false\"}");
        KochavaActivity.getAttribution();
        Tracker.deliverAttribution("");
        KochavaActivity.getAttribution();
        // An attribution of "false" and an empty response both send nothing.
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void kochavaEvents() {
        KochavaActivity.sendCheckOutEvent("order1", "9.5", "USD");
        KochavaActivity.sendPurchaseEvent("order2", "10", "IDR");
        // The price string is parsed as a number: 10 is logged as 10.0, and ten throws
        // NumberFormatException to the caller.
        assertEquals(List.of("event type 4 user order1 price 9.5 USD", "event type 6 user order2 price 10.0 IDR"),
                logged("Tracker"));
        assertThrows(NumberFormatException.class, () -> KochavaActivity.sendPurchaseEvent("order3", "ten", "IDR"));
    }
}
