package com.evralio.wakeup.splash;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Random;

public class Utils {
	private static final Random RANDOM = new Random();

	/**
	 * An int from the app's default shared preferences, 0 when it is unset.
	 */
	public static int getIntValue(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
	}

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRandom(int min, int max) {
		// getRandom(3, 5) calls nextInt(3), giving 3, 4 or 5; max below min makes nextInt throw.
		return min + RANDOM.nextInt(max - min + 1);
	}
}
