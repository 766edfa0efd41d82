package app.codec;

/**
 * Wraps a single Pose, which may be null.
 */
public final class PoseHolder {
    public final Pose pose;

    public PoseHolder(Pose pose) {
        this.pose = pose;
    }
}
