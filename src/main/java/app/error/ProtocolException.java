/*
 * Holds a numbered protocol error as a checked exception whose message joins code, description and
 * details. The two-argument constructor turns a small error type (1 to 8) into the spec's numeric
 * code and its text through two matching switch tables, then hands off to the three-argument
 * constructor. For example, type 3 with details "x" gives code 201 and the message "201 - A
 * message element required ... missing from the message. (x)".
 */
package app.error;

/**
 * Represents an EMV 3-DS protocol layer error.
 *
 * <p>These exceptions correspond to errors defined in the EMV 3-DS specification for protocol
 * processing failures.
 */
public final class ProtocolException extends Exception {

    public static final int DEFAULT_CODE = 0;

    /** Numeric protocol error code as defined by EMV 3-DS specification. */
    public final int code;

    /** Human-readable error description. */
    public final String description;

    /** Additional diagnostic details. */
    public final String details;

    public ProtocolException(
            final int code,
            final String description,
            final String details) {
        // The message is built before the fields are set, as "code - description (details)"; a
        // null details or description shows up as the text "null".
        super(code + " - " + description + " (" + details + ")");
        this.code = code;
        this.description = description;
        this.details = details;
    }

    public ProtocolException(
            final int errorType,
            final String details) {
        // Both helpers are called with the same errorType, so code and description always come
        // from the same case; they must be edited together.
        this(codeFor(errorType), messageFor(errorType), details);
    }

    /**
     * Maps types 1-2 to the 100 range, 3-5 to the 200 range, 6-7 to the 300 range and 8 to 402.
     */
    private static int codeFor(int errorType) {
        switch (errorType) {
            case 1:
                return 101;
            case 2:
                return 102;
            case 3:
                return 201;
            case 4:
                return 202;
            case 5:
                return 203;
            case 6:
                return 301;
            case 7:
                return 302;
            case 8:
                return 402;
            default:
                // Throwing null raises a NullPointerException, so any type outside 1 to 8 fails
                // the constructor before an instance exists.
                throw null;
        }
    }

    /**
     * Keys must match codeFor case by case; an unknown type throws a NullPointerException here
     * too.
     */
    private static String messageFor(int errorType) {
        switch (errorType) {
            case 1:
                return "Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes";
            case 2:
                return "Message Version Number received is not valid for the receiving component.";
            case 3:
                return "A message element required as defined in Table A.1 is missing from the message.";
            case 4:
                return "Critical message extension not recognised.";
            case 5:
                return "Data element not in the required format or value is invalid as defined in Table A.1";
            case 6:
                return "Transaction ID received is not valid for the receiving component.";
            case 7:
                return "Data could not be decrypted by the receiving system due to technical or other reason.";
            case 8:
                return "Transaction timed-out.";
            default:
                throw null;
        }
    }
}
