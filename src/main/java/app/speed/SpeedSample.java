package app.speed;

/** One measurement of the speed test, in bit/s. */
public class SpeedSample {
    public final Double downloadSpeed;
    public final Double uploadSpeed;

    public SpeedSample(double downloadSpeed, double uploadSpeed) {
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }
}
