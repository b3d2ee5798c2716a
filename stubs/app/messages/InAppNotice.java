// Stand-in for Firebase In-App Messaging's InAppMessage (library internal; compile-only).
package app.messages;

public class InAppNotice {
    public Metadata metadata;

    public static class Metadata {
        public String campaignId;
    }
}
