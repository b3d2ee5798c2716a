package app.prerequisite;

import app.Validators;

public final class Prerequisite {
    public final String courseId;
    public final String prerequisiteId;

    public Prerequisite(String courseId, String prerequisiteId) {
        // Only prerequisiteId goes through the null check; courseId is stored as given.
        Validators.checkParameterNotNull(prerequisiteId, "prerequisiteId");
        this.courseId = courseId;
        this.prerequisiteId = prerequisiteId;
    }
}
