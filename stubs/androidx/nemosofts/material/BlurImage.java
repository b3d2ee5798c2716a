// Stand-in for the maker's blur helper of the androidx.nemosofts library (not served): scales the
// bitmap and applies a box blur of the given radius (two passes per axis).
package androidx.nemosofts.material;

import android.graphics.Bitmap;

public final class BlurImage {

    private BlurImage() {
    }

    public static Bitmap fastBlur(Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            blur(pix, w, h, radius, true);
            blur(pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns, with a sliding window. */
    private static void blur(int[] pix, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line, step = horizontal ? 1 : w;
            int[] sum = new int[4];
            int n = 0;
            for (int k = 0; k <= Math.min(len - 1, r); k++, n++) add(sum, pix[base + k * step], 1);
            for (int i = 0; i < len; i++) {
                out[i] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | (sum[3] / n);
                if (i - r >= 0) { add(sum, pix[base + (i - r) * step], -1); n--; }
                if (i + r + 1 < len) { add(sum, pix[base + (i + r + 1) * step], 1); n++; }
            }
            for (int i = 0; i < len; i++) pix[base + i * step] = out[i];
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }
}
