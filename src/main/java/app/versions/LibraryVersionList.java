/*
 * Turns a fixed set of library versions into one space-separated string at construction. On each
 * read it appends whatever versions are currently in a shared dispatcher's set. The holder must be
 * a dispatcher whose target is a HashSet, because both reads cast it that way.
 */
package app.versions;

import j$.util.DesugarCollections;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {

	public final String versionString;
	public final TypedDispatcher holder;

	public LibraryVersionList(Set< LibraryVersion> versions, TypedDispatcher holder) {
		this.versionString = formatVersions(versions);
		this.holder = holder;
	}

	/**
	 * Writes each entry as name/version, in the set's iteration order, with single spaces between
	 * entries. For example, {a 1, b 2} gives "a/1 b/2", and an empty set gives "".
	 */
	public static String formatVersions(Set< LibraryVersion> versions) {
		StringBuilder sb = new StringBuilder();
		Iterator it = versions.iterator();
		while (it.hasNext()) {
			LibraryVersion version = (LibraryVersion) it.next();
			sb.append(version.libraryName).append('/').append(version.version);
			if (it.hasNext()) {
				sb.append(' ');
			}
		}

		return sb.toString();
	}

	public String getVersions() {
		TypedDispatcher holder2 = this.holder;
		Set<LibraryVersion> dynamicVersions;
		synchronized ((HashSet) holder2.target) {
			dynamicVersions = DesugarCollections.unmodifiableSet((HashSet) holder2.target);
		}
		// With nothing added at runtime, the text built at construction is returned unchanged.
		// Otherwise the live entries follow it after one space.
		if (dynamicVersions.isEmpty()) {
			return this.versionString;
		}
		return this.versionString + " " + formatVersions(holder2.snapshot());
	}
}
