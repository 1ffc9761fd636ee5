// Stand-in: invented holder of Compose's TextAlign; value is the real TextAlign's (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package textstyle;

public final class TextAlign {
    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }
}
