// Stand-in for Cloud Firestore internals merged under one name: SQLitePersistence.Query and LocalDocumentsView (obfuscated H1.A_2; library internal, compile-only).
package H1;

import android.database.Cursor;

import java.util.HashSet;

public class A_2 {
    public Object s;

    public A_2 t(Object... args) {
        return this;
    }

    public Cursor t0() {
        return null;
    }

    public void e0(Object documents) {
    }

    public Object I(HashSet keys) {
        return null;
    }
}
