/*
 * Holds an EventSink and a KeyMap, both set once at construction.
 */
package controllers;

import app.codec.EventSink;

public final class InputController {
    public final EventSink eventSink;
    public final KeyMap keyMap;

    public InputController(EventSink eventSink, KeyMap keyMap) {
        this.eventSink = eventSink;
        this.keyMap = keyMap;
    }
}
