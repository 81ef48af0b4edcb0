/*
 * Replacement for the okhttpfinal library (no registry serves it), written from this app's callers:
 * the form fields of one request; a File value makes it multipart.
 */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    final List<Part> fields = new ArrayList<>();
    final Map<String, File> files = new LinkedHashMap<>();

    /** A null value is sent as "". */
    public void addFormDataPart(String key, String value) {
        fields.add(new Part(key, value == null ? "" : value));
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, File file) {
        if (file != null) {
            files.put(key, file);
        }
    }
}
