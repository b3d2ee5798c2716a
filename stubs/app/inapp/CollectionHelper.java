// Stand-in for Firebase In-App Messaging's DataCollectionHelper (library internal; compile-only).
package app.inapp;

public class CollectionHelper {
}
