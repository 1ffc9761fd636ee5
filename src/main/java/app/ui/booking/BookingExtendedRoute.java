/*
 * A singleton marker value with fixed equality, hash and text, passed as a navigation result.
 * readResolve hands back INSTANCE after deserialisation, and equals accepts any instance of the
 * class anyway.
 */
package app.ui.booking;

import java.io.Serializable;

public final class BookingExtendedRoute implements Serializable {
	public static final BookingExtendedRoute INSTANCE = new BookingExtendedRoute();

	private final Object readResolve() {
		return INSTANCE;
	}

	@Override
	public final boolean equals(Object object) {
		boolean z = this == object || (object instanceof BookingExtendedRoute);
		return z;
	}

	@Override
	public final int hashCode() {
		return -451321227;
	}

	@Override
	public final String toString() {
		return "BookingExtended";
	}
}
