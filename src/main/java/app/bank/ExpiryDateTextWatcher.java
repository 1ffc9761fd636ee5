/*
 * Formats an expiry field as the user types and keeps its validity and error state in step.
 * beforeTextChanged records where the edit happened. onTextChanged rebuilds the digits into month,
 * separator and year and stores the text and cursor to apply. afterTextChanged writes them back,
 * checks a complete date and updates the error message. The three callbacks must run in that order
 * for each edit, because each reads fields the one before it set.
 */
package app.bank;

import android.content.res.Resources;
import android.text.Editable;
import app.home.RangeUtils;
import app.ride.routes.ExpiryValidator;
import cards.ExpiryParser;
import cards.ExpiryState;
import com.stripe.android.view.ExpiryDateEditText;
import java.util.Calendar;
import results.Failure;
import watchers.TextWatcherAdapter;

public final class ExpiryDateTextWatcher extends TextWatcherAdapter {
    public final ExpiryDateEditText expiryDateEditText;
    public ExpiryState expiryState = ExpiryState.EMPTY;
    /**
     * pendingText and cursorPosition are set by onTextChanged and cleared at the end of
     * afterTextChanged; null means there is nothing to write back.
     */
    public String pendingText;
    public Integer cursorPosition;
    public int beforeStart;
    /**
     * beforeCount holds the number of characters being inserted, taken from the after argument,
     * not the number removed.
     */
    public int beforeCount;

    public ExpiryDateTextWatcher(ExpiryDateEditText expiryDateEditText) {
        super(1);
        this.expiryDateEditText = expiryDateEditText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (pendingText != null) {
            expiryDateEditText.setTextSilent$payments_core_release(pendingText);
            Number number = cursorPosition;
            if (number != null) {
                // The saved cursor is clamped to the range 0 to the length of the text now in the
                // field, so a position computed for a longer string cannot go out of range.
                expiryDateEditText.setSelection(RangeUtils.coerceIn(number.intValue(), 0, expiryDateEditText.getFieldText$payments_core_release().length()));
            }
        }

        ExpiryState expiry = expiryState;
        String month = expiry.month;
        String year = expiry.year;
        boolean showError = month.length() == 2 && !expiry.isMonthValid;

        // The date is only checked once both parts have exactly two digits; in every other case
        // the stored flag is reset to false in the else branch.
        if (month.length() == 2 && year.length() == 2) {
            boolean wasValid = expiryDateEditText.p;
            Integer num = -1;

            int intValue;
            if (month.length() != 2) {
                intValue = -1;
            } else {
                Object obj5;
                try {
                    obj5 = Integer.parseInt(month);
                } catch (Throwable e) {
                    obj5 = new Failure(e);
                }
                Object obj6;
                if (obj5 instanceof Failure) {
                    // A month that fails to parse becomes -1 and goes to ExpiryValidator instead
                    // of throwing.
                    obj6 = num;
                } else {
                    obj6 = obj5;
                }
                intValue = (Integer) obj6;
            }

            int expiryYear;
            if (year.length() == 2) {
                Object obj10;
                try {
                    int year2digitLocal = Integer.parseInt(year);
                    int currentYear = Calendar.getInstance().get(1);
                    int century = currentYear / 100;
                    int yearRemainder = currentYear % 100;
                    // Pick the century closest to the current year.
                    if (yearRemainder > 80 && year2digitLocal < 20) {
                        century++;
                    } else if (yearRemainder < 20 && year2digitLocal > 80) {
                        century--;
                    }
                    // With century c and remainder 95, an entry of 03 gives (c+1)*100+3; with
                    // remainder 5, an entry of 97 gives (c-1)*100+97; other cases stay in century
                    // c.
                    obj10 = century * 100 + year2digitLocal;
                } catch (Throwable e) {
                    obj10 = new Failure(e);
                }
                expiryYear = obj10 instanceof Failure ? num : (Integer) obj10;
            } else {
                expiryYear = -1;
            }
            boolean valid = ExpiryValidator.isValid(intValue, expiryYear);
            expiryDateEditText.p = valid;
            showError = !valid;
            // The completion callback fires only on the change from not valid to valid, so
            // retyping a date that is already valid does not fire it again.
            if (!wasValid && valid) {
                expiryDateEditText.getCompletionCallback$payments_core_release().invoke();
            }
        } else {
            expiryDateEditText.p = false;
        }

        ExpiryDateEditText expiryDateEditText2 = expiryDateEditText;
        Resources res = expiryDateEditText2.getResources();
        ExpiryState expiry2 = expiryState;
        // The message is chosen in priority order: an invalid state wins over an invalid month,
        // and the third string is used otherwise. It is set on every call, even when no error is
        // shown.
        String messageStr = res.getString(
                expiry2.isInvalid ? 2132018178
                        : !expiry2.isMonthValid ? 2132018187
                        : 2132018188
        );
        expiryDateEditText2.setErrorMessage(messageStr);

        boolean displayError = showError;
        ExpiryState expiry3 = expiryState;
        boolean hadMonthError = displayError;
        // The error is shown only when the earlier check asked for it and the parsed state is also
        // invalid or expired.
        if (hadMonthError) {
            hadMonthError = expiry3.isInvalid || expiry3.isExpired;
        }
        expiryDateEditText2.setShouldShowError(hadMonthError);
        // Clearing these keeps a later afterTextChanged that has no new onTextChanged from
        // reapplying this text or cursor.
        pendingText = null;
        cursorPosition = null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        beforeStart = start;
        beforeCount = after;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String input = charSequence != null ? charSequence.toString() : null;
        if (input == null) {
            input = "";
        }
        // Non-digits, the separator included, are dropped so parsing always starts from bare
        // digits.
        Object digits = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (Character.isDigit(ch)) {
                ((StringBuilder) digits).append(ch);
            }
        }
        String cleaned = ((StringBuilder) digits).toString();

        // A single first digit from 2 to 9 typed at the start becomes a one-digit month: 5 turns
        // into 05, and beforeCount grows by one to cover the added zero.
        if (cleaned.length() == 1
                && beforeStart == 0
                && beforeCount == 1
                && cleaned.charAt(0) != '0'
                && cleaned.charAt(0) != '1') {
            cleaned = "0" + cleaned;
            beforeCount += 1;
        } else if (cleaned.length() == 2
                && beforeStart == 2
                && beforeCount == 0) {
            // A deletion at position 2 with two digits left, as when the separator after 12 is
            // removed, also drops the second month digit and leaves 1.
            cleaned = cleaned.substring(0, 1);
        }

        ExpiryState empty = ExpiryState.EMPTY;
        ExpiryState parsed = ExpiryParser.parse(cleaned);
        expiryState = parsed;
        boolean monthValid = parsed.isMonthValid;

        Object formatted = new StringBuilder();
        ((StringBuilder) formatted).append(parsed.month);

        boolean addSeparator = false;
        // The separator is added once a valid two-digit month has just been typed, or whenever
        // more than two digits exist.
        if (parsed.month.length() == 2 && beforeCount > 0 && monthValid) {
            addSeparator = true;
        } else if (cleaned.length() > 2) {
            addSeparator = true;
        }
        if (addSeparator) {
            ((StringBuilder) formatted).append(expiryDateEditText.s);
        }
        ((StringBuilder) formatted).append(parsed.year);
        String newText = ((StringBuilder) formatted).toString();

        int formattedLength = newText.length();
        int oldStart = beforeStart;
        int oldCount = beforeCount;

        int separatorWidth = expiryDateEditText.s.length();
        int maxCursor = separatorWidth + expiryDateEditText.r;
        // Shift the cursor past the separator when the edit spans the month boundary.
        int separatorOffset = oldStart <= 2 && oldStart + oldCount >= 2 ? separatorWidth : 0;
        // A deletion right after the separator moves the cursor back over it.
        boolean deletedAfterSeparator = oldCount == 0 && oldStart == separatorWidth + 2;
        // Typing the second month digit gives start 1 and count 1, so the offset applies, the
        // target is 2 + separatorWidth, and the cursor lands after the separator.
        int target = oldStart + oldCount + separatorOffset;

        // After a deletion just past the separator, start is separatorWidth + 2 and count is 0, so
        // the cursor moves back to 2. The result is also capped by the new text length and by
        // maxCursor.
        int cursor = Math.min(maxCursor, Math.min(
                target - (deletedAfterSeparator && target > 0 ? separatorWidth : 0),
                formattedLength
        ));

        cursorPosition = cursor;
        pendingText = newText;
    }
}
