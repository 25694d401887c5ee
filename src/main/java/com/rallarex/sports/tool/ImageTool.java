/*
 * Resolves an image name to a local path under the app's files directory "imgs" folder when that
 * file exists. Otherwise it returns a remote address formatted from a string resource with the
 * name.
 */
package com.rallarex.sports.tool;

import android.content.Context;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.R;

import java.io.File;

public class ImageTool {
    private static volatile ImageTool INSTANCE;
    private static Context mContext;

    /**
     * Only the context passed on the first call is stored; contexts passed on later calls are
     * ignored.
     */
    public static ImageTool getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ImageTool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageTool();
                    mContext = context;
                }
            }
        }
        return INSTANCE;
    }

    public String getImageUrl(String url) {
        String _url = MyApplication.getInstance().getFilesDir() + "/imgs/" + url;
        File file = new File(_url);
        if (file.exists() && file.isFile()) {
            return _url;
        }
        return mContext.getString(R.string.url_prefix_,url);
    }
}
