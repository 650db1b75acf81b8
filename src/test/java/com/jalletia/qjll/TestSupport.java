package com.jalletia.qjll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.web.StubWebServer;

/**
 * Shared test steps: the stubs/ web server on this machine, waiting for off-thread loads, following
 * started activities and reading what a screen shows.
 */
public class TestSupport {
	private static StubWebServer server;

	/** Starts the stub server on the test pages (once) and points the proxy settings at it. */
	public static void startServer() {
		if (server == null) {
			server = new StubWebServer(new File("src/test/resources/web"));
			StubWebServer.useAsProxy(server.start());
		}
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Builds and shows the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks item i of a list or grid as a tap would. */
	public static void clickItem(AdapterView<?> list, int i) {
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
	}

	/** Taps the shown menu button with the given text, then item i of the drop-down it opens. */
	public static void menu(View root, String button, int i) {
		find(root, button).performClick();
		clickItem((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), i);
	}

	/** The texts of all shown TextViews under the view, in layout order. */
	public static ArrayList<String> texts(View view) {
		ArrayList<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, ArrayList<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				collect(list.getAdapter().getView(i, null, list), out);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The first shown view of the class under root. */
	public static <T extends View> T view(View root, Class<T> cls) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = view(((ViewGroup) root).getChildAt(i), cls);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Finds the first shown view under root whose text is exactly the given one. */
	public static View find(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
