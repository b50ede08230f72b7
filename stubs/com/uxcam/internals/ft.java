package com.uxcam.internals;

/**
 * Plain stand-in for a record of the analytics SDK (the SDK can't be had here); fs keeps it.
 */
public class ft {
}
