/*
 * Checks the first screen by clicking its buttons by their visible text and reading what
 * Robolectric's shadows recorded: started intents, dialogs, toasts and finishing state. click()
 * and openStory() are shared with StoryTest, which builds each Story from the intent that
 * openStory() captures.
 */
package com.weldatra.qesawa3ebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

	private Activity page;

	@Before
	public void start() throws ClassNotFoundException {
		// Runs before each test, so every test starts on a fresh launcher activity and its
		// started-activity record is empty.
		page = Launch.launch();
	}

	/** Clicks the one button that shows the given text, as a person would. */
	static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// The match is a case-insensitive containment, so a label that merely contains the text
		// also counts.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// The text is the failure message, and asserting exactly one match stops a click on the
		// wrong button when labels overlap.
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
	}

	/** The intent with which story n's button starts Story. */
	static Intent openStory(Activity page, int n) {
		// The button's label is the story's title string, so the button is found by that text
		// rather than by an id.
		int title = Story.getResourceId(page, "story_" + n + "_title", "string");
		click(page, page.getString(title));
		// Returns and removes the next recorded intent, so each call sees only the intent this
		// click started.
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void launcherOpensStartPageWithItsButtonsAndBanner() {
		assertTrue(page instanceof StartPage);
		assertTrue(page.findViewById(R.id.adView1) instanceof AdView);
		assertTrue(page.findViewById(R.id.adView1).isShown());
	}

	@Test
	public void eachStoryButtonStartsStoryWithItsNumberAndSectionCount() {
		// Stories 1 to 10; opening each in turn works because every openStory() call consumes its
		// own intent.
		for (int n = 1; n <= 10; n++) {
			Intent intent = openStory(page, n);
			int count = Story.getResourceId(page, "SectionCount_" + n, "string");
			assertEquals(Story.class.getName(), intent.getComponent().getClassName());
			// Both extras are Strings, so the section count is compared as the resource text, not
			// as a number.
			assertEquals(String.valueOf(n), intent.getStringExtra("StoryNo"));
			assertEquals(page.getString(count), intent.getStringExtra("SectionCount"));
		}
	}

	@Test
	public void moreAppsOpensTheDeveloperPageWhenConnected() {
		click(page, page.getString(R.string.more_apps));
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(page.getString(R.string.developer_url), intent.getDataString());
	}

	@Test
	public void moreAppsExplainsInADialogWithoutNetwork() {
		// With no active network the app must take its offline path, shown by no started activity
		// and an alert dialog.
		shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(page, page.getString(R.string.more_apps));
		assertNull(shadowOf(page).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.connection_error_title), shadowOf(dialog).getTitle());
		assertEquals(page.getString(R.string.connection_error), shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void exitFromTheMenuClosesStartPage() {
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		// The menu is created first so that findItem can return the exit item.
		page.onOptionsItemSelected(menu.findItem(R.id.action_exit));
		assertTrue(page.isFinishing());
	}

	@Test
	public void backShowsTheLoadedInterstitialAndLeaves() {
		page.onBackPressed();
		// The "Ad" text comes from the InterstitialAd stub's show(), so this proves show() ran
		// before the activity finished.
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
	}
}
