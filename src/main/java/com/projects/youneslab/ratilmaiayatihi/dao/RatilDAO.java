package com.projects.youneslab.ratilmaiayatihi.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.projects.youneslab.ratilmaiayatihi.common.DataProgress;
import com.projects.youneslab.ratilmaiayatihi.entity.AbstractEntity;
import com.projects.youneslab.ratilmaiayatihi.entity.Lesson;
import com.projects.youneslab.ratilmaiayatihi.entity.Quiz;
import com.projects.youneslab.ratilmaiayatihi.entity.Surah;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's database. Its first open creates the tables and fills them from the ratil.sql asset.
 * findAll reads the table of the service id that DataProgress defines.
 */
public class RatilDAO extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ratil.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Table of each service id: SURAH_SERVICE, LESSON_SERVICE, QUIZ_SERVICE.
     */
    private static final String[] TABLES = {null, "SURAH", "LESSON", "QUIZ"};

    private Context ctx;
    private int serviceId;

    public RatilDAO(Context ctx, int serviceId) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = ctx;
        this.serviceId = serviceId;
    }

    /**
     * Runs the statements of ratil.sql, which are separated by ';'.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            Scanner script = new Scanner(ctx.getAssets().open("ratil.sql"), "UTF-8").useDelimiter(";");
            while (script.hasNext()) {
                String statement = script.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
            script.close();
        } catch (IOException e) {
            throw new SQLException("ratil.sql can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<AbstractEntity> findAll() {
        return find(null, null, null);
    }

    /**
     * The rows of this service's table that match the selection, in id order, at most limit. The
     * database is closed again once they are read.
     */
    protected List<AbstractEntity> find(String selection, String[] selectionArgs, String limit) {
        List<AbstractEntity> entities = new ArrayList<AbstractEntity>();
        Cursor cursor = getReadableDatabase().query(TABLES[serviceId], null, selection, selectionArgs, null, null, "ID", limit);
        while (cursor.moveToNext()) {
            entities.add(toEntity(cursor));
        }
        cursor.close();
        close();
        return entities;
    }

    /**
     * The columns come in the order of ratil.sql's CREATE TABLE.
     */
    private AbstractEntity toEntity(Cursor cursor) {
        switch (serviceId) {
            case DataProgress.SURAH_SERVICE:
                return new Surah(cursor.getLong(0), cursor.getString(1));
            case DataProgress.LESSON_SERVICE:
                return new Lesson(cursor.getLong(0), cursor.getString(1));
            default:
                return new Quiz(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5));
        }
    }
}
