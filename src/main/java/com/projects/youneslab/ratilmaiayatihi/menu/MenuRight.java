package com.projects.youneslab.ratilmaiayatihi.menu;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The toolbar's drawer button. activity_main lays the drawer out right to left, so the menu opens
 * from the right.
 */
public class MenuRight extends ActionBarDrawerToggle {

    public MenuRight(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
