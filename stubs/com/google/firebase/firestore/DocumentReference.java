package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Firestore's DocumentReference. get() fetches the document on a background thread
 * from <streambox.config.url>/<path>: 200 gives a snapshot of the JSON fields, 404 a snapshot that
 * does not exist, anything else (or no setting) fails the task.
 */
public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(fetch());
            } catch (Exception e) {
                source.setException(e);
            }
        }, "firestore-get").start();
        return source.getTask();
    }

    private DocumentSnapshot fetch() throws Exception {
        String base = System.getProperty("streambox.config.url");
        if (base == null || base.isEmpty()) {
            throw new java.io.IOException("no config server set (streambox.config.url)");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/" + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            String id = path.substring(path.lastIndexOf('/') + 1);
            if (code == 404) {
                return new DocumentSnapshot(id, null);
            }
            if (code != 200) {
                throw new java.io.IOException("config server answered HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new DocumentSnapshot(id, new JSONObject(out.toString("UTF-8")));
            }
        } finally {
            conn.disconnect();
        }
    }
}
