/*
 * Reads entry i of a SelectPhotoBlock according to kind: 0 gives the key, 1 gives a ScreenActions
 * for that index, and any other value gives the value.
 */
package app.payment2;

public final class IndexedItemSource extends H9.v_2 {
    public final SelectPhotoBlock source;
    public final int kind;

    public IndexedItemSource(SelectPhotoBlock selectPhotoBlock, int kind) {
        super(selectPhotoBlock);
        this.kind = kind;
        this.source = selectPhotoBlock;
    }

    @Override
    public final Object b(int i) {
        SelectPhotoBlock map = this.source;
        switch (this.kind) {
            case 0: {
                Object absent = SelectPhotoBlock.ABSENT;
                return map.keyArray()[i];
            }
            case 1: {
                return new ScreenActions(map, i);
            }
            default: {
                Object absent = SelectPhotoBlock.ABSENT;
                return map.valueArray()[i];
            }
        }
    }
}
