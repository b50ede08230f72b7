package com.uxcam.internals;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the analytics SDK's session (the SDK can't be had here): keeps the records
 * it is handed.
 */
public class fs {
    public final List<ft> records = new ArrayList<>();

    public static void a(fs session, ft record) {
        session.records.add(record);
    }
}
