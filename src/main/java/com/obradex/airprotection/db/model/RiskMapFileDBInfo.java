/*
 * Holds one risk_map_file_info row tying a url to a path and a fileName.
 */
package com.obradex.airprotection.db.model;

/**
 * 风险地图文件路径 risk_map_file_info
 */
public class RiskMapFileDBInfo {

    private Long id;
    /**
     * url, path and fileName are set independently. Nothing here derives the path or name from the
     * url or checks that a file exists, so callers must keep the three consistent.
     */
    private String url;
    private String path;
    private String fileName;

    public RiskMapFileDBInfo() {
    }

    public RiskMapFileDBInfo(Long id, String url, String path, String fileName) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.fileName = fileName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
