/*
 * Tests the purifier detail screen against two sources: DeviceManager, which answers device
 * commands on the main thread, and the HTTP device-detail call. Each open() gives the screen a
 * device with a new MAC, so DeviceManager keeps separate power and work state for it. open() also
 * holds back the detail request until the device's status report has been applied. The tests cover
 * the header, the TDS or days-used figures, the switch and rinse buttons and the status grid
 * images. They also cover refusals for offline, leased, repairing or water-lacking devices, and
 * the screens opened from the filter entry and the menu popup.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceListResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterPurifierActivityTest {

    /**
     * DeviceManager keeps its device map in static fields, so this counter gives every open() a
     * MAC that it has not seen yet. A new MAC starts with power off and making water.
     */
    private static int macs;

    private WaterPurifierActivity activity;

    private String mac;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** Opens the screen for a device of its own MAC and lets the device answer "100f". */
    private void open(String deviceId, int netstate, int leaseType) {
        DeviceListResult.DeviceListData data = new DeviceListResult.DeviceListData();
        data.device_id = deviceId;
        // With macs at 0 the MAC is 11:22:33:44:55:0, and the next open() gets 11:22:33:44:55:1.
        data.mac = mac = "11:22:33:44:55:" + (macs++);
        data.netstate = netstate;
        data.device_name = "厨房净水器";
        data.filter_type = "RO";
        data.filter_verify = "V1";
        data.lease_type = leaseType;
        // The server's answer is held until the device has answered, so its states come last.
        TestScheduler io = new TestScheduler();
        // The handler is installed before the activity is built so that the detail request is
        // scheduled on io and waits there until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        activity = Robolectric.buildActivity(WaterPurifierActivity.class,
                new Intent().putExtra("deviceListData", data)).setup().get();
        // This idle runs DeviceManager's posted answer to the status query, so the device's state
        // reaches the views first.
        shadowOf(Looper.getMainLooper()).idle();
        // The reset comes first so that any io work started by the detail reply runs on the normal
        // scheduler, not on this TestScheduler.
        RxJavaPlugins.reset();
        // The queued detail request runs now. Its effects are still awaited in the tests, because
        // the reply arrives over HTTP.
        io.triggerActions();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int background(int id) {
        // getCreatedFromResId gives the resource id the drawable was made from, so backgrounds are
        // compared as R.mipmap ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The status grid's cell images, in display order. */
    private int[] cells() {
        RecyclerView grid = activity.findViewById(R.id.status_recycler);
        // Only the grid's laid-out children are read, in their on-screen order.
        int[] images = new int[grid.getChildCount()];
        for (int i = 0; i < images.length; i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.img_status);
            images[i] = shadowOf(image.getDrawable()).getCreatedFromResId();
        }
        return images;
    }

    private void askStatus() {
        // The empty callback only receives success or failure. The "180f" report goes to every
        // registered message callback, and that is what updates the screen.
        DeviceManager.sendMessage(mac, "100f", "00", new DTIOperateCallback() {
            @Override
            public void onSuccess(Object o, int code) {
            }

            @Override
            public void onFail(Object o, int code, String msg) {
            }
        });
        // DeviceManager posts its answer to the main looper, so the views change only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openShowsTheDetail() throws Exception {
        open("dev-tds", 1, 0);
        assertEquals("厨房净水器", text(R.id.tv_title));
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_right).getVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // 120 and 8 are the before and after TDS values expected from the detail of dev-tds.
        Backend.await(() -> text(R.id.tv_before_tds).equals("120"));
        assertEquals("8", text(R.id.tv_after_tds));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_before_tds).getVisibility());
        assertEquals(R.mipmap.btn_sw_nor, background(R.id.img_open)); // state 9 on
    }

    @Test
    public void daysUsedReplaceATdsValueAndRepairOrLackRefuseRinsing() throws Exception {
        open("dev-days", 1, 0);
        // For dev-days the days-used count takes the after-TDS slot, and the before-TDS block is
        // hidden.
        Backend.await(() -> text(R.id.tv_after_tds).equals("30"));
        assertEquals("已使用天数", text(R.id.tv_after_tds_text));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_before_tds).getVisibility());
        Backend.click(activity.findViewById(R.id.ll_wash)); // repair
        assertEquals(activity.getString(R.string.device_cannot_wash_text), ShadowToast.getTextOfLatestToast());

        // A second open() builds a new activity with another MAC. Here the days-used count takes
        // the before slot, and the after slot keeps a TDS value.
        open("dev-days-before", 1, 0);
        Backend.await(() -> text(R.id.tv_before_tds).equals("45"));
        assertEquals("已使用天数", text(R.id.tv_before_tds_text));
        assertEquals("7", text(R.id.tv_after_tds));
        // The toast is reset so the check below can only pass on this click's toast, since its
        // text is the same as the one above.
        ShadowToast.reset();
        Backend.click(activity.findViewById(R.id.ll_wash)); // lack of water
        assertEquals(activity.getString(R.string.device_cannot_wash_text), ShadowToast.getTextOfLatestToast());
        // A dialog shown earlier must not be showing after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deviceReportAndCommands() throws Exception {
        // The server has no detail for dev-unknown, so only the device's own report drives the
        // views.
        open("dev-unknown", 1, 0);
        // "180f" [off, making water]
        assertEquals(R.mipmap.btn_sw_sel, background(R.id.img_open));
        // A new device reports work state 1, so the water-making cell is selected and the rinse
        // cell is not.
        assertEquals(R.mipmap.icon_water_sel, cells()[0]);
        assertEquals(R.mipmap.icon_rinse_nor, cells()[1]);
        assertEquals("制水", ((TextView) ((RecyclerView) activity.findViewById(R.id.status_recycler))
                .getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // Waiting for the errmsg toast also makes sure the detail reply has been handled before
        // any command is sent.
        Backend.await(() -> "no device_detail for device_id=dev-unknown".equals(ShadowToast.getTextOfLatestToast()));
        // performClick sends the power command, and the device answers only through a post, so the
        // dialog is still open at the next check.
        activity.findViewById(R.id.ll_open).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // "1880" closes it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        askStatus();
        // The click switched power from 0 to 1, and the fresh status report now shows the switch
        // as on.
        assertEquals(R.mipmap.btn_sw_nor, background(R.id.img_open));

        // The rinse command sets work state 3, and the status query that follows moves the
        // selection from the water cell to the rinse cell.
        Backend.click(activity.findViewById(R.id.ll_wash));
        askStatus();
        assertEquals(R.mipmap.btn_rinse_nor, background(R.id.img_wash));
        assertEquals(R.mipmap.icon_rinse_sel, cells()[1]);
        assertEquals(R.mipmap.icon_water_nor, cells()[0]);
    }

    @Test
    public void offlineOrLeasedDevicesRefuseCommands() {
        // netstate 0 marks the device offline, so both command entries toast the offline text
        // instead of sending anything.
        open("dev-tds", 0, 0);
        for (int id : new int[]{R.id.ll_open, R.id.ll_wash}) {
            // The toast is reset on every pass so the second entry cannot pass on the first
            // entry's toast.
            ShadowToast.reset();
            Backend.click(activity.findViewById(id));
            assertEquals(activity.getString(R.string.device_offline_text), ShadowToast.getTextOfLatestToast());
        }
        // lease_type 1 hides both command entries completely.
        open("dev-tds", 1, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_open).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_wash).getVisibility());
    }

    @Test
    public void filterAndMenuEntriesOpenTheirScreens() {
        open("dev-tds", 1, 0);
        Backend.click(activity.findViewById(R.id.ll_filter));
        // getNextStartedActivity pops this intent, so the loop below sees only the starts made
        // from the menu.
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterDetailActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("dev-tds", filter.getStringExtra("device_id"));
        assertEquals("RO", filter.getStringExtra("filter_type"));

        int[] entries = {R.id.tv_filter_reset, R.id.tv_reset_history};
        Class<?>[] screens = {FilterResetActivity.class, ResetHistoryActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The popup is opened again on each pass because choosing an entry closes it.
            activity.findViewById(R.id.tv_right).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(entries[i]).performClick();
            if (i == 0) {
                // peek keeps the intent queued for the class and device_id checks further down.
                Intent reset = shadowOf(activity).peekNextStartedActivity();
                assertEquals("RO", reset.getStringExtra("filter_type"));
                assertEquals("V1", reset.getStringExtra("filter_verify"));
            }
            assertFalse(popup.isShowing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("dev-tds", next.getStringExtra("device_id"));
        }
    }
}
