/*
 * Turns a list into an ArrayItemList and returns the shared EMPTY constant for an empty list. The
 * static block calls Util.intToStringMaxRadix for 0 through 8 and discards the results.
 */
package app.stream2;

import java.util.List;

import collect.ArrayItemList;
import collect.ItemList;
import collect.ItemListBuilder;
import androidx.media3.common.util.Util;

public abstract class FormatUtil {
    public static final int TYPE_NONE = 0;

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
        Util.intToStringMaxRadix(7);
        Util.intToStringMaxRadix(8);
    }

    public static ArrayItemList merge(List list) {
        if (list.isEmpty()) {
            // Every empty input gets this one shared instance rather than a new list.
            return ArrayItemList.EMPTY;
        }
        // any element fails the cast
        if (list.size() > 0) {
            list.get(0).getClass();
            throw new ClassCastException();
        }
        ItemListBuilder builder = ItemList.builder();
        if (list.size() > 0) {
            list.get(0).getClass();
            throw new ClassCastException();
        }
        return builder.build();
    }
}
