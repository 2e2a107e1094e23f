/*
 * Runs under Robolectric to check the built manifest and resources. One test resolves the
 * package's launch intent to confirm which activity starts and what title, icon and theme it
 * carries. The other walks every nested R class of the app and the ad library and checks that each
 * id resolves back to a resource of the same type and name.
 */
package com.jalratix.subwayyellowminidash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launcherStartsWithLabelIconAndTheme() {
        Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        var pm = activity.getPackageManager();
        // Going through the launch intent checks that the manifest marks this activity as the
        // launcher, not just that it can start.
        var info = pm.resolveActivity(pm.getLaunchIntentForPackage(activity.getPackageName()), 0).activityInfo;
        assertEquals(UnityPlayerActivity.class.getName(), info.name);
        assertEquals("Game", activity.getTitle().toString());
        assertEquals(R.drawable.app_icon, info.getIconResource());
        assertEquals(R.style.UnityThemeSelector, info.getThemeResource());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = Robolectric.setupActivity(UnityPlayerActivity.class).getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.soldario.mobileads.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Styleable fields are attribute index arrays and offsets, not resource ids, so
                // they cannot be looked up.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getFields()) {
                    int id = f.getInt(null);
                    // Entry names keep dots where R field names use underscores, so a style entry
                    // "A.B" must match the field A_B.
                    assertEquals(type.getSimpleName() + "/" + f.getName(),
                            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }
}
