/*
 * Holds eight final values copied straight from the constructor; offsets and table are kept by
 * reference, so later changes to that array or table show through these fields.
 */
package app.stream;

import collect.LookupTable;

public final class OffsetTable {
    public final int base;
    public final int count;
    public final int[] offsets;
    public final int limit;
    public final int step;
    public final int span;
    public final int index;
    public final LookupTable table;

    /**
     * Parameter order differs from field order: count and limit come before offsets, and base
     * comes after it.
     */
    public OffsetTable(
            int count,
            int limit,
            int[] offsets,
            int base,
            int step,
            int span,
            int index,
            LookupTable table
    ) {
        this.count = count;
        this.base = base;
        this.offsets = offsets;
        this.limit = limit;
        this.step = step;
        this.span = span;
        this.index = index;
        this.table = table;
    }
}
