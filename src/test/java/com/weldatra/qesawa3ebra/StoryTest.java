/*
 * Opens each Story through StartPage's real button so it receives the same extras, then checks the
 * text, font and images of its numbered sections, the font-size panel toggle and the size buttons.
 * Section views and resources are looked up by built names with index i running from 1 to the
 * story's section count.
 */
package com.weldatra.qesawa3ebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {

	private static Story open(int n) throws ClassNotFoundException {
		// A fresh launcher is built per call, so every story is opened from its own StartPage.
		return Robolectric.buildActivity(Story.class, StartPageTest.openStory(Launch.launch(), n)).setup().get();
	}

	@Test
	public void everyStoryShowsItsTitleSectionsAndImagesInTheAssetFont() throws ClassNotFoundException {
		for (int n = 1; n <= 10; n++) {
			Story story = open(n);
			TextView title = story.findViewById(R.id.tv_title);
			assertEquals(story.getString(Story.getResourceId(story, "story_" + n + "_title", "string")), title.getText().toString());
			// The shadow records the font's source name, which shows the title's typeface was
			// built from the elhor.ttf font file.
			assertEquals("elhor.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
			int count = Integer.parseInt(story.getString(Story.getResourceId(story, "SectionCount_" + n, "string")));
			for (int i = 1; i <= count; i++) {
				TextView text = story.findViewById(Story.getResourceId(story, "tv_" + i, "id"));
				ImageView image = story.findViewById(Story.getResourceId(story, "img_" + i, "id"));
				assertEquals(story.getString(Story.getResourceId(story, "story_" + n + "_Section_" + i, "string")), text.getText().toString());
				// Each section must share the title's Typeface object, not just an equal-looking
				// font.
				assertEquals(title.getTypeface(), text.getTypeface());
				// Compares the drawable's source resource id with the s_n_i drawable, since
				// bitmaps can't be compared directly.
				assertEquals(Story.getResourceId(story, "s_" + n + "_" + i, "drawable"), shadowOf(image.getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void fontMenuItemShowsAndHidesTheSizePanel() throws ClassNotFoundException {
		Story story = open(1);
		RoboMenu menu = new RoboMenu(story);
		story.onCreateOptionsMenu(menu);
		View panel = story.findViewById(R.id.layout_fontsize);
		story.onOptionsItemSelected(menu.findItem(R.id.action_increase_font));
		assertEquals(View.VISIBLE, panel.getVisibility());
		// A second selection of the same item hides the panel again, as INVISIBLE rather than
		// GONE.
		story.onOptionsItemSelected(menu.findItem(R.id.action_increase_font));
		assertEquals(View.INVISIBLE, panel.getVisibility());
	}

	private static void assertSectionSizes(Story story, float size) {
		// tv_section is read from index 1, matching the section numbering used in the resource
		// names.
		for (int i = 1; i <= Integer.parseInt(story.SectionCountStr); i++) {
			// A delta of 0 demands an exact size, e.g. 24.0 after 20.0 plus 4.
			assertEquals(size, story.tv_section[i].getTextSize(), 0);
		}
	}

	@Test
	public void sizeButtonsMakeEveryShownSectionFourPixelsLargerOrSmaller() throws ClassNotFoundException {
		Story story = open(5);
		// getTextSize() is in pixels; the cast drops any fraction, so a starting size of 20.0
		// expects 24 after one increase and 20 after one decrease.
		int size = (int) story.tv_section[1].getTextSize();
		// ShowHide is called directly with a null View before the size buttons are looked up by
		// their text.
		story.ShowHide(null);
		StartPageTest.click(story, story.getString(R.string.font_increase));
		assertSectionSizes(story, size + 4);
		StartPageTest.click(story, story.getString(R.string.font_decrease));
		assertSectionSizes(story, size);
	}

	@Test
	public void backShowsTheLoadedInterstitialAndLeaves() throws ClassNotFoundException {
		Story story = open(3);
		story.onBackPressed();
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		assertTrue(story.isFinishing());
	}
}
