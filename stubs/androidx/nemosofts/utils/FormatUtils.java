// Stand-in for the maker's formatting helpers of the androidx.nemosofts library (not served):
// EPG times, dates from epoch seconds, durations and file sizes.
package androidx.nemosofts.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** Epoch seconds, or "yyyy-MM-dd HH:mm:ss" as EPG listings give it; null when neither. */
    private static Date parse(String time) {
        try {
            if (time.matches("\\d+")) {
                return new Date(Long.parseLong(time) * 1000L);
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /** The clock time of an EPG time: "hh:mm a" when is12Hour, else "HH:mm"; unparsable text as given. */
    public static String getTimestamp(String time, boolean is12Hour) {
        Date date = time == null ? null : parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(is12Hour ? "hh:mm a" : "HH:mm", Locale.getDefault()).format(date);
    }

    /** Epoch seconds in the given SimpleDateFormat pattern; unparsable text as given. */
    public static String convertIntToDate(String epochSeconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(epochSeconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return epochSeconds;
        }
    }

    /** Seconds, or "h:mm:ss", as "h:mm:ss" (or "mm:ss" under an hour); throws on other text. */
    public static String formatTimeDuration(String duration) {
        long seconds = 0;
        for (String part : duration.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Bytes as "12.5 MB" style text in B, KB, MB or GB. */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 MB";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = Math.min(units.length - 1, (int) (Math.log10(bytes) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, unit)) + " " + units[unit];
    }
}
