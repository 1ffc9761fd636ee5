// Stand-in for Room's ForeignKeyWithSequence, which room-runtime 2.8.4 (tried) keeps private to its SchemaInfoUtil.kt
// (package-private in the bytecode), so no class outside androidx.room.util can build one: the same row of
// PRAGMA foreign_key_list (its id, sequence, from and to columns), ordered by id and then sequence.
package roomutil

data class ForeignKeyWithSequence(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyWithSequence> {
    override fun compareTo(other: ForeignKeyWithSequence): Int = compareValuesBy(this, other, { it.id }, { it.sequence })
}
