/*
 * Builds the navigation tree from an XML pull parser in a single pass. Open group elements sit on
 * a stack. Activity and static elements become leaf nodes added to the group on top of the stack,
 * and a group is attached to its parent only when its end tag is read. The result is an untitled
 * root group whose children are the top-level groups. Parse and read errors are printed, and the
 * tree built so far is returned.
 */
package com.pelvarix.toefl.grammar.navigation;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NavigationXppParser {	
	
	/**
	 * Maps each attribute name of the current tag to its value; if a name repeats, the last value
	 * wins.
	 */
	public static Map<String, String> getAttributes(XmlResourceParser xmlResourceParser) {
		Map<String,String> attributesMap = new HashMap<String,String>();
		
		for (int i = 0; i < xmlResourceParser.getAttributeCount(); i++) {
			attributesMap.put(xmlResourceParser.getAttributeName(i), xmlResourceParser.getAttributeValue(i));			
		}
		
		return attributesMap;		
	}
	
	public static NavigationGroupNode parseNavigation(XmlResourceParser xmlResourceParser) {
		NavigationGroupNode rootNode = new NavigationGroupNode();				
		
		try {			
		 
			int eventType = xmlResourceParser.getEventType();
			Stack<NavigationGroupNode> groupNodes = new Stack<NavigationGroupNode>();
			
			// Tag names match case-insensitively, and any other tag is skipped.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String name = xmlResourceParser.getName();
					if (name.equalsIgnoreCase("group")) {
						NavigationGroupNode groupNode = new NavigationGroupNode();
						Map<String,String> attributes = getAttributes(xmlResourceParser);
						if (attributes.containsKey("title")) {
							groupNode.setTitle(attributes.get("title"));
						}
						if (attributes.containsKey("short_title")) {
							// Set after title, so when both attributes are present the group shows
							// short_title.
							groupNode.setTitle(attributes.get("short_title"));
						}

						
						groupNodes.push(groupNode);						
					}
					else if(name.equalsIgnoreCase("activity")) {
						NavigationInteractionNode activityNode = new NavigationInteractionNode();
						
						Map<String,String> attributes = getAttributes(xmlResourceParser);
						if (attributes.containsKey("title")) {
							activityNode.setTitle(attributes.get("title"));
						}
						if (attributes.containsKey("id")) {
							activityNode.setIdentifier(attributes.get("id"));													
						}
									
						// peek needs an open group, so activity and static tags must sit inside a
						// group element.
						groupNodes.peek().getChildren().add(activityNode);
					}
					else if(name.equalsIgnoreCase("static")) {
						NavigationStaticNode staticNode = new NavigationStaticNode();
						
						Map<String,String> attributes = getAttributes(xmlResourceParser);
						if (attributes.containsKey("title")) {
							staticNode.setTitle(attributes.get("title"));
						}
						if (attributes.containsKey("filename")) {
							staticNode.setFilename(attributes.get("filename"));
						}
									
						groupNodes.peek().getChildren().add(staticNode);
					}
					
					break;
				case XmlPullParser.END_TAG:
					if (xmlResourceParser.getName().equalsIgnoreCase("group")) {
												
						// Its children were added while this group was on top of the stack, so it
						// is complete when it leaves the stack.
						NavigationGroupNode node = groupNodes.pop();						
						
						// A closed group joins the enclosing group while one is still open, else
						// the root.
						if (!groupNodes.isEmpty()) {
							groupNodes.peek().getChildren().add(node);
						}
						else {		
							rootNode.getChildren().add(node);
						}												
						
					}
					
					break;
				}
				// Advances to the next event; the loop ends at END_DOCUMENT.
				eventType = xmlResourceParser.next();
			}	 
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	   
		 
		return rootNode;
	}
	
}
