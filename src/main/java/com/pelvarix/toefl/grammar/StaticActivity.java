/*
 * Shows an asset HTML page in a WebView, with the title and file name taken from intent extras.
 */
package com.pelvarix.toefl.grammar;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows an HTML page from the app's assets.
 */
public class StaticActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("staticTitle"));
		
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("staticFilename"));
	}
	
}
