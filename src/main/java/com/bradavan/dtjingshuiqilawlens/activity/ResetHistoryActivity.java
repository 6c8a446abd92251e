/*
 * An activity adding no layout or behaviour to AppCompatActivity.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.support.v7.app.AppCompatActivity;

public class ResetHistoryActivity extends AppCompatActivity {
}
