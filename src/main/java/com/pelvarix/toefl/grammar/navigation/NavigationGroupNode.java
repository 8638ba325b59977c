/*
 * A navigation node that owns an ordered list of child nodes, which may themselves be groups.
 */
package com.pelvarix.toefl.grammar.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavigationGroupNode extends NavigationNode {
		
	private List<NavigationNode> children = new ArrayList<NavigationNode>();
	
	/**
	 * Counts direct children only; groups nested deeper are not counted.
	 */
	public int countChildGroups() {
		int count = 0;
		for (NavigationNode node : children) {
			if (node instanceof NavigationGroupNode) {
				count++;
			}
		}
		return count;
	}
		
	/**
	 * Returns the live list, which the parser appends to directly.
	 */
	public List<NavigationNode> getChildren() {
		return children;
	}

	public void setChildren(List<NavigationNode> children) {
		this.children = children;
	}
	
	@Override
	public String print() {
		String print = "NavigationGroupNode [title=" + super.getTitle() + "; children=";
		for (NavigationNode node : children) {
			// Each child prints itself, so nested groups expand recursively.
			print += node.print();
		}
		print += "]";
		return print;
	}

	@Override
	public String toString() {
		return super.getTitle();
	}
	
}
