package com.example.egret_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app in its host as Android does, from the launcher's MAIN/LAUNCHER intent, and
 * prints what came up: `mvn -B -q test -Dtest=AppStartTest`. The other tests start the app here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Launches the app and follows it into the game screen. */
    public static EGMainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(EGLaunchActivity.PACKAGE_NAME);
        Activity launcher = Robolectric.buildActivity(EGLaunchActivity.class, launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EGMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EGMainActivity.class, next).setup().get();
    }

    /** The game sends mess to native code through the bridge; false when none is registered. */
    public static boolean fromGame(EGMainActivity main, String mess) {
        return main.nativeAndroid.callNative("messFunSendNative", mess);
    }

    /** What native code sent to the game through messFunSendJs, in order. */
    public static List<String> toGame(EGMainActivity main) {
        List<String> sent = new ArrayList<>();
        for (String[] call : main.nativeAndroid.sentToGame) {
            assertEquals("messFunSendJs", call[0]);
            sent.add(call[1]);
        }
        return sent;
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launcherOpensTheGameScreenWithTheBridgeRegistered() {
        EGMainActivity main = start();
        boolean bridged = fromGame(main, "back");
        System.out.println("Up: " + main.getLocalClassName() + " showing the engine's view; game bridge "
                + "messFunSendNative registered: " + bridged);
        assertTrue(bridged);
        assertEquals(main.getWindow().getDecorView().findViewById(android.R.id.content),
                main.nativeAndroid.getRootFrameLayout().getParent());
    }
}
