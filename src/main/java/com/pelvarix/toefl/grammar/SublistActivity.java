/*
 * Shows the children of one group in the navigation tree as a list and opens whichever entry is
 * tapped. The group is found from the int path in the "nodePath" extra. Each value in the path is
 * an index into the children of the group before it, starting at the root held by the Navigation
 * singleton. Tapping a group starts another instance of this screen with a path one step longer,
 * while interaction and static entries start their own screens. Every child screen is started with
 * request code 1, and returning from one redraws the list.
 */
package com.pelvarix.toefl.grammar;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pelvarix.toefl.grammar.navigation.Navigation;
import com.pelvarix.toefl.grammar.navigation.NavigationGroupNode;
import com.pelvarix.toefl.grammar.navigation.NavigationInteractionNode;
import com.pelvarix.toefl.grammar.navigation.NavigationNode;
import com.pelvarix.toefl.grammar.navigation.NavigationStaticNode;

import java.util.Arrays;
import java.util.List;

public class SublistActivity extends ListActivity {
	
	/**
	 * Indices from the root down to the group shown here; kept so a tap can find the same child
	 * list again and extend the path.
	 */
	private int[] currentNodePath;
	private NavigationNodeAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sublist);
        
        Intent startingIntent = getIntent();
        if (startingIntent != null) {
        	if (startingIntent.hasExtra("title")) {
        		setTitle(startingIntent.getStringExtra("title"));
        	}
        	
	        if (startingIntent.hasExtra("nodePath")) {
	        	currentNodePath = startingIntent.getIntArrayExtra("nodePath");
	        	
	        	ActivitiesDatabaseHelper activitiesDatabaseHelper = ActivitiesDatabaseHelper.getInstance(getApplicationContext());
	    		
	    		// The adapter gets the group's live child list, so the adapter and the click
	    		// handler index the same nodes in the same order.
	    		List<NavigationNode> nodes = Navigation.getInstance().getGroupNodeForNodePath(currentNodePath).getChildren();
	    		
	    		for (NavigationNode node : nodes) {
	    			if (node instanceof NavigationInteractionNode) {
						NavigationInteractionNode interactionNode = (NavigationInteractionNode) node;
						// -123 means the question count has not been loaded from the database yet
						if (interactionNode.getNumberOfQuestions() == -123) {
							// The count is stored on the shared node in the singleton tree, so
							// later visits to this group skip the database query for that node.
							interactionNode.setNumberOfQuestions(activitiesDatabaseHelper.getInteractionNumberOfQuestions(interactionNode.getIdentifier()));
						}
					}
	    		}
	    		
	    		adapter = new NavigationNodeAdapter(this, android.R.layout.simple_list_item_1, nodes);
	    				        	
	            setListAdapter(adapter);
	        }
        }
        
	}
	
	@Override
	protected void onListItemClick(ListView parent, View v, int position, long id) {
		Intent intent = null;
		
		NavigationNode selectedNode = Navigation.getInstance().getGroupNodeForNodePath(currentNodePath).getChildren().get(position);
		
		if(selectedNode instanceof NavigationGroupNode) {
			intent = new Intent(this, SublistActivity.class);
			// Copies the path one slot longer and puts the tapped position last; for example, path
			// {1} and position 3 give {1, 3}.
			int[] childNodePath = Arrays.copyOf(currentNodePath, currentNodePath.length + 1);
			childNodePath[currentNodePath.length] = position;
			intent.putExtra("nodePath", childNodePath);
			intent.putExtra("title", selectedNode.getTitle());			
		} 
		else if(selectedNode instanceof NavigationInteractionNode) {
			NavigationInteractionNode nin = (NavigationInteractionNode)selectedNode;
			intent = new Intent(this, InteractionActivity.class);
			intent.putExtra("interactionIdentifier", nin.getIdentifier());
			intent.putExtra("interactionTitle", nin.getTitle());
		} 
		else if(selectedNode instanceof NavigationStaticNode) {
			NavigationStaticNode nsn = (NavigationStaticNode)selectedNode;
			intent = new Intent(this, StaticActivity.class);
			intent.putExtra("staticFilename", nsn.getFilename());
			intent.putExtra("staticTitle", nsn.getTitle());
		}
		
		if (intent != null) {
			// A node of any other type leaves intent null, so the tap does nothing.
			startActivityForResult(intent,1);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	 
		switch(requestCode){
			case 1:
				// Redraws the rows from the same node objects, so values changed while the child
				// screen ran become visible.
				adapter.notifyDataSetChanged();
				break;
		}
	}
	
}
