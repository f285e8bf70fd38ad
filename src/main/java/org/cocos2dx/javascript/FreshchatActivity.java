/*
 * Sets up the Freshchat support SDK and offers static helpers that fill in the user's profile and
 * open the FAQ screen. onCreate stores the AppActivity in a static field that every static helper
 * reads, so onCreate must run before any of them.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.multidex.MultiDex;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class FreshchatActivity
{
    /**
     * This is static although onCreate assigns it through an instance, so all instances and the
     * static helpers share the last activity given.
     */
    static private AppActivity app = null;
    private static final String TAG = "JEETO2 : ";
    private FreshchatConfig config = null;

    public static FreshchatActivity create(){
        return new FreshchatActivity();
    }

    public static void getUnreadmessages() {
        // The unread count arrives asynchronously and is only logged.
        Freshchat.getInstance(app.getApplicationContext()).getUnreadCountAsync(new UnreadCountCallback() {
            @Override
            public void onResult(FreshchatCallbackStatus status, int result) {
                Log.w(TAG, "获取未读消息" + result);
            }
        });
    }


    /**
     * The SDK's current user is filled in and written back; the phone number always gets the "+91"
     * country code, so "9876543210" is stored under +91.
     */
    public static void setUserInfo(String firstName, String lastName, String email, String phoneNumber) throws MethodNotAllowedException {
        FreshchatUser freshchatUser = Freshchat.getInstance(app.getApplicationContext()).getUser();
        freshchatUser.setFirstName(firstName);
        freshchatUser.setLastName(lastName);
        freshchatUser.setEmail(email);
        freshchatUser.setPhone("+91", phoneNumber);
        Freshchat.getInstance(app.getApplicationContext()).setUser(freshchatUser);
    }

    public static void showConversations(final String firstName,final String lastName,final String email,final String phoneNumber) {
        // If setting the profile throws, only a line is printed and the FAQ screen still opens.
        try {
            setUserInfo(firstName,lastName,email,phoneNumber);
        } catch (Exception e) {
            System.out.println("异常");
        }
        Freshchat.showFAQs(app.getApplicationContext());
    }

    public void onCreate(AppActivity app) {
        this.app = app;
        // Installs MultiDex with the activity before the chat SDK is configured.
        MultiDex.install(this.app);

        // Camera capture is off, gallery selection is on, and response expectation is on before
        // init.
        this.config = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");
        this.config.setDomain("msdk.in.freshchat.com");
        this.config.setCameraCaptureEnabled(false);
        this.config.setGallerySelectionEnabled(true);
        this.config.setResponseExpectationEnabled(true);

        // The SDK is initialised before getUnreadmessages, which queries it.
        Freshchat.getInstance(this.app.getApplicationContext()).init(this.config);

        getUnreadmessages();

    }

}
