/*
 * Holds fixed integer ID arrays as public static constants of an abstract class, so they are read
 * through the class name. An instance can only come from a subclass, such as the one
 * ResourceBundle stores. Every nonempty array lists its values in ascending order. Nine arrays
 * have length zero.
 */
package res.styleable;

public abstract class StyleableIds {
    /**
     * Each empty initializer creates its own array object, so the nine empty sets are equal in
     * content but not identical.
     */
    public static final int[] emptyIdSetA = { };

    public static final int[] idSetB = new int[]{16842931};

    public static final int[] idSetC = new int[]{16843071};

    /**
     * Six values, the first three close together and ascending, so a value's index follows its
     * rank within the set.
     */
    public static final int[] idSetD = new int[]{
            2130968663,
            2130968671,
            2130968845,
            2130969192,
            2130969996,
            2130970153
    };

    public static final int[] emptyIdSetE = { };

    public static final int[] idSetF = new int[]{
            16843033,
            2130969949,
            2130970136,
            2130970137
    };

    public static final int[] idSetG = new int[]{
            16843074,
            2130970129,
            2130970130,
            2130970131
    };

    /**
     * The largest set at seven entries, all in the lower numeric range shared with idSetB and
     * idSetC.
     */
    public static final int[] idSetH = new int[]{
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };

    public static final int[] emptyIdSetI = { };
    public static final int[] emptyIdSetJ = { };
    public static final int[] idSetK = new int[]{2130968629};
    public static final int[] idSetL = new int[]{
            16843016,
            2130968788,
            2130968789,
            2130968790
    };
    public static final int[] idSetM = new int[]{
            16843015,
            2130968739,
            2130968750,
            2130968751
    };

    public static final int[] emptyIdSetN = { };

    public static final int[] idSetO = new int[]{
            16843436,
            16843437
    };

    public static final int[] idSetP = new int[]{
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };

    public static final int[] emptyIdSetQ = { };
    public static final int[] emptyIdSetR = { };

    /**
     * 16843126 also appears in idSetU, so the same value can belong to more than one set.
     */
    public static final int[] idSetS = new int[]{
            16843126,
            16843465,
            2130969592
    };

    public static final int[] idSetT = new int[]{
            2130969594,
            2130969601
    };

    public static final int[] idSetU = new int[]{
            16842930,
            16843126,
            16843131,
            16843362,
            2130969641
    };

    public static final int[] emptyIdSetV = { };
    public static final int[] emptyIdSetW = { };

    public static final int[] idSetX = new int[]{
            16842752,
            16842970,
            2130969596,
            2130969599,
            2130970109
    };

    public static final int[] idSetY = new int[]{
            16842964,
            2130968673,
            2130968674
    };

    /**
     * 16842960 also appears in idSetP; here it leads, since 16842960 < 16842994 < 16842995.
     */
    public static final int[] idSetZ = new int[]{
            16842960,
            16842994,
            16842995
    };
}
