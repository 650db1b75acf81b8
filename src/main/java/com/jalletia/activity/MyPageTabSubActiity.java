package com.jalletia.activity;

/** The activity of one page tab: a page that the page tab bar leads to. */
public class MyPageTabSubActiity extends MyPageActivity {
}
