/*
 * Exercises the screen where the user types a device MAC or, in filter mode, a filter ID. In
 * device mode, a submit trims the text and asks the backend for the device type while a progress
 * dialog shows. It then stores the MAC, type and model id in the app's shared preferences and
 * opens the screen that matches the device's connect type. An unknown MAC toasts the backend's
 * errmsg and leaves the screen open. In filter mode the text goes back to the caller as the
 * activity result, and no dialog appears.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInputMacActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private UserInputMacActivity open(Intent intent) {
        return Robolectric.buildActivity(UserInputMacActivity.class, intent).setup().get();
    }

    private void submit(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.etv_input_mac)).setText(text);
        // The field is filled before the click because the submit handler reads it at click time.
        Backend.click(activity.findViewById(R.id.btn_submit));
    }

    private String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void eachConnectTypeOpensItsScreen() throws Exception {
        // Three MACs lead to two screens: the one ending 01 opens DeviceConnectActivity, and those
        // ending 03 and 04 both open DeviceAddrActivity.
        String[][] cases = {{"AA:BB:CC:00:00:01", DeviceConnectActivity.class.getName()},
                {"AA:BB:CC:00:00:03", DeviceAddrActivity.class.getName()},
                {"AA:BB:CC:00:00:04", DeviceAddrActivity.class.getName()}};
        for (String[] c : cases) {
            UserInputMacActivity activity = open(new Intent());
            assertEquals(activity.getString(R.string.add_device_text), title(activity));
            // The spaces around the MAC check that the input is trimmed, since the stored
            // device_mac must equal the bare MAC.
            submit(activity, " " + c[0] + " ");
            Dialog dialog = ShadowDialog.getLatestDialog(); // shown for the request
            // peek leaves the intent queued, so the class check below can still pop it.
            Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertTrue(activity.isFinishing());
            assertEquals(c[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The dialog was captured before the wait because getLatestDialog returns only the
            // newest one. It must be dismissed once navigation has happened.
            assertFalse(dialog.isShowing());
            SharedPreferences prefs = activity.getSharedPreferences(
                    PreferencesUtils.PREFERENCE_NAME, Context.MODE_PRIVATE);
            assertEquals(c[0], prefs.getString("device_mac", null));
            assertEquals("purifier", prefs.getString("device_type", null));
            // model_id is built as M, then the MAC's last character, then 00. For
            // AA:BB:CC:00:00:03, charAt(16) is '3', which gives M300.
            assertEquals("M" + c[0].charAt(16) + "00", prefs.getString("model_id", null));
        }
    }

    @Test
    public void unknownMacToastsTheBackendsMessage() throws Exception {
        UserInputMacActivity activity = open(new Intent());
        submit(activity, "00:00:00:00:00:00");
        // Waiting for the progress dialog to close marks the end of the failed request before the
        // toast is read.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The text matches the errmsg that BackendStub builds when its device_type table has no
        // entry for the MAC.
        assertEquals("no device_type for mac=00:00:00:00:00:00", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing()); // open for another try
    }

    @Test
    public void blankFieldOnlyPrompts() {
        UserInputMacActivity activity = open(new Intent());
        // Input made only of spaces counts as empty after trimming, so no request starts and no
        // dialog is ever created.
        submit(activity, "   ");
        assertEquals("请输入mac地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void filterModeHandsTheIdBack() {
        // The type extra "filter" changes the title, hides the second description line and changes
        // the prompt shown for empty input.
        UserInputMacActivity activity = open(new Intent().putExtra("type", "filter"));
        assertEquals(activity.getString(R.string.user_input), title(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_enter_mac_desc2).getVisibility());
        submit(activity, "");
        assertEquals("请输入滤芯ID地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The filter ID is not looked up anywhere. F-42 comes straight back under the deviceMac
        // extra with RESULT_OK, and no dialog appears.
        submit(activity, "F-42");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("F-42", shadowOf(activity).getResultIntent().getStringExtra("deviceMac"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
