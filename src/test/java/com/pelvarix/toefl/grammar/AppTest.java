/*
 * Drives the real activities through Robolectric and checks the bundled navigation XML and
 * question data end to end. Start supplies the helpers: start launches MainActivity and follows to
 * the screen it opened, click performs a row click and follows any new screen, and row reads a
 * row's text.
 */
package com.pelvarix.toefl.grammar;

import static com.pelvarix.toefl.grammar.Start.click;
import static com.pelvarix.toefl.grammar.Start.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvarix.toefl.grammar.navigation.Navigation;
import com.pelvarix.toefl.grammar.navigation.NavigationGroupNode;
import com.pelvarix.toefl.grammar.navigation.NavigationInteractionNode;
import com.pelvarix.toefl.grammar.navigation.NavigationXppParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	
	@Test
	public void startListsTopLevelGroups() throws Exception {
		ListActivity root = (ListActivity) Start.start();
		assertEquals("TOEFL Grammar", root.getTitle());
		// The root lists two top-level groups, and the second is Help.
		assertEquals(2, root.getListAdapter().getCount());
		assertEquals("Help", row(root, 1));
	}
	
	@Test
	public void parserNestsGroupInEnclosingGroup() {
		NavigationGroupNode root = NavigationXppParser.parseNavigation(RuntimeEnvironment.getApplication().getResources().getXml(R.xml.navigation));
		assertEquals(2, root.getChildren().size());
		// The first top-level group's second child is the nested Verbs group.
		assertEquals("Verbs", ((NavigationGroupNode) root.getChildren().get(0)).getChildren().get(1).getTitle());
	}
	
	@Test
	public void browsingFollowsNodePath() throws Exception {
		Activity verbs = click(click(Start.start(), 0), 1);
		// Rows 0 then 1 build the path {0, 1}, the index of each row chosen from the root down.
		assertArrayEquals(new int[] { 0, 1 }, verbs.getIntent().getIntArrayExtra("nodePath"));
		assertEquals("Verb tenses (3 questions)", row(verbs, 0));
	}
	
	@Test
	public void questionCountIsCachedOnNode() throws Exception {
		Activity root = Start.start();
		assertEquals("Articles (3 questions)", row(click(root, 0), 0));
		((NavigationInteractionNode) Navigation.getInstance().getGroupNodeForNodePath(new int[] { 0 }).getChildren().get(0)).setNumberOfQuestions(7);
		assertEquals("Articles (7 questions)", row(click(root, 0), 0));
	}
	
	@Test
	public void interactionAsksQuestionsAndScores() throws Exception {
		Activity articles = click(click(Start.start(), 0), 0);
		assertEquals("articles", articles.getIntent().getStringExtra("interactionIdentifier"));
		assertEquals("Articles", articles.getTitle());
		TextView question = articles.findViewById(R.id.question);
		assertEquals("She is ___ honest person.", question.getText().toString());
		assertEquals("the", row(articles, 2));
		
		// No screen opens on an answer, so click returns the same activity.
		click(articles, 0);
		// Row 0 on the first question is wrong, so the toast names the right choice.
		assertEquals("Wrong: the answer is \"an\".", ShadowToast.getTextOfLatestToast());
		click(articles, 2);
		assertEquals("Right!", ShadowToast.getTextOfLatestToast());
		click(articles, 1);
		// Trace: first question wrong, second right with row 2, third right with row 1, so 2 of 3.
		assertEquals("Done: 2 of 3 right.", question.getText().toString());
	}
	
	@Test
	public void staticShowsAssetPage() throws Exception {
		// Help's first row is the About page.
		Activity page = click(click(Start.start(), 1), 0);
		assertEquals("About this app", page.getTitle());
		assertEquals("file:///android_asset/about.html", shadowOf((WebView) shadowOf(page).getContentView()).getLastLoadedUrl());
		// Opening the asset proves the page exists, because open throws when it is missing.
		page.getAssets().open("about.html").close();
	}
	
}
