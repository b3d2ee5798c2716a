// Stand-in for media3 MediaCodecUtil.ScoreProvider (library internal; compile-only).
package app.codec;

public interface CodecScorer {
    int score(Object codecInfo);
}
