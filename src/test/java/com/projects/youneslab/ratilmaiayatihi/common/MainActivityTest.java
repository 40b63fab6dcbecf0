/*
 * Robolectric tests of the main screen. setUp builds MainActivity and idles the main looper so
 * that its pages exist. page takes a page's RecyclerView in pager order, and select fires a drawer
 * item and returns the activity it started, if any. The tests cover the two lists against the
 * asset data, the lesson tap, the drawer toggle, the static screens, the map's online check,
 * sharing and rating.
 */
package com.projects.youneslab.ratilmaiayatihi.common;

import static android.os.Looper.getMainLooper;
import static com.projects.youneslab.ratilmaiayatihi.AppLauncher.open;
import static com.projects.youneslab.ratilmaiayatihi.AppLauncher.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.projects.youneslab.ratilmaiayatihi.R;
import com.projects.youneslab.ratilmaiayatihi.menu.MapMadrassa;
import com.projects.youneslab.ratilmaiayatihi.quiz.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start, resume and visible; the idle then
        // runs posted work such as fragment transactions.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private RecyclerView page(int position) {
        // The index in getFragments() is taken as the pager position: 0 is lessons and 1 is
        // surahs, as the tests below expect.
        return (RecyclerView) main.getSupportFragmentManager().getFragments().get(position).getView();
    }

    private Intent select(int itemId) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(getMainLooper()).idle();
        // This is null when the item started nothing, as for the map when offline.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void lessonsPageListsTheLessonsUnderThePageTitles() {
        // The three lessons come in ID order, and the pager also shows both tab titles.
        assertEquals(Arrays.asList("أحكام النون الساكنة والتنوين", "أحكام الميم الساكنة", "المدود"), shown(page(0)));
        assertTrue(shown(main.findViewById(R.id.vpPager)).containsAll(Arrays.asList("الدروس", "السور")));
    }

    @Test
    public void wordsPageListsTheSurahsWithThePrefix() {
        // Each expected name starts with a space before the prefix, so this checks the exact text
        // shown rather than the table value.
        assertEquals(Arrays.asList(" سورة الفاتحة", " سورة الإخلاص", " سورة الفلق", " سورة الناس"), shown(page(1)));
    }

    @Test
    public void tappingALessonOpensItsQuiz() throws Exception {
        // Row 1 is the second lesson, whose id is 2. The intent must carry lessonId 2, and opening
        // it must show that lesson's first question.
        page(0).getChildAt(1).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2L, quiz.getLongExtra("lessonId", -1));
        assertEquals("أحكام الميم الساكنة", quiz.getStringExtra("quizName"));
        assertEquals("كم حكما للميم الساكنة؟", ((TextView) open(quiz).findViewById(R.id.id_quiz_ques)).getText().toString());
    }

    /**
     * Robolectric draws no frames, so the drawer's slide is run here frame by frame.
     */
    private static void slide(DrawerLayout drawer) {
        // 100 frames of 16 ms give the drawer about 1.6 s of looper time; computeScroll steps its
        // scroller once per frame.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarButtonOpensAndClosesTheDrawer() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The toolbar's first child is taken to be the toggle button, which the toggle labels with
        // R.string.open while the drawer is closed.
        View button = ((ViewGroup) main.findViewById(R.id.tb)).getChildAt(0);
        assertEquals(main.getString(R.string.open), button.getContentDescription());
        button.performClick();
        slide(drawer);
        // START follows layout direction, so with the right-to-left layout it is the right edge.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        button.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerOpensTheStaticScreens() throws Exception {
        // Each pair is a drawer item and a string that its screen must show.
        int[][] items = {
                {R.id.about_app, R.string.about_app_text},
                {R.id.phases_madrassa, R.string.phases_madrassa_text},
                {R.id.about_madrassa, R.string.about_madrassa_text},
                {R.id.rules_madrassa, R.string.rules_madrassa_text}};
        for (int[] item : items) {
            // open builds the started activity, and shown collects every text under its window.
            assertTrue(shown(open(select(item[0])).getWindow().getDecorView()).contains(main.getString(item[1])));
        }
    }

    @Test
    public void drawerOpensTheMapOnlyWhenOnline() throws Exception {
        Intent map = select(R.id.map_madrassa);
        assertEquals(MapMadrassa.class.getName(), map.getComponent().getClassName());
        // MapMadrassa sets the WebView as its content view, so the WebView is the only child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) open(map).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.map_url), shadowOf(webView).getLastLoadedUrl());

        // With no active network the app counts as offline. The same item then starts nothing and
        // shows the check_net snackbar instead.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(select(R.id.map_madrassa));
        assertEquals(main.getString(R.string.check_net),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void drawerSharesTheMessageWithTheStoreLink() {
        Intent chooser = select(R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The exact text is a newline, the message, a blank line, the store link with the package
        // name, and a blank line.
        assertEquals("\n" + main.getString(R.string.share_with_me) + "\n\n"
                + "https://play.google.com/store/apps/details?id=" + main.getPackageName() + "\n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerRatesOnTheStoreOrElseOnTheWeb() {
        // Under default shadow settings the market intent is started as it is.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), select(R.id.rating_app).getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName());
        // Only the web intent resolves, and with checkActivities on, starting the unresolved
        // market intent throws ActivityNotFoundException. The app must then fall back to the web
        // link.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, select(R.id.rating_app).getData());
    }
}
