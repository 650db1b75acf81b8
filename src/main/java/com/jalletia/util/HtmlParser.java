package com.jalletia.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

/** A jsoup Document from a URL (fetched once) or from HTML text. */
public class HtmlParser {
	private final String source;
	private Document document;

	public HtmlParser(String urlOrHtml) {
		this(urlOrHtml, true);
	}

	/** flag is unused. */
	public HtmlParser(String urlOrHtml, boolean flag) {
		this.source = urlOrHtml;
	}

	/** Fetches or parses the source once; an empty Document when the fetch fails. */
	public Document parse() {
		if (document == null) {
			if (source != null && source.startsWith("http://")) {
				try {
					document = Jsoup.connect(source).timeout(15000).get();
				} catch (IOException e) {
					document = Jsoup.parse("");
				}
			} else {
				document = Jsoup.parse(source == null ? "" : source);
			}
		}
		return document;
	}
}
