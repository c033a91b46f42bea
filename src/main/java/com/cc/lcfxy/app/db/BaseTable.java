/*
 * Declares the two hooks a table class implements: creating its schema on a database, and handling
 * a change between database versions.
 */
package com.cc.lcfxy.app.db;

import android.database.sqlite.SQLiteDatabase;

public abstract  class BaseTable {
    public abstract void onCreate(SQLiteDatabase db);
    public abstract void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
}
