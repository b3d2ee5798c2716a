// Stand-in for an unidentified library's dependency provider (library internal; compile-only).
package dependencies;

public class DependencyProvider {
}
