package com.jalletia.qjll;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the launcher activity under Robolectric with the stubs/ web
 * server and prints what the main screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		TestSupport.startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Activity main = TestSupport.next(TestSupport.next(welcome));
		System.out.println("Main screen: " + main.getClass().getSimpleName());
		for (String text : TestSupport.texts(main.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
