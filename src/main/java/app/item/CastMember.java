package app.item;

/** A cast member of a movie. */
public class CastMember {
    public String name;
    public String imageUrl;

    public CastMember(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
