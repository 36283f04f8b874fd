/*
 * Reports whether the pro item was bought, by asking device.AppStore.
 */
package com.torlenia.birthdaymanager.util;

public class ProStatus {

	public static boolean isPro(android.content.Context context) {
		return device.AppStore.isPurchased(context, "pro");
	}
}
