package com.rallarex.sports.model;

/**
 * Serves both tools/get_version (version, is_force, download_url) and the other-apps list
 * (img, product_name, content, download_url).
 */
public class AppUpdateModel {
    private String version;
    private String is_force;//"1"强制更新
    private String download_url;
    private String img;
    private String product_name;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getImg() {
        return img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getContent() {
        return content;
    }
}
