// Stand-in for media3-exoplayer-hls (the registry serves media3-exoplayer and media3-ui 1.4.1, not this module):
// DefaultMediaSourceFactory loads HlsMediaSource.Factory by name for .m3u8 URIs. This one reads the media playlist
// and plays its segments, joined in order, as one progressive stream (MPEG-TS segments join into one TS stream);
// no master playlists, live reloads or keys.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;
        private final ProgressiveMediaSource.Factory joined;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            joined = new ProgressiveMediaSource.Factory(() -> new ByteArrayDataSource(this::segments));
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            joined.setDrmSessionManagerProvider(provider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            joined.setLoadErrorHandlingPolicy(policy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[]{C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return joined.createMediaSource(mediaItem);
        }

        /** The bytes of the playlist's segments (its lines that are no tags), one after another. */
        private byte[] segments(Uri playlist) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (String line : new String(read(playlist), StandardCharsets.UTF_8).split("\n")) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    out.write(read(UriUtil.resolveToUri(playlist.toString(), line.trim())));
                }
            }
            return out.toByteArray();
        }

        private byte[] read(Uri uri) throws IOException {
            DataSource source = dataSourceFactory.createDataSource();
            try {
                source.open(new DataSpec(uri));
                return DataSourceUtil.readToEnd(source);
            } finally {
                source.close();
            }
        }
    }
}
