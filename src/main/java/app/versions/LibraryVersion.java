/*
 * Immutable value that pairs a library name, which may be null, with a version that must be set.
 * Two instances are equal when both fields match, and the hash code and text form are built from
 * the same two fields.
 */
package app.versions;

import androidx.appcompat.widget.N0_2;

public final class LibraryVersion {

	public final String libraryName;
	public final String version;

	public LibraryVersion(String libraryName, String version) {
		this.libraryName = libraryName;
		// A null version is rejected here, so equals and hashCode can call the version's methods
		// without checks. A null library name is allowed and is handled explicitly in both.
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.version = version;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof LibraryVersion) {
			LibraryVersion other = (LibraryVersion) o;
			String otherName = other.libraryName;
			String otherVersion = other.version;
			if ((this.libraryName == null ? otherName == null : this.libraryName.equals(otherName)) && this.version.equals(otherVersion)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = this.libraryName == null ? 0 : this.libraryName.hashCode();
		// Hash is ((nameHash ^ 1000003) * 1000003) ^ versionHash, where a null name counts as 0,
		// so equal objects give equal hashes.
		return ((1000003 ^ result) * 1000003) ^ this.version.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder().append("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
		return N0_2.r(sb, this.version, "}");
	}
}
