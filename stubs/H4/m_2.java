// Stand-in for Firebase In-App Messaging display's RenewableTimer.Callback (obfuscated H4.m_2; library internal, compile-only).
package H4;

public interface m_2 {
    void e();
}
