/*
 * Prints the home screen's text summary after the full start-up flow; it asserts nothing.
 */
package com.torlenia.birthdaymanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRun {
	@Test
	public void run() {
		System.out.println(AppTest.screen(AppTest.home(new android.content.Intent())));
	}
}
