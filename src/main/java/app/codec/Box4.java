package app.codec;

/**
 * Four unnamed doubles; builders and readers must agree on the same order.
 */
public final class Box4 {
    public final double first;
    public final double second;
    public final double third;
    public final double fourth;

    public Box4(double first, double second, double third, double fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
