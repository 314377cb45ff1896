package com.zenreria.zdzq;

import android.app.Application;
import android.os.Environment;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import device.DeviceInfo;
import renderer.RendererStandIn;
import upnp.IUPnPFunction;

/**
 * The application: opens the database, chooses the picture folder and starts the cast renderer that
 * the cast screens talk to.
 */
public class App extends Application {
    private static App app;

    /**
     * Renderers found on the network; DeviceListDialog lists them.
     */
    public List<DeviceInfo> deviceList = new ArrayList<>();
    public DeviceInfo selectedDevice;
    /**
     * Folder that saved pictures are written to.
     */
    public String savePath;
    public IUPnPFunction iUPnPFunction;

    public static App getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        RendererStandIn.start(this);
    }

    public void setSelectedDevice(DeviceInfo device) {
        selectedDevice = device;
    }

    /**
     * Connected once a device has been picked.
     */
    public boolean isConnected() {
        return selectedDevice != null;
    }
}
