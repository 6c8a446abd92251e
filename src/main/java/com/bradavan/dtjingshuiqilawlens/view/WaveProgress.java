package com.bradavan.dtjingshuiqilawlens.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The water panel's backdrop; nothing is set on it yet.
 */
public class WaveProgress extends View {

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
