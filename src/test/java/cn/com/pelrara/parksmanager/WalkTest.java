/*
 * The test opens screens the way a user would and runs one recursive scan over each view tree it
 * reaches. Every problem the scan finds goes into the faults list as one line of text, so a test
 * keeps walking after a problem and reports all of them at once when the @After hook runs.
 * check(Activity) waits for the screen to settle, takes a screenshot, and then scans the window's
 * decor view. The View overload of check also scans views that have no activity, such as a popup's
 * content. scan relies on the helpers below to find the view's background colour and its contrast,
 * to scroll the view into view, to find the view that would take a touch at its centre, and to
 * name the view in each message.
 */
package cn.com.pelrara.parksmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.enterprise.income.EnterpriseIncomeActivity;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.login.SettingServerActivity;
import cn.com.pelrara.parksmanager.login.StartPageActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.park.person.PersonDetailActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkIncomeActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp, reached by taps
 * (Harness.tap checks each tapped control): each control shown on them (a click listener, an edit
 * field, a check box) is a fingertip in size, on the screen once scrolled to, under no other view,
 * and shows a word; each shown word has a size and stands out from its background. Screenshots
 * land in target/screens/walk-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {
    /**
     * JUnit 4 creates a new instance for each test method, so this list starts empty every time.
     * Each entry reads "screen: id 'text' problem".
     */
    final List<String> faults = new ArrayList<>();

    @After
    public void noFaults() {
        // The failure message joins every recorded problem with line breaks, so one failed run
        // lists all of them.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void startLoginAndTheGroupsScreens() throws Exception {
        Harness.server();
        Activity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        check(start, "walk-start");
        // This advances the main looper's clock by 2.1 s and runs every task posted within that
        // time. Whatever the start page schedules has then run before the next screen is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Activity login = Harness.openNext(start, LoginActivity.class);
        check(login, "walk-login");
        Harness.shown(login.findViewById(R.id.btn_login));
        Harness.tap(login.findViewById(R.id.iv_setting));
        check(Harness.openNext(login, SettingServerActivity.class), "walk-server-setting");

        // Each of the three tests logs in as a different role, and each role lands on a different
        // home activity.
        EnterpriseMainActivity home = Harness.home(EnterpriseMainActivity.class, "group_admin", "group123");
        check(home, "walk-group");
        Harness.tap(home.findViewById(R.id.ll_img_more));
        // A popup window belongs to no activity, so its content view goes straight to the View
        // overload of check, which does not take a screenshot.
        check(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "group menu");
        Harness.tap(home.findViewById(R.id.ll_parks_info));
        check(Harness.openNext(home, MainActivity.class), "walk-group-parks");
        // The search runs inside the ViewFlow's selected page, so the figure comes from the page
        // that is shown.
        Harness.tap(((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView().findViewById(R.id.ll_income_num));
        check(Harness.openNext(home, EnterpriseIncomeActivity.class), "walk-group-income");
    }

    @Test
    public void carParkTabsAndAPerson() throws Exception {
        Activity home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        check(home, "walk-park-income");
        Harness.openPanel(home);
        check(home, "walk-park-panel");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout_manager)).closeDrawer(home.findViewById(R.id.right), false);
        // Each screenshot is named after the tab's resource entry name. For example, R.id.ll_car
        // gives "walk-park-ll_car".
        for (int tab : new int[] {R.id.ll_car, R.id.ll_equipment, R.id.ll_person}) {
            Harness.tap(home.findViewById(tab));
            check(home, "walk-park-" + home.getResources().getResourceEntryName(tab));
        }
        // This taps row 0 of the list inside the person fragment. The search starts in that
        // fragment because the list id is not unique on the screen.
        Harness.tapRow(home.findViewById(R.id.fPerson).findViewById(R.id.xListView), 0);
        check(Harness.openNext(home, PersonDetailActivity.class), "walk-park-person");
    }

    @Test
    public void roadsideTabsAndTheIncomeChart() throws Exception {
        Activity home = Harness.home(RoadSideParkManagerActivity.class, "road_admin", "road123");
        check(home, "walk-road-income");
        Harness.tap(((ViewFlow) home.findViewById(R.id.roadside_view_flow)).getSelectedView().findViewById(R.id.img_income));
        check(Harness.openNext(home, RoadSideParkIncomeActivity.class), "walk-road-chart");
        for (int tab : new int[] {R.id.ll_car, R.id.ll_person}) {
            Harness.tap(home.findViewById(tab));
            check(home, "walk-road-" + home.getResources().getResourceEntryName(tab));
        }
    }

    /**
     * The screenshot is taken before the scan, because onScreen scrolls views during the scan. The
     * image therefore shows the screen as it first settled.
     */
    private void check(Activity screen, String name) throws Exception {
        Harness.settle();
        Harness.screenshot(screen, name);
        check(screen.getWindow().getDecorView(), name);
    }

    void check(View root, String name) {
        // Running the looper's pending work first applies any layout or data that was posted, so
        // the sizes measured below are current.
        shadowOf(Looper.getMainLooper()).idle();
        // Hit-testing starts from the window root and not from the scanned subtree. A view
        // covering the subtree from elsewhere in the window is therefore still found.
        scan(name, root.getRootView(), root);
    }

    private void scan(String name, View root, View v) {
        // In Java, && binds tighter than ||. The test is therefore "not visible" OR "an id-less
        // child of the pull-to-refresh view". Returning here skips the view's children too.
        if (v.getVisibility() != View.VISIBLE || v.getParent() instanceof PullToRefreshBase && v.getId() == View.NO_ID) {
            return; // hidden, or the pull header
        }
        // This matches list rows, and the DrawerLayout children after index 0, which are the
        // panels. Index 0 is the main content and is not checked here.
        if (v.getParent() instanceof AdapterView || v.getParent() instanceof DrawerLayout && ((ViewGroup) v.getParent()).indexOfChild(v) > 0) {
            Rect r = new Rect();
            // A visible rect smaller than the view means it is clipped. The whole row or panel is
            // then skipped, children included.
            if (!v.getLocalVisibleRect(r) || r.height() < v.getHeight() || r.width() < v.getWidth()) {
                return; // a row or page not wholly shown, a closed drawer
            }
        }
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
        boolean word = v instanceof TextView && ((TextView) v).getText().length() > 0;
        String what = name + ": " + id(v) + (word ? " '" + ((TextView) v).getText() + "' " : " ");
        boolean overImage = v.getParent() instanceof FrameLayout && ((ViewGroup) v.getParent()).getChildAt(0) instanceof ImageView;
        int bg = background(v);
        // The contrast check is skipped for text over an image, for framework views, and when no
        // plain background colour is found (0). The threshold is 3:1, so white text on a white
        // background, with a ratio of 1, is recorded.
        if (word && !overImage && !id(v).startsWith("android:") && bg != 0 && contrast(((TextView) v).getCurrentTextColor(), bg) < 3) {
            faults.add(what + "is in the colour of its background");
        }
        // An EditText may be empty and still usable, so it is exempt. A control passes if
        // Harness.texts finds text either in the control or in its parent.
        if (control && !(v instanceof EditText) && Harness.texts(v).isEmpty() && Harness.texts((View) v.getParent()).isEmpty()) {
            faults.add(what + "shows no word");
        }
        if (control || word) {
            // Controls must be at least 16 dp. At density 2 that is 32 px. Text only needs a size
            // of at least 1 px each way.
            int tip = control ? (int) (16 * v.getResources().getDisplayMetrics().density) : 1;
            Rect seen = new Rect();
            // The three checks are tried in order, so each view gets at most one problem of size,
            // position or overlap.
            if (v.getWidth() < tip || v.getHeight() < tip) {
                faults.add(what + "is " + v.getWidth() + "x" + v.getHeight() + " px");
            } else if (!onScreen(v, seen, tip)) {
                faults.add(what + "is off the screen");
            } else {
                // The probe point is the centre of the part of the view that is seen after
                // scrolling, not of the whole view.
                View top = hit(root, seen.centerX(), seen.centerY());
                // The hit view only counts as covering when it is neither an ancestor nor a
                // descendant of this view and is not in a side panel. It must also be clickable or
                // draw a background, so a bare transparent layout on top is let through.
                if (top != null && !inside(top, v) && !inside(v, top) && !inDrawer(top) && (top.isClickable() || top.getBackground() != null)) {
                    faults.add(what + "is under " + id(top));
                }
            }
        }
        // Because the loop condition tests instanceof, views that are not groups have no children
        // to visit. Children are visited depth-first in index order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scan(name, root, ((ViewGroup) v).getChildAt(i));
        }
    }

    /** Whether the view is on the screen, with a fingertip of it, once its scroll view is scrolled to it. */
    private static boolean onScreen(View v, Rect seen, int tip) {
        // With immediate set to true, the ancestors, such as a scroll view, scroll at once to show
        // the view's full bounds. The idle then applies the scroll. This leaves the screen
        // scrolled for the views scanned after this one.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The view needs at least min(width, 2·tip) visible across and min(height, tip) down. With
        // tip 32, a 200×100 view needs 64×32 seen, and a 40×40 view needs 40×32.
        return v.getGlobalVisibleRect(seen) && seen.width() >= Math.min(v.getWidth(), 2 * tip) && seen.height() >= Math.min(v.getHeight(), tip);
    }

    /** The view a touch at (x, y) lands on first: the last drawn one there. */
    private static View hit(View v, int x, int y) {
        Rect r = new Rect();
        // A hidden view, or one whose on-screen rect misses the point, cannot receive the touch.
        // Its children are not searched.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        // Children are tried from the last index down, because later children are drawn on top.
        // The first hit found is the topmost one.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View h = hit(((ViewGroup) v).getChildAt(i), x, y);
            if (h != null) {
                return h;
            }
        }
        // No child contains the point, so the touch lands on this view itself.
        return v;
    }

    /** Whether the view lies in an open side panel, which covers the screen on purpose. */
    private static boolean inDrawer(View v) {
        // The walk goes up from the view itself. A view whose parent is a DrawerLayout, at an
        // index above 0, is a panel.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getParent() instanceof DrawerLayout && ((ViewGroup) ((View) p).getParent()).indexOfChild((View) p) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when outer is the view itself or any of its ancestors.
     */
    private static boolean inside(View v, View outer) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** The colour of the nearest plain background behind the view, 0 when none is known. */
    private static int background(View v) {
        // The walk starts at the view itself, and the first plain colour found wins. Images,
        // selectors and other drawables are passed over, and the walk moves to the parent.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Drawable d = ((View) p).getBackground();
            if (d instanceof ColorDrawable) {
                return ((ColorDrawable) d).getColor();
            }
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                // A gradient's colour is a state list. Its default colour stands for all states.
                return ((GradientDrawable) d).getColor().getDefaultColor();
            }
        }
        return 0;
    }

    /**
     * The ratio runs from 1, for equal colours, to 21. Black on white gives (1 + 0.05) / (0 +
     * 0.05) = 21.
     */
    private static double contrast(int a, int b) {
        double la = luminance(a) + 0.05;
        double lb = luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /**
     * The loop reads red at shift 16, green at 8 and blue at 0, and ignores alpha. Each channel is
     * made linear before weighting: x ≤ 0.03928 is divided by 12.92, and above that ((x + 0.055) /
     * 1.055)^2.4 is used. White gives 1.0 and black gives 0.
     */
    private static double luminance(int c) {
        double[] weight = {0.2126, 0.7152, 0.0722};
        double l = 0;
        for (int i = 0; i < 3; i++) {
            double x = ((c >> (16 - 8 * i)) & 0xFF) / 255.0;
            l += weight[i] * (x <= 0.03928 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    private static String id(View v) {
        try {
            // Framework ids get the "android:" prefix, which scan relies on to skip the contrast
            // check for them.
            return v.getResources().getResourcePackageName(v.getId()).equals("android") ? "android:" + v.getResources().getResourceEntryName(v.getId())
                    : v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException noName) {
            return v.getClass().getSimpleName(); // no id, or one the code made
        }
    }
}
