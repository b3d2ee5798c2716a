// Stand-in for the unidentified library callback that ActivityActionRunnable kind 6 runs (the app's speed-test callback of the same obfuscated name is library.version.TaskDispatcher); compile-only.
package b5;

public class c_2 {
    public void t() {
    }
}
