// Stand-in for a helper that R8 relocated into com.bumptech.glide (not Glide; outside code, not
// served): the display name of a picked content Uri.
package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public final class d_2 {

    private d_2() {
    }

    /** OpenableColumns.DISPLAY_NAME of a content Uri, else the Uri's last path segment. */
    public static String u(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
