/*
 * Runnable whose run ends the whole process immediately with exit status 0.
 */
package com.zenbevio.ie;

final class h$1 implements Runnable {
    public void run() {
        System.exit(0);
    }
}
