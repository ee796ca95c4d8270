/*
 * Interface for receiving time and date text, battery-state intents and home-button clicks.
 */
package com.evralio.wakeup.battery.receiver;

import android.content.Intent;

public interface LockerReceiverCallback {
	void receiveTime(String time );
	void receiveDate(String date );
	void receiveBatteryData(Intent data );
    void receiveHomeClick();
    }
