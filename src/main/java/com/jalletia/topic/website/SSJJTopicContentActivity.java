package com.jalletia.topic.website;

/** The app's news.4399.com topic page under the library's name. */
public class SSJJTopicContentActivity extends com.jalletia.qjll.topic.SSJJTopicContentActivity {
}
