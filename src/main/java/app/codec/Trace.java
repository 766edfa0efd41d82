package app.codec;

public final class Trace {
    public final Timestamp firstTime;
    public final Timestamp secondTime;
    public final Timestamp thirdTime;
    public final Id id;
    public final String text;
    public final Timestamp fourthTime;

    /**
     * The first three Timestamps are consecutive. The fourth comes last, after id and text.
     */
    public Trace(Timestamp firstTime, Timestamp secondTime, Timestamp thirdTime, Id id, String text, Timestamp fourthTime) {
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
        this.id = id;
        this.text = text;
        this.fourthTime = fourthTime;
    }
}
