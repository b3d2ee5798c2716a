// Stand-in for the maker's base activity of the androidx.nemosofts UI library (not served by any
// registry). Sets the content view from getLayoutResourceId().
package androidx.nemosofts;

import android.os.Bundle;

import app.base.ActivityBase;

public abstract class ActivityHost extends ActivityBase {

    /** The layout resource the screen shows. */
    public abstract int getLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
    }
}
