/*
 * Bottom popup that lists the devices in App.getContext().deviceList and lets the user pick one.
 * Each row shows the device name, with a check mark when that name matches the app's selected
 * device. Tapping a row stores the device as selected, tells the owning BaseActivity through
 * onDeviceChanged and closes the popup.
 */
package com.zenreria.zdzq.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.base.BaseActivity;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import device.DeviceInfo;

public class DeviceListDialog extends BottomPopupView {

    private BaseActivity activity;
    private BaseQuickAdapter<DeviceInfo, BaseViewHolder> adapter;

    /**
     * Keeps the BaseActivity so selectDevice can notify it after a choice.
     */
    public DeviceListDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_device_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.item_device_info, App.getContext().deviceList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DeviceInfo item) {
                helper.setText(R.id.tv_name, item.getName());
                // the check mark is shown only on the currently selected device
                if (App.getContext().selectedDevice == null) {
                    helper.setGone(R.id.iv_select, true);
                } else {
                    // Devices are matched by name, so every row whose name equals the selected one
                    // shows the check mark.
                    helper.setGone(R.id.iv_select, !item.getName().equals(App.getContext().selectedDevice.getName()));
                }
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> selectDevice(adapter, view, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
    }

    private void selectDevice(BaseQuickAdapter adapter, View view, int position) {
        // The selection is saved before onDeviceChanged runs, so the activity reads the new device
        // when it reacts; dismiss comes last.
        App.getContext().setSelectedDevice(this.adapter.getItem(position));
        activity.onDeviceChanged();
        dismiss();
    }
}
