/*
 * An activity with no layout or behaviour beyond AppCompatActivity's.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.support.v7.app.AppCompatActivity;

public class ConsumeDetailActivity extends AppCompatActivity {
}
