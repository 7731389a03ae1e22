// Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase:firebase-iid), which no registry serves.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Gives {@link FirebaseInstanceId} its Context when created. Starting it stands for the push
 * service announcing a (new) token: {@link #onTokenRefresh()} runs, then the service stops.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.getInstance().setContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
