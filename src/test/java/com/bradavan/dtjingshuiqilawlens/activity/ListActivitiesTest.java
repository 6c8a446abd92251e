/*
 * Checks two list screens. The water-quality list shows a header row and then five data rows from
 * its fixed contents. Clicking a row of the wallet-detail list starts the consume-detail screen.
 * Both tests idle the main looper so the RecyclerView has bound its rows before any view holder is
 * looked up by position.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.adapter.WalletDetailAdapter;
import com.bradavan.dtjingshuiqilawlens.http.result.WalletDetailResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListActivitiesTest {

    /**
     * The cast is unchecked, so an id that names a view other than a TextView fails the test with
     * a ClassCastException rather than an assertion message.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void waterQualityShowsTheHeaderAboveFiveRows() {
        WaterQualityActivity activity = Robolectric.buildActivity(WaterQualityActivity.class).setup().get();
        // Idling runs the pending layout pass. Without it, findViewHolderForAdapterPosition can
        // return null for rows that are not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.quality_recycler);
        // There are six items: position 0 is the header and positions 1 to 5 are the five data
        // rows, so the last data row sits at position 5.
        assertEquals(6, list.getAdapter().getItemCount());
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        // The header's label is read as its first child by index, not by id.
        assertEquals("检测项目", ((TextView) ((ViewGroup) header).getChildAt(0)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("TOC", text(first, R.id.tv_water_status));
        View last = list.findViewHolderForAdapterPosition(5).itemView;
        // Comparing the four cells as one list means a failure prints every column of the row, not
        // just the first mismatch.
        assertEquals(Arrays.asList("温度", "16.0", "5.0", "°C"), Arrays.asList(text(last, R.id.tv_water_status),
                text(last, R.id.tv_raw_water), text(last, R.id.tv_pure_water), text(last, R.id.tv_water_unit)));
    }

    @Test
    public void walletRowOpensConsumeDetail() {
        WalletDetailActivity activity = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.detail_recycler);
        ((WalletDetailAdapter) list.getAdapter()).setNewData(
                new ArrayList<>(Arrays.asList(new WalletDetailResult(), new WalletDetailResult())));
        // This idle must come after setNewData so that the two new rows are bound before position
        // 1 is fetched. Default-constructed results are enough because only the click target is
        // checked, not any row text.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity pops the intent that Robolectric recorded for the click, which
        // must name ConsumeDetailActivity.
        assertEquals(ConsumeDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
