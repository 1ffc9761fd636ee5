// Stand-in: invented holder of Compose's font weights; weight is the real FontWeight's value.
package textstyle;

public final class FontWeight {
    public static final FontWeight Regular = new FontWeight(400);

    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}
