/*
 * Holds the four columns that every per-run series table shares. This class has no @Entity of its
 * own, so Room reads these inherited fields, primary key included, from each annotated subclass. A
 * change here changes every series table.
 */
package com.rallarex.sports.db.entity;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * The columns every series table shares: one row per run, content holds the run's series as JSON.
 */
public class SeriesTb {
    @PrimaryKey
    @NonNull
    private String run_uuid;
    /**
     * JSON text of the whole series, read and written in one piece.
     */
    private String content;
    private String update_time;
    private String create_time;

    @NonNull
    public String getRun_uuid() {
        return run_uuid;
    }

    public void setRun_uuid(@NonNull String run_uuid) {
        this.run_uuid = run_uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
