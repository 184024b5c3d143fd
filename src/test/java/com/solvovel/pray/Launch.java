/*
 * Resolves the launcher activity from the app's manifest, runs it through Robolectric's full
 * lifecycle and prints its title, text views and options menu. Each name in the taps property is
 * looked up as an id resource and clicked on the current activity. If the click records a started
 * activity, that intent is built and becomes the current screen; otherwise the same screen is
 * printed again to show what changed.
 */
package com.solvovel.pray;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app as Android's launcher does, with Robolectric standing in for Android,
 * and prints each screen; -Dtaps=Engagement,Next,... taps those views in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// The launcher intent carries no component, so the resolved activity's class name is set
		// explicitly, because start(Intent) reads getComponent().
		intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		Activity activity = start(intent);
		// With the property unset, splitting the empty string gives one empty name, which the
		// check below skips; "Engagement,,Next" likewise skips the blank entry.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			System.out.println("> tap " + tap);
			// A name with no id resource resolves to 0, no view is found, and the run ends with an
			// exception.
			activity.findViewById(context.getResources().getIdentifier(tap, "id", context.getPackageName())).performClick();
			// The shadow only records the intent; nothing runs until start builds it, and the
			// previous activity is dropped rather than finished.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				activity = start(started);
			} else {
				print(activity);
			}
		}
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		print(activity);
		return activity;
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
		// android.R.id.content is the frame holding the inflated layout, so window decor views are
		// not printed.
		printViews(activity.findViewById(android.R.id.content));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("menu: " + menu.getItem(i).getTitle());
		}
	}

	/**
	 * Buttons are TextViews, so they print with their label; other leaf views print nothing, and
	 * every printed view needs an id or getResourceEntryName throws.
	 */
	private static void printViews(View view) {
		if (view instanceof TextView) {
			String name = view.getResources().getResourceEntryName(view.getId());
			System.out.println(view.getClass().getSimpleName() + " " + name + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
