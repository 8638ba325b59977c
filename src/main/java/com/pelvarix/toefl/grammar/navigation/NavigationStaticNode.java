/*
 * Navigation leaf for a static page, pairing a title with an asset file name.
 */
package com.pelvarix.toefl.grammar.navigation;

public class NavigationStaticNode extends NavigationNode {
	
	private String filename;
	
	public String getFilename() {
		return filename;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	@Override
	public String print() {
		return "NavigationStaticNode [title=" + super.getTitle() + "; filename=" + filename + "]";
	}
	
}
