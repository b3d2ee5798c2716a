package app.item;

/** An EPG programme; title is Base64 as the provider sends it, start/end as given. */
public class EpgProgram {
    public String title;
    public String start;
    public String end;
    public int hasArchive;
    public int nowPlaying;

    public EpgProgram(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
