// Stand-in for an unidentified library holder (library internal; compile-only).
package app.source;

public class SourceHolder {
    public SourceHolder(DataSource dataSource, app.image.ImageSource imageSource) {
    }
}
