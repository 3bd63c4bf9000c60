/*
 * Turns a string value into a raw ArrayList of items; AdCacheHelper's version reads JSON arrays.
 */
package app.config2;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Turns a remote-config value into its list of items.
 */
public interface ItemParser {
    ArrayList parse(String value, MyApplication application);
}
