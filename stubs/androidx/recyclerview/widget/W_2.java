// Obfuscated name of androidx.recyclerview's RecyclerView.ItemDecoration: this IS that class (a subclass adding nothing).
package androidx.recyclerview.widget;

public abstract class W_2 extends RecyclerView.ItemDecoration {
}
