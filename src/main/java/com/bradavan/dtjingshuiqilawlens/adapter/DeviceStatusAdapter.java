/*
 * Fills a RecyclerView from a list that setDataList swaps in whole, redrawing every row. Binding
 * looks up each row's state code in WaterPurifierActivity's arrays, where index i ties a code to
 * its on image, off image and title, so those arrays must stay aligned.
 */
package com.bradavan.dtjingshuiqilawlens.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.activity.WaterPurifierActivity;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The status grid: each DeviceStatus is drawn as the cell of WaterPurifierActivity.stateCode that
 * matches its state_code, lit when its value is 1.
 */
public class DeviceStatusAdapter extends RecyclerView.Adapter<DeviceStatusAdapter.StatusHolder> {

    private final Context context;

    /**
     * Starts empty so getItemCount works before any data arrives; setDataList keeps the caller's
     * list itself, so later edits to it show only after another notify.
     */
    private List<DeviceStatus> dataList = new ArrayList<>();

    public DeviceStatusAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<DeviceStatus> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusHolder(LayoutInflater.from(context).inflate(R.layout.item_device_status, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        DeviceStatus status = dataList.get(position);
        // A linear scan with no break: if stateCode holds a code twice, the later index wins; if
        // no code matches, nothing is set on the cell.
        for (int i = 0; i < WaterPurifierActivity.stateCode.length; i++) {
            if (WaterPurifierActivity.stateCode[i] == status.state_code) {
                // Only value 1 picks the lit image; 0, 2 or any other value gives the default one.
                holder.imgStatus.setImageResource(status.value == 1
                        ? WaterPurifierActivity.selStatusImgs[i] : WaterPurifierActivity.defStatusImgs[i]);
                holder.tvStatus.setText(WaterPurifierActivity.statusTitle[i]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the two child views so binding does not search the item tree for each row.
     */
    static class StatusHolder extends RecyclerView.ViewHolder {
        final ImageView imgStatus;
        final TextView tvStatus;

        StatusHolder(View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.img_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
