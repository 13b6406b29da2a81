/*
 * Holds a video's file name and path as two plain strings; both can be replaced through the
 * setters, and nothing checks that the path exists.
 */
package com.telvezo.schoolmanagementsystem.Model;

/**
 * A downloaded video file: its file name and absolute path.
 */
public class VideoModel {

    private String mName;
    private String mPath;

    public VideoModel(String name, String path) {
        mName = name;
        mPath = path;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

}
