/*
 * Drives the home screen and the reading screen through Robolectric and checks titles, button
 * labels, navigation and menus. open is the shared path: it clicks a home button, takes the intent
 * the click recorded and builds the reading screen from it, so each section check also covers what
 * the home screen sends. assertSection ties a screen to a section by its title and by the leading
 * line of its displayed text.
 */
package com.solvovel.pray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PrayTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a section's button on the home screen and starts the reading screen from the intent it sends. */
	private static EngagementAct open(int button) {
		MainHome home = Robolectric.buildActivity(MainHome.class).setup().get();
		home.findViewById(button).performClick();
		return Robolectric.buildActivity(EngagementAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** The title is the section's name, and so is the first line of its asset. */
	private static void assertSection(String name, Activity reading) {
		assertEquals(name, reading.getTitle().toString());
		// The text itself is the failure message, so a wrong asset shows up in the report; for
		// Wedding the text must begin "\nWedding\n".
		assertTrue(text(reading, R.id.Textinput), text(reading, R.id.Textinput).startsWith("\n" + name + "\n"));
	}

	@Test
	public void launcherStartsHomeWithFourSectionButtons() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		assertEquals(MainHome.class.getName(), context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
		MainHome home = Robolectric.buildActivity(MainHome.class, launcher).setup().get();
		assertEquals("Pray", home.getTitle().toString());
		assertEquals("Introduction", text(home, R.id.Introduction));
		assertEquals("Engagement", text(home, R.id.Engagement));
		// The ids Contact and Weeding carry the labels Contract and Wedding.
		assertEquals("Contract", text(home, R.id.Contact));
		assertEquals("Wedding", text(home, R.id.Weeding));
	}

	@Test
	public void eachHomeButtonOpensItsSection() {
		assertSection("Introduction", open(R.id.Introduction));
		assertSection("Engagement", open(R.id.Engagement));
		assertSection("Contract", open(R.id.Contact));
		assertSection("Wedding", open(R.id.Weeding));
	}

	@Test
	public void nextAndPreviousStepRoundAllFourSections() {
		EngagementAct reading = open(R.id.Introduction);
		// Starting at Introduction, four Next taps pass through the other three sections and wrap
		// back to Introduction; the same instance is checked after every tap, so Next must update
		// it in place rather than start a new screen.
		for (String name : new String[] { "Engagement", "Contract", "Wedding", "Introduction" }) {
			reading.findViewById(R.id.Next).performClick();
			assertSection(name, reading);
		}
		// Previous walks the same cycle backwards from Introduction and ends where it started.
		for (String name : new String[] { "Wedding", "Contract", "Engagement", "Introduction" }) {
			reading.findViewById(R.id.Previous).performClick();
			assertSection(name, reading);
		}
	}

	@Test
	public void homeButtonOpensHomeScreen() {
		EngagementAct reading = open(R.id.Weeding);
		reading.findViewById(R.id.MainHome).performClick();
		// Only the recorded intent's target class is checked; the home screen is not built here.
		assertEquals(MainHome.class.getName(), shadowOf(reading).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachScreenMenuHoldsSettings() {
		// One home screen and one reading screen, so both activities must add exactly the Settings
		// item.
		for (Activity activity : new Activity[] { Robolectric.buildActivity(MainHome.class).setup().get(), open(R.id.Engagement) }) {
			RoboMenu menu = new RoboMenu(activity);
			// onCreateOptionsMenu must return true, the value that lets the menu be shown.
			assertTrue(activity.onCreateOptionsMenu(menu));
			assertEquals(1, menu.size());
			MenuItem item = menu.getItem(0);
			assertEquals(R.id.action_settings, item.getItemId());
			assertEquals("Settings", item.getTitle().toString());
		}
	}

	@Test
	public void unknownSectionLeavesReadingScreenUpWithNoText() {
		// "Baptism" is none of the four sections, so the reading screen must still start, showing
		// empty text rather than failing.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EngagementAct.class).putExtra("value", "Baptism");
		EngagementAct reading = Robolectric.buildActivity(EngagementAct.class, intent).setup().get();
		assertEquals("", text(reading, R.id.Textinput));
	}
}
