/*
 * Holds the app's single navigation tree in a lazily created singleton and turns index paths into
 * group nodes. The root must be set before any path is resolved.
 */
package com.pelvarix.toefl.grammar.navigation;

public class Navigation {
	
	private static Navigation instance;		
	private NavigationGroupNode rootNode;
	
	public NavigationGroupNode getRootNode() {
		return rootNode;
	}
	
	public void setRootNode(NavigationGroupNode rootNode) {
		this.rootNode = rootNode;
	}
	
	/**
	 * Walks one index per level from the root: an empty path gives the root, and {2, 0} gives
	 * child 0 of the root's child 2. Each index must name a group node, or the cast fails.
	 */
	public NavigationGroupNode getGroupNodeForNodePath(int[] nodePath){
		NavigationGroupNode currentGroupNode = getRootNode();
		
		for (int i : nodePath) {
			currentGroupNode = (NavigationGroupNode)currentGroupNode.getChildren().get(i);
		}
		
		return currentGroupNode;
	}
		
	private Navigation() {
		
	}	
	
	/**
	 * Synchronized so that two threads calling at the same time cannot create two instances.
	 */
	public static synchronized Navigation getInstance() {
		if (instance == null)
			instance = new Navigation();
 
		return instance;
	}
	
	public void printNavigation() {
		System.out.println("Root node" +
				"; title=" + rootNode.getTitle() + " [children " + rootNode.getChildren().size() + "]");
		for (NavigationNode node : rootNode.getChildren()) {
			System.out.println(node.print());
		}
	}
	
	@Override
	public String toString() {
		return "Navigation [rootNode: " + rootNode.toString() + "]";
	}

}
