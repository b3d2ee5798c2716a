/*
 * Joins a set of library versions into space-separated name/version tokens once, at construction.
 * On describe it appends the tokens for whatever the dispatcher's shared set holds at that moment,
 * or returns the fixed string alone when that set is empty.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versions;
    public final TaskDispatcher dispatcher;

    public LibraryVersionSet(Set<LibraryVersion> libraryVersions, TaskDispatcher dispatcher) {
        this.versions = joinVersions(libraryVersions);
        this.dispatcher = dispatcher;
    }

    public static String joinVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> i = libraryVersions.iterator();
        while (i.hasNext()) {
            LibraryVersion version = i.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            // The separator goes only between tokens: entries a/1 and b/2, in iteration order,
            // give "a/1 b/2" with no trailing space.
            if (i.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set<LibraryVersion> libraryVersions = this.dispatcher.getUnmodifiableSet();
        if (libraryVersions.isEmpty()) {
            return this.versions;
        }
        return this.versions + ' ' + joinVersions(this.dispatcher.getUnmodifiableSet());
    }
}
