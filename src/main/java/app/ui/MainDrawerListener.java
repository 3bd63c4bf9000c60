/*
 * Drawer listener that tracks the drawer in MainActivity and logs analytics. Closing clears the
 * activity's drawerOpen flag, while opening only logs drawer_display and leaves the flag
 * unchanged. Slide and state changes are ignored.
 */
package app.ui;

import analytics.Analytics;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import location.changer.fake.gps.spoof.emulator.MainActivity;

public final class MainDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerClosed(View view) {
        // Runs after the drawer settles closed, so drawerOpen is false from that point on.
        this.activity.drawerOpen = false;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerOpened(View view) {
        // Only logging happens here; nothing in this listener sets drawerOpen to true.
        Analytics.logEvent("drawer_display");
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerSlide(View view, float slideOffset) {
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerStateChanged(int newState) {
    }
}
