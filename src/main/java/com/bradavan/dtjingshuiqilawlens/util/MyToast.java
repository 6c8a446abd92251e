package com.bradavan.dtjingshuiqilawlens.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts from any screen, on the application context that init keeps.
 */
public class MyToast {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
