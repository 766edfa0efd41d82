/*
 * Receives a KeyInput and answers with a boolean.
 */
package handlers;

import app.maps.parcel.KeyInput;

public interface EventHandler {
    boolean onKeyEvent(KeyInput keyEvent);
}
