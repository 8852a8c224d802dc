/*
 * Android ServiceConnection that, once bound, sends one empty Message to the service with replyTo
 * set to a local Messenger. Replies go to a MaskNameHandler, which reaches the SIDButton only
 * through a WeakReference. The inherited connected flag and serviceMessenger are set together on
 * connect and cleared together on disconnect.
 */
package app.core;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import html.treebuilder.WeakButtonCallback;

import java.lang.ref.WeakReference;

import sid.sdk.auth.view.SIDButton;

public final class PersonalDataServiceConnection extends TrackedServiceConnection {

    public final Messenger replyMessenger;
    public Messenger serviceMessenger;

    public PersonalDataServiceConnection(SIDButton button) {
        // The button is held only weakly, so this connection alone does not keep it reachable; the
        // reply Messenger is created once and reused for every later connect.
        this.replyMessenger = new Messenger(new MaskNameHandler(new WeakButtonCallback((WeakReference)new WeakReference(button))));
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        connected = true;
        this.serviceMessenger = new Messenger(service);
        Message msgToService = Message.obtain();
        msgToService.replyTo = this.replyMessenger;
        try {
            Messenger messenger = this.serviceMessenger;
            if (messenger != null) {
                messenger.send(msgToService);
            }
        } catch (Exception e) {
            Log.e("PersonalDataService", "onServiceConnected: ", e);
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        connected = false;
        this.serviceMessenger = null;
    }
}
