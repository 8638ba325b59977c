/*
 * Navigation leaf for a quiz. It pairs a title with the interaction identifier and caches that
 * interaction's question count.
 */
package com.pelvarix.toefl.grammar.navigation;

public class NavigationInteractionNode extends NavigationNode {
	
	/**
	 * Matched against the interaction column of the question table when questions are queried.
	 */
	private String identifier;
	// -123 until the question count is loaded from the database
	private int numberOfQuestions = -123;
	
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public int getNumberOfQuestions() {
		return numberOfQuestions;
	}
	
	public void setNumberOfQuestions(int numberOfQuestions) {
		this.numberOfQuestions = numberOfQuestions;
	}
	
	@Override
	public String print() {
		return "NavigationInteractionNode [title=" + super.getTitle() + "; identifier=" + identifier + "]";
	}
	
}
