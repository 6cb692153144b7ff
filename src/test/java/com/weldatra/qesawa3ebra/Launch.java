/*
 * Resolves the app's launcher activity from the package manager's launch intent, creates it under
 * Robolectric, then walks its window's view tree depth-first and prints each TextView's text. The
 * other tests reuse launch() as their way in, so they start from the same screen a person would
 * see first.
 */
package com.weldatra.qesawa3ebra;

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

/**
 * Starts the app in Robolectric, its host here, as the launcher does, and prints the texts that
 * its first screen shows. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so the returned screen
		// already has its layout inflated.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void run() throws ClassNotFoundException {
		print(launch().getWindow().getDecorView());
	}

	private static void print(View view) {
		// Buttons are TextViews, so their labels print too; other leaf views print nothing.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
