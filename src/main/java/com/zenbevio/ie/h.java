/*
 * Declares a static method c that accepts a Context and does nothing.
 */
package com.zenbevio.ie;

import android.content.Context;

public class h {
    public static void c(Context context) {
    }

}
