package com.jalletia.util;

/** Small string helpers. */
public final class StringUtil {
	public static final String HIGHLIGHT_COLOR = "#FF0000";

	private StringUtil() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** text wrapped in a font tag of the given colour, for Html.fromHtml. */
	public static String colorText(String text, String color) {
		return "<font color=\"" + color + "\">" + text + "</font>";
	}

	/** The text between start and the next end after it; "" when either is missing. */
	public static String between(String s, String start, String end) {
		int i = s.indexOf(start);
		if (i < 0) {
			return "";
		}
		i += start.length();
		int j = s.indexOf(end, i);
		return j < 0 ? "" : s.substring(i, j);
	}

	/** The part of s before marker (s itself when marker is missing). */
	public static String cutAt(String s, String marker) {
		int i = s.indexOf(marker);
		return i < 0 ? s : s.substring(0, i);
	}
}
