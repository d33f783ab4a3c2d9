/*
 * Inflates each app layout into a bare Robolectric activity and checks that the expected views
 * exist under their ids with exactly the expected classes. `open` builds and attaches the
 * activity, and `assertViews` walks id/class pairs against it. The password field's input type is
 * checked separately. A missing view, a renamed id or a swapped widget class makes the single test
 * fail, and the failure message names the resource entry.
 */
package huiyuan.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Builds a plain Activity driven through setup, so it is already created, started and resumed;
     * the layout is then set as its content, replacing any earlier view tree.
     */
    private static Activity open(int layout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(layout);
        return activity;
    }

    /**
     * Arguments alternate as id, expected class, id, expected class; an odd count throws at i + 1,
     * and a non-Integer in an id slot throws on the cast.
     */
    private static void assertViews(Activity activity, Object... idsAndClasses) {
        for (int i = 0; i < idsAndClasses.length; i += 2) {
            int id = (Integer) idsAndClasses[i];
            View view = activity.findViewById(id);
            // The entry name, for example "password", labels each assertion so a failure shows
            // which view broke.
            String name = activity.getResources().getResourceEntryName(id);
            assertNotNull(name, view);
            // Compares classes by equality, so a subclass of the expected widget fails.
            assertEquals(name, idsAndClasses[i + 1], view.getClass());
        }
    }

    @Test
    public void eachScreenHoldsItsViewsByIdOfTheirClass() {
        Activity login = open(R.layout.activity_login);
        assertViews(login,
                R.id.login_view, LinearLayout.class, R.id.return_btn, Button.class,
                R.id.iv_username, ImageView.class, R.id.username, EditText.class,
                R.id.iv_password, ImageView.class, R.id.password, EditText.class,
                R.id.login_btn, Button.class, R.id.testEvn_cb, CheckBox.class,
                R.id.register_btn, Button.class);
        int passwordType = ((EditText) login.findViewById(R.id.password)).getInputType();
        // Masking keeps only the variation bits: a text password type 0x81 (class text 0x1 |
        // password variation 0x80) masked with 0xff0 gives 0x80, while other flags such as class
        // or multi-line are ignored.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, passwordType & InputType.TYPE_MASK_VARIATION);

        assertViews(open(R.layout.jmui_loading_view),
                R.id.jmui_dialog_view, LinearLayout.class, R.id.jmui_loading_img, ImageView.class,
                R.id.jmui_loading_txt, TextView.class);
        assertViews(open(R.layout.main),
                R.id.RelayTitle, RelativeLayout.class, R.id.imgHome, ImageView.class,
                R.id.imgMenu, ImageView.class, R.id.txtTitle, TextView.class,
                R.id.txtStatue, TextView.class, R.id.RelayContent, RelativeLayout.class,
                R.id.webView, WebView.class);
        assertViews(open(R.layout.menu),
                R.id.menu_view, LinearLayout.class, R.id.linearLayout3, LinearLayout.class,
                R.id.linearLayout4, LinearLayout.class, R.id.img_menu_msg, ImageView.class,
                R.id.txtmsg, TextView.class, R.id.img_menu_imercode, ImageView.class,
                R.id.img_menu_gps, ImageView.class, R.id.img_menu_onecode, ImageView.class,
                R.id.img_menu_regist, ImageView.class, R.id.img_menu_set, ImageView.class,
                R.id.img_menu_link, ImageView.class, R.id.img_menu_refesh, ImageView.class);
        assertViews(open(R.layout.register),
                R.id.relativeLayout1, RelativeLayout.class, R.id.txtRegistNumber, TextView.class,
                R.id.btnRegist, Button.class);
        assertViews(open(R.layout.track), R.id.loading_animation, ProgressBar.class);
    }
}
