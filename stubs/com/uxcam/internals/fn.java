package com.uxcam.internals;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the analytics SDK's event recorder (the SDK can't be had here): keeps the
 * events it is handed.
 */
public class fn {
    public final List<String> events = new ArrayList<>();

    public static void d(fn recorder, String event) {
        recorder.events.add(event);
    }
}
