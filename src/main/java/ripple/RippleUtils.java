/*
 * Builds a ripple drawable masked to a white oval inset by the given padding on every side,
 * coloured from a theme attribute. When the attribute cannot be resolved or yields no colour list,
 * the ripple stays transparent.
 */
package ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleUtils {

    public static Drawable createRipple(Context context, int padding) {
      return buildRipple(context, padding);
    }

    private static Drawable buildRipple(Context context, int padding) {
      GradientDrawable shape = new GradientDrawable();
      shape.setColor(Color.WHITE);
      shape.setShape(GradientDrawable.OVAL);
      InsetDrawable inset = new InsetDrawable(shape, padding, padding, padding, padding);
      ColorStateList defaultColor = ColorStateList.valueOf(Color.TRANSPARENT);
      // theme attribute that supplies the ripple color
      TypedValue typedValue = MaterialAttributes.resolve(context, 2130968863);
      if (typedValue != null) {
        // A nonzero resource id means the attribute points at a colour resource, possibly a state
        // list; otherwise its data holds a single colour value.
        ColorStateList colorStateList = typedValue.resourceId != 0
            ? ContextCompat.getColorStateList(context, typedValue.resourceId)
            : ColorStateList.valueOf(typedValue.data);
        if (colorStateList != null) {
          defaultColor = colorStateList;
        }
      }
      // The inset oval is passed as the mask, not the content, so only the ripple is drawn,
      // clipped to the oval; with padding 4 the oval is 4 pixels in from each edge.
      return new RippleDrawable(defaultColor, null, inset);
    }
}
