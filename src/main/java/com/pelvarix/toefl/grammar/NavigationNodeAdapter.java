/*
 * Renders navigation nodes as list rows. The base ArrayAdapter fills each TextView from the node's
 * toString, which is its title. Interaction rows are then rewritten to add the question count
 * stored on the node.
 */
package com.pelvarix.toefl.grammar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelvarix.toefl.grammar.navigation.NavigationInteractionNode;
import com.pelvarix.toefl.grammar.navigation.NavigationNode;

import java.util.List;

/**
 * One row a node: its title, and for an interaction its number of questions too.
 */
public class NavigationNodeAdapter extends ArrayAdapter<NavigationNode> {
	
	public NavigationNodeAdapter(Context context, int resource, List<NavigationNode> nodes) {
		super(context, resource, nodes);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row resource must be a bare TextView, since the base view is cast to one.
		TextView row = (TextView) super.getView(position, convertView, parent);
		NavigationNode node = getItem(position);
		if (node instanceof NavigationInteractionNode) {
			// Uses whatever count the node holds without querying, e.g. a node set to 7 shows "(7
			// questions)".
			row.setText(getContext().getString(R.string.interaction_row, node.getTitle(),
					((NavigationInteractionNode) node).getNumberOfQuestions()));
		}
		return row;
	}
	
}
