/*
 * Connects Kochava attribution tracking to the Cocos JavaScript layer. onCreate stores the
 * AppActivity and configures the tracker with a listener. For an attributed install the listener
 * pulls nine fields out of the attribution JSON and passes them to
 * window.atoCMethod.setKovHavaInfo on the GL thread. getAttribution does the same on demand but
 * calls setSecKovHavaInfo. The escapeJs helper is shared with AdjustApp, and two helpers send
 * checkout and purchase events.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.multidex.MultiDex;

import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class KochavaActivity {
    /**
     * Static; getAttribution posts through it, so onCreate must have run first.
     */
    static private AppActivity app = null;

    public static KochavaActivity create(){
        return new KochavaActivity();
    }

    // Escapes backslashes and single quotes so a value can sit inside a single-quoted JavaScript string
    static String escapeJs(String value) {
        // Backslashes are doubled first so the backslash added before a quote is not doubled
        // again; a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    static public void getAttribution() {
        // The attribution stored by the tracker is read as a string; an empty string skips
        // everything.
        String attributionJSON = Tracker.getAttribution();
        Log.i("lucky:getAttribution  ", attributionJSON);
        if(!attributionJSON.isEmpty()) {
            try {
                JSONObject json = new JSONObject(attributionJSON);  //convert to json object

                // Only the exact string "false" means not attributed; a missing key gives "" and
                // is handled as attributed.
                String attributionStatus = json.optString("attribution", "");

                if ("false".equals(attributionStatus)) {
                    Log.i("lucky:   ", "Install is not attributed.");
                }
                else {
                    System.out.println("Kochava-----Install is attributed. \n\n");

                    // optString returns "" for missing keys, so absent fields become empty
                    // JavaScript arguments.
                    String network = json.optString("network");
                    String network_id = json.optString("network_id");
                    String install_site = json.optString("install_site");
                    String install_tracker= json.optString("install_tracker");
                    String install_campaign= json.optString("install_campaign");
                    String install_network= json.optString("install_network");
                    String ip_address= json.optString("ip_address");
                    // install holds a JSON string whose meta is another JSON string; if either is
                    // missing, parsing "" throws JSONException and nothing is sent.
                    String install = json.optString("install");
                    String meta = new JSONObject(install).optString("meta");
                    String device_model = new JSONObject(meta).optString("device_model");
                    String language = new JSONObject(meta).optString("language");

                    // Arguments go in the order network, network_id, install_site,
                    // install_tracker, install_campaign, install_network, ip_address,
                    // device_model, language.
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("window.atoCMethod.setSecKovHavaInfo('" +
                                escapeJs(network) + "','" +
                                escapeJs(network_id) + "','" +
                                escapeJs(install_site) + "','" +
                                escapeJs(install_tracker) + "','" +
                                escapeJs(install_campaign) + "','" +
                                escapeJs(install_network) + "','" +
                                escapeJs(ip_address) + "','" +
                                escapeJs(device_model) + "','" +
                                escapeJs(language) + "' )");
                        }
                    });
                }

            }
            catch(JSONException e) {
            }
        }
    }

    public static void sendCheckOutEvent(String orderId, String priceStr, String currency){
        // The price string is parsed first: "12.50" becomes 12.5, and an unparsable string throws
        // NumberFormatException to the caller before anything is sent.
        double price = Double.parseDouble(priceStr);
        // Event type 4, with orderId passed to setUserId and the currency code passed through
        // unchanged.
        Tracker.sendEvent(new Tracker.Event(4)
            .setUserId(orderId)
            .setPrice(price)
            .setCurrency(currency));
    }

    public static void sendPurchaseEvent(String orderId, String priceStr, String currency){
        double price = Double.parseDouble(priceStr);
        // Same as sendCheckOutEvent but with event type 6.
        Tracker.sendEvent(new Tracker.Event(6)
            .setUserId(orderId)
            .setPrice(price)
            .setCurrency(currency));
    }


    protected void onCreate(AppActivity app) {
        this.app = app;
        // MultiDex is installed with the activity before the tracker is configured.
        MultiDex.install(this.app);

        System.out.println("Kochava----------000");
        String appGUID = "YOUR_KOCHAVA_APP_GUID";
        Tracker.configure(new Tracker.Configuration(this.app.getApplicationContext())

            //Set App GUID
            .setAppGuid(appGUID)

            .setLogLevel(3)
            .setAttributionUpdateListener(new AttributionUpdateListener() {
                @Override
                public void onAttributionUpdated(String attributionJSON) {
                    System.out.println("Kochava-打印  " + attributionJSON);
                    // Same parsing as getAttribution, but a JSONException prints a marker line and
                    // the values go to setKovHavaInfo.
                    if(!attributionJSON.isEmpty()) {
                        try {
                            JSONObject json = new JSONObject(attributionJSON);  //convert to json object
                            String attributionStatus = json.optString("attribution", "");
                            if ("false".equals(attributionStatus)) {
                                System.out.println("Kochava-----Install is not attributed \n\n");
                            } else {
                                System.out.println("Kochava-----Install is attributed. \n\n");
                                String network = json.optString("network");
                                String network_id = json.optString("network_id");
                                String install_site = json.optString("install_site");
                                String install_tracker = json.optString("install_tracker");
                                String install_campaign = json.optString("install_campaign");
                                String install_network = json.optString("install_network");
                                String ip_address = json.optString("ip_address");
                                String install = json.optString("install");
                                String meta = new JSONObject(install).optString("meta");
                                // language is read before device_model here, but both are passed
                                // in the same argument order as in getAttribution.
                                String language = new JSONObject(meta).optString("language");
                                String device_model = new JSONObject(meta).optString("device_model");

                                // This app is the onCreate parameter captured by the listener, not
                                // the static field.
                                app.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("window.atoCMethod.setKovHavaInfo('" +
                                            escapeJs(network) + "','" +
                                            escapeJs(network_id) + "','" +
                                            escapeJs(install_site) + "','" +
                                            escapeJs(install_tracker) + "','" +
                                            escapeJs(install_campaign) + "','" +
                                            escapeJs(install_network) + "','" +
                                            escapeJs(ip_address) + "','" +
                                            escapeJs(device_model) + "','" +
                                            escapeJs(language) + "' )");
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            System.out.println("Kochava----------444 \n\n");
                        }

                    }
                }
            }));
    }

}
