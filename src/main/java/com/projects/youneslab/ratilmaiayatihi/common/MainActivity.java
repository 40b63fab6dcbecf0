/*
 * Hosts the main screen: a two-page ViewPager of lesson and word lists and a navigation drawer.
 * onCreate attaches MyPagerAdapter and a page transformer, then initMenu wires up the toolbar, the
 * drawer and the MenuRight toggle. onPostCreate later syncs the toggle's state. Page fragments are
 * built in getItem, which loads lessons or surahs from the services at that moment and keeps them
 * in the list fields. Drawer taps reach onNavigationItemSelected, which opens an info screen,
 * shares, rates or, for the map, checks the network first.
 */
package com.projects.youneslab.ratilmaiayatihi.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.projects.youneslab.ratilmaiayatihi.R;
import com.projects.youneslab.ratilmaiayatihi.business.LessonService;
import com.projects.youneslab.ratilmaiayatihi.business.SurahService;
import com.projects.youneslab.ratilmaiayatihi.dao.SettingDAO;
import com.projects.youneslab.ratilmaiayatihi.entity.Lesson;
import com.projects.youneslab.ratilmaiayatihi.entity.Surah;
import com.projects.youneslab.ratilmaiayatihi.lessons.RecyclerViewFragment;
import com.projects.youneslab.ratilmaiayatihi.menu.AboutApp;
import com.projects.youneslab.ratilmaiayatihi.menu.AboutMadrassa;
import com.projects.youneslab.ratilmaiayatihi.menu.MapMadrassa;
import com.projects.youneslab.ratilmaiayatihi.menu.MenuRight;
import com.projects.youneslab.ratilmaiayatihi.menu.PhasesMadrassa;
import com.projects.youneslab.ratilmaiayatihi.menu.RulesMadrassa;
import com.projects.youneslab.ratilmaiayatihi.utils.NetworkProfiler;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by setSurahList whenever the words page is built, with each name already prefixed.
     */
    private ArrayList<Surah> surahList;
    private ArrayList<Lesson> lessonList;

    private FragmentPagerAdapter adapterViewPager;
    private SettingDAO settingDAO;
    private Toolbar toolBar;
    DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private MenuRight drawerToggle;

    /**
     * Page positions. MyPagerAdapter only maps 0 and 1, and with NUM_ITEMS at 2 the positions 2 to
     * 4 are never requested.
     */
    public static final int LESSONS_FRAGMENT = 0;
    public static final int WORDS_FRAGMENT = 1;
    public static final int QUIZ_FRAGMENT = 2;
    public static final int EXAMS_FRAGMENT = 3;
    public static final int SUMMARIES_FRAGMENT = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        settingDAO = new SettingDAO(this);

        ViewPager vpPager = findViewById(R.id.vpPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        //Transformation
        vpPager.setPageTransformer(true, new BackgroundToForegroundTransformer());

        // Keeps the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Menu initialization
        initMenu();
    }

    /**
     * Has to run in onCreate, because onPostCreate calls drawerToggle.syncState() and would fail
     * on a null toggle.
     */
    private void initMenu() {
        toolBar = findViewById(R.id.tb);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation);
        navigationView.setNavigationItemSelectedListener(this);

        setSupportActionBar(toolBar);
        // Clears the title so the toolbar shows no text. getSupportActionBar returns the toolbar
        // set on the line above.
        getSupportActionBar().setTitle("");

        drawerToggle = new MenuRight(this, drawerLayout, toolBar, R.string.open, R.string.close);

        // Registering the toggle as a drawer listener lets its icon follow the drawer as it
        // slides.
        drawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the toggle icon to the drawer's open or closed state after the activity's state
        // is restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem mi) {
        // Every id, unknown ones included, ends with a return of true, so each tapped item is
        // treated as handled.
        switch(mi.getItemId()) {
            case R.id.rating_app :
                rateIt();
                break;

            case R.id.share_app :
                shareIt();
                break;

            case R.id.about_app :
                Intent aboutApp = new Intent(this, AboutApp.class);
                startActivity(aboutApp);
                break;

            case R.id.phases_madrassa:
                Intent phasesMadrassa = new Intent(this, PhasesMadrassa.class);
                startActivity(phasesMadrassa);
                break;

            case R.id.about_madrassa:
                Intent aboutMadrassa = new Intent(this, AboutMadrassa.class);
                startActivity(aboutMadrassa);
                break;

            case R.id.rules_madrassa:
                Intent rulesMadrassa = new Intent(this, RulesMadrassa.class);
                startActivity(rulesMadrassa);
                break;

            case R.id.map_madrassa:
                // The map screen opens only with a network connection; otherwise a long snackbar
                // anchored on the drawer layout shows the check_net message.
                if (NetworkProfiler.isOnline(this.getApplicationContext())) {
                    Intent mapMadrassa = new Intent(this, MapMadrassa.class);
                    startActivity(mapMadrassa);
                }else{
                    Snackbar.make(drawerLayout, getResources().getString(R.string.check_net), Snackbar.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Reloads from SurahService and prefixes each name, for example "Al-Fatiha" becomes " سورة
     * Al-Fatiha", before the list is turned into word entries.
     */
    private void setSurahList() {
        surahList = new SurahService(this).findAll();
        for (Surah surah : surahList) {
            surah.setName(" سورة " + surah.getName());
        }
    }

    private void setLessonList() {
        lessonList = new LessonService(this).findAll();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page count returned by getCount; it limits the pager to the lessons and words pages.
         */
        private int NUM_ITEMS = 2;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case LESSONS_FRAGMENT:
                    setLessonList();
                    return RecyclerViewFragment.newInstance(Lesson.createLessonsList(lessonList));
                case WORDS_FRAGMENT:
                    setSurahList();
                    return RecyclerViewFragment.newInstance(Surah.createWordsList(surahList));
                default:
                    // Not reached while getCount returns 2.
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case LESSONS_FRAGMENT:
                    return getResources().getString(R.string.lessons);
                case WORDS_FRAGMENT:
                    return getResources().getString(R.string.words);
                default:
                    // Fallback text for any position without a page.
                    return "no title found !!";
            }
        }

    }

    /**
     * Builds a plain-text share with the app name as its subject and a message followed by this
     * package's store listing URL as its body, shown in a chooser. Any exception is swallowed, so
     * a failed share leaves the screen as it was.
     */
    private void shareIt() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "\n" + getResources().getString(R.string.share_with_me) + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String link = "https://play.google.com/store/apps/details?id="+getPackageName() +"\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + link);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        }catch (Exception ignored) {
        }
    }

    private void rateIt() {
        // Tries the store app's market scheme first and falls back to the web listing when no app
        // handles it.
        Uri intentUri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, intentUri);
        // Opens the store page as its own document and task, and keeps it out of history so it is
        // not returned to later.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;

        goToMarket.addFlags(flags);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
        }
    }

}
