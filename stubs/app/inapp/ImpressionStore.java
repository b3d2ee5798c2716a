// Stand-in for Firebase In-App Messaging's ImpressionStorageClient (library internal; compile-only).
package app.inapp;

public class ImpressionStore {
}
