// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl (obfuscated A0.i_2; library internal, compile-only).
package A0;

public class i_2 implements D4.t_2 {
    public void i(D4.r dismissType) {
    }
}
