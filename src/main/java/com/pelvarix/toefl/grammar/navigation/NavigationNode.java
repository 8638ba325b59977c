/*
 * Base of the navigation tree's nodes: it holds the title shared by every kind.
 */
package com.pelvarix.toefl.grammar.navigation;

public abstract class NavigationNode {
	
	private String title;
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public abstract String print();
	
	@Override
	public String toString() {
		// Returning the title lets ArrayAdapter show a node's title as its row text.
		return title;
	}
	
}
