// Stand-in for the Egret native runtime, a game engine that is not rebuilt here: it runs no game.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
