// Stand-in for Cloud Firestore's TargetIdGenerator (library internal; compile-only).
package ids;

public class IdGenerator {
    public int nextId;
}
