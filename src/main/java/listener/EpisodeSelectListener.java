package listener;

/** Continues with the chosen position once the ad gate let it through. */
public interface EpisodeSelectListener {
    void onItemClick(int position);
}
