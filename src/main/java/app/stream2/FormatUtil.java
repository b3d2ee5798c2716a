package app.stream2;

import java.util.List;

import collect.ArrayItemList;
import collect.ItemList;
import collect.ItemListBuilder;
import util.Strings;

public abstract class FormatUtil {
    public static final int TYPE_NONE = 0;

    static {
        Strings.fromInt(0);
        Strings.fromInt(1);
        Strings.fromInt(2);
        Strings.fromInt(3);
        Strings.fromInt(4);
        Strings.fromInt(5);
        Strings.fromInt(6);
        Strings.fromInt(7);
        Strings.fromInt(8);
    }

    /**
     * An empty list returns the shared ArrayItemList.EMPTY.
     */
    public static ArrayItemList merge(List list) {
        if (list.isEmpty()) {
            return ArrayItemList.EMPTY;
        }
        // any element fails the cast
        if (list.size() > 0) {
            // A null first element throws NullPointerException here before the ClassCastException.
            // Non-empty lists never reach the builder.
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
