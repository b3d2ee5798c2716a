/*
 * Holds one immutable pairing of a course identifier with a prerequisite identifier.
 */
package app.prerequisite;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {
    public final String courseId;
    public final String prerequisiteId;

    public Prerequisite(String courseId, String prerequisiteId) {
        // Only prerequisiteId is checked for null here, so courseId may still be null.
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.courseId = courseId;
        this.prerequisiteId = prerequisiteId;
    }
}
