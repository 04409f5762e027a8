package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2.x RequestParams (the library is not served by any registry here).
 * It only collects the body parameters; base.C2BHttpRequest sends them as a form or multipart body.
 */
public class RequestParams {

    public static class FileParam {
        public final String name;
        public final File file;
        public final String mimeType;

        FileParam(String name, File file, String mimeType) {
            this.name = name;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final List<String[]> bodyParams = new ArrayList<String[]>();
    private final List<FileParam> fileParams = new ArrayList<FileParam>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        fileParams.add(new FileParam(name, file, mimeType));
    }

    public List<String[]> getBodyParams() {
        return bodyParams;
    }

    public List<FileParam> getFileParams() {
        return fileParams;
    }
}
