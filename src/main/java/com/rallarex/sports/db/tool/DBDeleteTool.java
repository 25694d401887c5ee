/*
 * 只保存构造时传入的 Context，没有定义任何删除操作。
 */
package com.rallarex.sports.db.tool;

import android.content.Context;

public class DBDeleteTool {

    private Context context;

    public DBDeleteTool(Context context) {
        this.context = context;
    }
}
