/*
 * Checks under Robolectric that the packaged manifest names a launcher activity and that starting
 * it gives the expected title, theme, icon and banner. The launch intent comes from the package
 * manager, its component class is loaded by name, and Robolectric runs it through its lifecycle
 * before the values are compared with R ids.
 */
package com.dorlevik.pixel.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensWithTheAppsThemeLabelIconAndBanner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.dorlevik.pixel.train");
        assertNotNull("no launcher activity", launch);
        // asSubclass throws ClassCastException if the named class is not an Activity, so such a
        // manifest fails here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // Passing the launch intent makes getIntent return it; setup drives create, start, resume
        // and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        // Icon and banner are read from the application element, not from the activity.
        assertEquals(R.drawable.app_icon, activity.getApplicationInfo().icon);
        assertEquals(R.drawable.app_banner, activity.getApplicationInfo().banner);
    }
}
