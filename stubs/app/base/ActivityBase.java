// Stand-in for the activity/Context base type R8 named app.base.ActivityBase (the nemosofts base activity extends it); no members of its own.
package app.base;

public abstract class ActivityBase extends androidx.fragment.app.FragmentActivity {
}
