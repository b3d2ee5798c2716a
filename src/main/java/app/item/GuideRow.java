package app.item;

import java.util.ArrayList;

/** A row of the EPG guide: a "logo" row of channels or a "listings" row of programmes. */
public class GuideRow {
    public String rowType;
    public ArrayList channels;
    public ArrayList listings;

    public GuideRow(String rowType, ArrayList channels, ArrayList listings) {
        this.rowType = rowType;
        this.channels = channels;
        this.listings = listings;
    }
}
