/*
 * Enumerates every constant in every nested class of R and checks that each id resolves back to
 * its own package, type and entry name. Each id is then loaded according to its type. The test
 * also checks that the total number of constants matches a fixed figure. Finally it confirms that
 * the MenuAnimationFade style wires the menu fade-in and fade-out animations as window enter and
 * exit animations.
 */
package huiyuan.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyIdOfRResolvesToItsOwnResourceAndLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Reads each public field as a static int; a field of another type would throw
                // here.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                assertEquals(name, "huiyuan.huiyuan", res.getResourcePackageName(id));
                assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(name, field.getName(), res.getResourceEntryName(id));
                // Per-type loading checks: strings must be non-empty, dimens and integers
                // positive, drawables and animations non-null; colors and styles only need to
                // resolve without throwing.
                switch (type.getSimpleName()) {
                    case "string": assertFalse(name, res.getString(id).isEmpty()); break;
                    case "color": res.getColor(id, null); break;
                    case "dimen": assertTrue(name, res.getDimension(id) > 0); break;
                    case "integer": assertTrue(name, res.getInteger(id) > 0); break;
                    case "drawable": assertNotNull(name, res.getDrawable(id, null)); break;
                    case "anim": assertNotNull(name, AnimationUtils.loadAnimation(context, id)); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                    default: break;
                }
                count++;
            }
        }
        // The exact total fails whenever any resource is added or removed, even if all of them
        // resolve.
        assertEquals(349 + 60 + 29 + 1 + 3 + 2 + 38 + 6 + 35, count);

        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.MenuAnimationFade, true);
        // Result indices follow this array's order, so index 0 is the enter animation and index 1
        // the exit animation.
        TypedArray fade = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
        // A missing attribute yields the default 0, which fails the equality.
        assertEquals(R.anim.menu_fadein, fade.getResourceId(0, 0));
        assertEquals(R.anim.menu_fadeout, fade.getResourceId(1, 0));
        // Returns the TypedArray to the framework once both values are read.
        fade.recycle();
    }
}
