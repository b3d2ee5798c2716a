// Stand-in for media3 MediaMetadata as a newer media3 has it (with supportedCommands; library internal; compile-only).
package media3;

public class MediaMetadata {
    public android.os.Bundle extras;
    public Integer folderType;
    public Integer mediaType;
    public java.util.AbstractCollection supportedCommands = new java.util.ArrayList();
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public CharSequence writer;
    public CharSequence composer;
    public android.net.Uri artworkUri;
}
