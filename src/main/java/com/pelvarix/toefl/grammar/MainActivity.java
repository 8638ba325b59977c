/*
 * Launch screen that parses the navigation XML into the shared Navigation root. It then opens
 * SublistActivity with an empty node path and the app name as its title, and finishes so it leaves
 * no screen behind.
 */
package com.pelvarix.toefl.grammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvarix.toefl.grammar.navigation.Navigation;
import com.pelvarix.toefl.grammar.navigation.NavigationXppParser;

/**
 * The launcher: loads the navigation tree and opens its root list.
 */
public class MainActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Navigation.getInstance().setRootNode(NavigationXppParser.parseNavigation(getResources().getXml(R.xml.navigation)));
		
		Intent intent = new Intent(this, SublistActivity.class);
		// An empty path addresses the root group itself.
		intent.putExtra("nodePath", new int[0]);
		intent.putExtra("title", getString(R.string.app_name));
		startActivity(intent);
		finish();
	}
	
}
