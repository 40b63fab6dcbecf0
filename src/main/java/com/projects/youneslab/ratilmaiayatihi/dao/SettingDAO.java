package com.projects.youneslab.ratilmaiayatihi.dao;

import android.content.Context;

/**
 * The app's settings, over the same database. They have no table yet, so no service id.
 */
public class SettingDAO extends RatilDAO {

    public SettingDAO(Context ctx) {
        super(ctx, 0);
    }
}
