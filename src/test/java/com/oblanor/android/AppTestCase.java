package com.oblanor.android;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Each test starts from the app's singletons dropped and a fresh stand-in server that the app's
 * settings point at; the server stops after the test.
 */
public abstract class AppTestCase {

    protected Context mContext;
    protected StandInServer mServer;

    @Before
    public void startApp() throws Exception {
        TestSupport.resetSingletons();
        mContext = RuntimeEnvironment.getApplication();
        mServer = TestSupport.startServer(mContext);
    }

    @After
    public void stopServer() {
        mServer.stop();
    }
}
