// Stand-in for media3 TrackSelectionParameters (library internal; compile-only).
package p0;

public class k0_2 {
    public Builder a() {
        return new Builder();
    }

    // Stand-in for TrackSelectionParameters.Builder.
    public static class Builder {
        public Builder d(int trackType) {
            return this;
        }

        public Builder h(int trackType, boolean disabled) {
            return this;
        }

        public k0_2 b() {
            return new k0_2();
        }
    }
}
