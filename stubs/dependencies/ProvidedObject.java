// Stand-in for an unidentified library object built from seven providers (library internal; compile-only).
package dependencies;

public class ProvidedObject {
    public ProvidedObject(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyFactory e, DependencyFactory f, firestore.DelayedTaskAndDocumentCache g) {
    }
}
