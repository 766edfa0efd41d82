package app.codec;

/**
 * side, id and value are all unchecked; value may be null.
 */
public final class Bound {
    public final TeamSide side;
    public final Id id;
    public final Double value;

    public Bound(TeamSide side, Id id, Double value) {
        this.side = side;
        this.id = id;
        this.value = value;
    }
}
