package app.item;

/** An EPG listing of the guide; the same programme record as EpgProgram. */
public class ProgramEntry extends EpgProgram {
    public ProgramEntry(String title, String start, String end) {
        super(title, start, end);
    }
}
