/*
 * Declares font-load callbacks for subclasses to implement. Also holds two static helpers: one
 * picks a placeholder image for a failed load and wraps it with the request and error. The other
 * reduces a free-form date format to a normalized day, month and year pattern plus its separator.
 */
package app.payment2;

import android.graphics.Typeface;

import java.util.regex.Pattern;

import dates.DatePattern;
import imageload.FailureResult;
import imageload.LoadDefaults;
import imageload.LoadRequest;
import imageload.MissingDataException;
import imaging.ImageData;
import matching.RegexMatches;
import text.StringUtils;
import text.StringUtils2;

public abstract class ResultResolver {
    public abstract void onFontError(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fromCache);

    public static final FailureResult resolveFailure(LoadRequest request, Throwable th) {
        ImageData image;
        // For missing data, the first non-null image comes from this order: request fallback,
        // defaults fallback, request error, defaults error. Factories after a non-null result are
        // not invoked.
        if (th instanceof MissingDataException) {
            image = (ImageData) request.fallbackFactory.invoke(request);
            LoadDefaults context = request.defaults;
            if (image == null) {
                image = (ImageData) context.fallbackFactory.invoke(request);
            }
            // If every factory returns null, image stays null and the FailureResult is built
            // without an image.
            if (image == null) {
                image = (ImageData) request.errorFactory.invoke(request);
                if (image == null) {
                    image = (ImageData) context.errorFactory.invoke(request);
                }
            }
        } else {
            // Other errors skip both fallback factories and try only the request's, then the
            // defaults', error factory.
            image = (ImageData) request.errorFactory.invoke(request);
            if (image == null) {
                image = (ImageData) request.defaults.errorFactory.invoke(request);
            }
        }
        return new FailureResult(image, request, th);
    }

    public static final DatePattern parseDatePattern(String input) {
        // Everything except d, M, y and the separators is dropped, and then runs are widened.
        // Example: "M/d/yy" becomes "MM/dd/yyyy".
        String mReadHead = Pattern.compile("[^dMy/\\-.]").matcher(input).replaceAll("");
        Pattern compile = Pattern.compile("d{1,2}");
        String mReadHead2 = compile.matcher(mReadHead).replaceAll("dd");
        Pattern compile2 = Pattern.compile("M{1,2}");
        String mReadHead3 = compile2.matcher(mReadHead2).replaceAll("MM");
        Pattern compile3 = Pattern.compile("y{1,4}");
        String mReadHead4 = compile3.matcher(mReadHead3).replaceAll("yyyy");
        // Without separators, "dMy" becomes "ddMMyyyy" and then "ddMM/yyyy", so the later search
        // finds '/'.
        String mWord = StringUtils.strip(StringUtils2.replace(mReadHead4, "My", "M/y", false), ".");
        // The first /, - or . found becomes the pattern's separator character; with none, the
        // slash used above is taken.
        if (!Pattern.compile("[/\\-.]").matcher(mWord).find()) {
            return new DatePattern(mWord, '/');
        }
        // This is the start index of the first separator match, which is the same one the find
        // above detected.
        int i2 = RegexMatches.find(Pattern.compile("[/\\-.]").matcher(mWord), 0, mWord).groups.get(0).range.start;
        String strSubstring = mWord.substring(i2, i2 + 1);
        return new DatePattern(mWord, strSubstring.charAt(0));
    }
}
