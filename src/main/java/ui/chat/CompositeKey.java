/*
 * Keys a chat item by owner and name, comparing both by value so two keys built from equal parts
 * match in hash maps and sets.
 */
package ui.chat;

public final class CompositeKey {
    public final ChatSource owner;
    public final String name;

    public CompositeKey(ChatSource owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact CompositeKey instance can match, and either field may be null, in which
        // case it matches only null.
        if (obj == null || CompositeKey.class != obj.getClass()) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        String str = this.name;
        String str2 = compositeKey.name;
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        ChatSource source = this.owner;
        ChatSource otherSource = compositeKey.owner;
        return source != null ? source.equals(otherSource) : otherSource == null;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // The hash is 31 × name hash + owner hash, with 0 for a null field, so a key with both
        // fields null hashes to 0.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        ChatSource source = this.owner;
        return hash + (source != null ? source.hashCode() : 0);
    }
}
