/*
 * Mutable map from KeyInput to KeyData, which starts empty.
 */
package controllers;

import java.util.HashMap;

import app.maps.parcel.KeyInput;

import keys.KeyData;

public final class KeyMap {
    public final HashMap<KeyInput, KeyData> entries = new HashMap<>();
}
