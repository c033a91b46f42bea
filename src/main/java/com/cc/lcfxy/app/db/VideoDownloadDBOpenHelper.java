/*
 * Keeps per-video download records in a SQLite database managed by SQLiteOpenHelper, where the
 * file and its single table are both named download_video. The first getWritableDatabase call
 * creates the table through onCreate. saveDownloadState inserts a new row, and updateDownloadState
 * rewrites an existing row matched by vid. Both methods are synchronized on the helper instance.
 */
package com.cc.lcfxy.app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.entity.VideoEntity;

/**
 * 视频下载数据库
 */
public class VideoDownloadDBOpenHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    /**
     * The same name is used for the database file and for the table created in onCreate.
     */
    private static final String DB_NAME = "download_video";

    public VideoDownloadDBOpenHelper() {
        super(CCApplication.getAppContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // vid is the primary key and holds the entity's video URL, so each video can have only one
        // row.
        sqLiteDatabase.execSQL("create table if not exists " + DB_NAME + " (vid text primary key," +
                "download_url text," +
                "video_name text," +
                "local_path text," +
                "video_length Long," +
                "save_position Long," +
                "video_type integer," +
                "kind_type integer ," +
                "belong_type integer," +
                "download_state integer);");
    }

    /**
     * Nothing runs on a version change; DB_VERSION is 1, so this is not reached while that value
     * stays.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * 保存下载状态
     */
    public synchronized void saveDownloadState(VideoEntity video) {
        // The ten placeholders follow the table's column order; inserting a vid that already
        // exists breaks the primary key and execSQL throws.
        String sql = "insert into "+ DB_NAME + " values (?,?,?,?,?,?,?,?,?,?)";
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL(sql, new Object[]{
                video.getVideoUrl(), video.getVideodownurl(), video.getVideoName(),
                video.getLocalPath(),
                video.getVideoLength(),
                video.getSavePosition(), video.getVideoType(),
                video.getKindType(), video.getBelongType(),
                video.getDownloadState()});
    }
    /**
     * 更新下载状态
     */
    public synchronized void updateDownloadState(VideoEntity video){
        // Matches on vid, which is bound last from getVideoUrl; if no row has that vid, nothing
        // changes and no error is raised.
        String sql = "update " + DB_NAME + " set download_url = ?, video_name = ?, local_path = ?," +
                " video_length = ?, save_position = ?, video_type = ?, kind_type = ?, belong_type = ?," +
                " download_state = ? where vid = ?";
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL(sql, new Object[]{
                video.getVideodownurl(), video.getVideoName(), video.getLocalPath(),
                video.getVideoLength(), video.getSavePosition(), video.getVideoType(),
                video.getKindType(), video.getBelongType(), video.getDownloadState(),
                video.getVideoUrl()});
    }
}
