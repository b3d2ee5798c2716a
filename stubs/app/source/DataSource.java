// Stand-in for an unidentified library data source (library internal; compile-only).
package app.source;

public class DataSource {
}
