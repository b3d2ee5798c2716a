// Stand-in for a media3 session query (library internal; compile-only).
package query;

public class Query {
    public source.Source source;

    public void prepare() {
    }
}
