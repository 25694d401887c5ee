/*
 * Streams a local file to the server with an HTTP PUT and reports back through
 * OnUploadFileCallback. uploadFile builds the URL and queues the call on the shared OkHttpClient.
 * While OkHttp writes the body, ProgressBody calls onProgress. When the call ends, either onFile
 * or onFail is called once.
 */
package com.rallarex.sports.tool;

import com.rallarex.basisframe.di.AppModule;
import com.rallarex.sports.constants.Constant;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件到服务器的对象存储: PUT <server>/oss/<key>, where <server> is the system property
 * sports.server when set, else the host of Constant.BASE_URL. Callbacks come on OkHttp's threads.
 */
public class UploadFileTool {
    private static volatile UploadFileTool INSTANCE;
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();

    public static UploadFileTool getInstance() {
        if (INSTANCE == null) {
            synchronized (UploadFileTool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UploadFileTool();
                }
            }
        }
        return INSTANCE;
    }

    public interface OnUploadFileCallback {
        /**
         * @param index   the index passed to uploadFile
         * @param key     the object key
         * @param fileUrl where the file can be read back
         * @param size    the file's length in bytes
         */
        void onFile(int index, String key, String fileUrl, Long size);

        /**
         * @param uploadProgress 0~100
         */
        void onProgress(int uploadProgress);

        void onFail();
    }

    public void uploadFile(String key, String localPath, int index, OnUploadFileCallback callback) {
        String server = System.getProperty(AppModule.SERVER_PROPERTY, Constant.BASE_URL);
        // The path begins with a slash, so it replaces any path in the server URL: a server ending
        // in /api/ with key a.png still gives /oss/a.png at that host. An unparsable server string
        // throws IllegalArgumentException here, before anything is queued.
        String fileUrl = HttpUrl.get(server).resolve("/oss/" + key).toString();
        File file = new File(localPath);
        Request request = new Request.Builder().url(fileUrl).put(new ProgressBody(file, callback)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogTool.e("upload", fileUrl + " " + e);
                // Also reached when writing the body fails, for example when localPath can't be
                // opened.
                callback.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status code is used, so the body is closed at once. isSuccessful still
                // works afterwards because it reads the code.
                response.close();
                if (response.isSuccessful()) {
                    callback.onFile(index, key, fileUrl, file.length());
                } else {
                    LogTool.e("upload", fileUrl + " " + response.code());
                    callback.onFail();
                }
            }
        });
    }

    /**
     * The file's bytes, reporting each whole percent written.
     */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final OnUploadFileCallback callback;

        ProgressBody(File file, OnUploadFileCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            int lastPercent = -1;
            try (Source source = Okio.source(file)) {
                Buffer buffer = new Buffer();
                long read;
                // read returns up to 8192 bytes per pass, and -1 at end of file.
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    written += read;
                    // Only a change in the whole percent is reported. For a 100000-byte file, the
                    // first 8192 bytes give 8. lastPercent starting at -1 makes the first chunk
                    // report even when it is 0. An empty file skips the division and reports 100.
                    int percent = total == 0 ? 100 : (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callback.onProgress(percent);
                    }
                }
            }
        }
    }
}
