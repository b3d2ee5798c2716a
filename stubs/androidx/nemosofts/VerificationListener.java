// Stand-in for the maker's licence-check listener of the androidx.nemosofts library (not served).
package androidx.nemosofts;

public interface VerificationListener {
    void onStartPairing();

    void onConnected();

    void onError(String message);
}
