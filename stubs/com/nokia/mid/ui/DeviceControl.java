package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl, which no registry serves. The lights are the
 * phone's own hardware, so setting them does nothing here.
 */
public class DeviceControl {
	public static void setLights(int num, int level) {
	}
}
