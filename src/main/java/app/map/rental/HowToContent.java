/*
 * Draws a small instruction header in Compose: an icon on a shaped background followed by a
 * localized caption. The variant picks only the caption key, rent for 0 and ride for any other
 * value, while the icon, sizes, padding and colours match in both branches. The background value
 * feeds both the icon's background modifier and the third argument of TextBlock.render, and the
 * tint reaches the icon through a TintLambda.
 */
package app.map.rental;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.callbacks.EffectBlock;
import app.compose.modifier.Modifier2;
import app.compose.modifier.ModifierCompanion;
import app.compose.painter.ImagePainter;
import app.compose.shape.CornerShape;
import app.compose.shape.CornerShapes;
import app.compose.text.TextWeight;
import app.payment2.ButtonIcon;
import app.payment2.IconResource;
import app.ride.routes.FontSizeUnit;
import app.ride.routes.TextBlock;
import app.text.StringResolver;
import app.text.lookup.LocalizedStringLookup;
import app.ui.graphics.TintLambda;
import kotlin.Unit;

public final class HowToContent implements EffectBlock {
  public final long background;
  public final long tint;
  public final StringResolver textProvider;
  public final int variant;

  public HowToContent(long background, long tint, StringResolver textProvider, int variant) {
    this.variant = variant;
    this.background = background;
    this.tint = tint;
    this.textProvider = textProvider;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    int changedFlags = ((Number) changed).intValue();

    switch (this.variant) {
      case 0: {
        ComposerImpl composerImpl;
        // When the low two bits equal 2, no input has changed; if the composer is also skipping,
        // the previous output is kept and nothing is drawn. The ComposerImpl cast runs only after
        // the bit test passes, so a different Composer type fails only in that case.
        if ((changedFlags & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          ImagePainter painter = IconResource.load(2131231185, composer, 0);
          ModifierCompanion companion = ModifierCompanion.INSTANCE;
          // The icon is a 13-unit square whose background is filled in the CornerShapes shape.
          Modifier2 sizedModifier = SizeKt.size(companion, 13);
          CornerShape shape = CornerShapes.INSTANCE;
          long backgroundColor = this.background;
          ButtonIcon.render(
              painter,
              null,
              BackgroundKt.background(sizedModifier, backgroundColor, shape),
              null,
              null,
              0.0F,
              new TintLambda(this.tint, 5),
              composer,
              48,
              56
          );
          String textKey = "how.to.rent";
          StringResolver resolver = this.textProvider;
          // The caption is looked up by key through the supplied resolver together with the
          // current composer.
          String text = LocalizedStringLookup.resolve(resolver, textKey, composer);
          // Only the start side gets 5 units of padding, which separates the caption from the
          // icon; top, end and bottom stay 0.
          Modifier2 paddedModifier = PaddingKt.padding(companion, 5, 0.0F, 0.0F, 0.0F, 14);
          TextWeight weight = TextWeight.EMPHASIZED;
          long fontSize = FontSizeUnit.sp(12);
          // A 26sp line height on 12sp emphasized text gives the caption extra vertical room.
          long lineHeight = FontSizeUnit.sp(26);
          TextBlock.render(text, paddedModifier, backgroundColor, fontSize, weight, 0L, null, null, lineHeight, 0, false, 1, null, null, composer,
              199728, 3078, 56272);
        }
        break;
      }
      default: {
        ComposerImpl composerImpl;
        // Same skip rule as variant 0: unchanged inputs plus a skipping composer draw nothing.
        if ((changedFlags & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          ImagePainter painter = IconResource.load(2131231185, composer, 0);
          ModifierCompanion companion = ModifierCompanion.INSTANCE;
          Modifier2 sizedModifier = SizeKt.size(companion, 13);
          CornerShape shape = CornerShapes.INSTANCE;
          long backgroundColor = this.background;
          ButtonIcon.render(
              painter,
              null,
              BackgroundKt.background(sizedModifier, backgroundColor, shape),
              null,
              null,
              0.0F,
              new TintLambda(this.tint, 5),
              composer,
              48,
              56
          );
          // This key is the only difference from variant 0.
          String textKey = "how.to.ride";
          StringResolver resolver = this.textProvider;
          String text = LocalizedStringLookup.resolve(resolver, textKey, composer);
          Modifier2 paddedModifier = PaddingKt.padding(companion, 5, 0.0F, 0.0F, 0.0F, 14);
          TextWeight weight = TextWeight.EMPHASIZED;
          long fontSize = FontSizeUnit.sp(12);
          long lineHeight = FontSizeUnit.sp(26);
          TextBlock.render(text, paddedModifier, backgroundColor, fontSize, weight, 0L, null, null, lineHeight, 0, false, 1, null, null, composer,
              199728, 3078, 56272);
        }
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
