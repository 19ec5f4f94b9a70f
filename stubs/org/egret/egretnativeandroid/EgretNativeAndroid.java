// Stand-in for the Egret native runtime, a game engine that is not rebuilt here: it runs no game.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its view is a black frame where the game would draw. The game's side of the bridge is open to
 * the host: callNative delivers a message from the game, and sentToGame holds, in order, each
 * {function, message} that native code sent to the game.
 */
public class EgretNativeAndroid {
    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> externalInterfaces = new HashMap<>();
    public final List<String[]> sentToGame = new ArrayList<>();

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
        rootFrameLayout.setBackgroundColor(Color.BLACK);
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String functionName, INativePlayer.INativeInterface handler) {
        externalInterfaces.put(functionName, handler);
    }

    public void callExternalInterface(String functionName, String message) {
        sentToGame.add(new String[] {functionName, message});
    }

    /** The game calls native function functionName; false when native code registered none. */
    public boolean callNative(String functionName, String message) {
        INativePlayer.INativeInterface handler = externalInterfaces.get(functionName);
        if (handler == null) return false;
        handler.callback(message);
        return true;
    }
}
