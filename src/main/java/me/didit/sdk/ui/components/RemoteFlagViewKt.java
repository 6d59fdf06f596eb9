/*
 * Draws a country flag loaded from a URL that CountryUtils derives from the country code, with a
 * placeholder filled with the DiditColors gray200 colour shown while the image loads and when it
 * fails. RemoteFlagView_uFdPcIQ builds the URL, a label and a size-bound modifier, then passes
 * them to ct6.a along with two placeholder lambdas, and both lambdas reach FlagPlaceholder through
 * the public forwarder. Both composable functions first fold changed and defaults into a dirty
 * mask, skip their body when no slot is flagged and restartComposer.h() holds, and finally
 * register a Restart object that calls the same function again with the original arguments.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.ui.theme.DiditColors;

import unnamed.a41;
import unnamed.b16;
import unnamed.ct6;
import unnamed.dt7;
import unnamed.hi6;
import unnamed.i21;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ms2;
import unnamed.p31;
import unnamed.q81;
import unnamed.ra6;
import unnamed.tq;
import unnamed.u57;
import unnamed.x50;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.zu0;

public final class RemoteFlagViewKt {

  /**
   * countryCode must be non-null, since getClass() throws on null before anything else runs; bits
   * 1, 2 and 4 of defaults stand for countryCode, size and modifier.
   */
  public static final void RemoteFlagView_uFdPcIQ(String countryCode, float size, xh4 modifier,
      p31 composer, int changed, int defaults) {
    // dirty holds one 3-bit slot per parameter (countryCode bits 0-2, size 3-5, modifier 6-8); a
    // defaulted slot gets 6 (6, 48, 384), and a slot the caller left at 0 gets 4 or 2 depending on
    // the comparison call.
    int dirty;
    countryCode.getClass();
    xh4 resolvedModifier;
    p31 restartComposer = composer.g(547764058);
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      dirty = changed | (restartComposer.T(countryCode) ? 4 : 2);
    } else {
      dirty = changed;
    }
    int sizeDefault = defaults & 2;
    if (sizeDefault != 0) {
      dirty |= 48;
    } else if ((changed & 0x70) == 0) {
      dirty |= restartComposer.b(size) ? 32 : 16;
    }
    int modifierDefault = defaults & 4;
    if (modifierDefault != 0) {
      dirty |= 384;
      resolvedModifier = modifier;
    } else if ((changed & 0x380) == 0) {
      resolvedModifier = modifier;
      dirty |= restartComposer.T(modifier) ? 256 : 128;
    } else {
      resolvedModifier = modifier;
    }
    // 731 is binary 1011011011 and keeps the two low bits of each slot, so the result equals 146
    // (2 + 16 + 128) only when all three slots read 2; for example changed 0 with all three
    // comparisons false gives dirty 146, and the body is then skipped if h() also holds.
    if ((dirty & 731) == 146 && restartComposer.h()) {
      restartComposer.K();
    } else {
      if (sizeDefault != 0) {
        // Defaults are applied only inside the body, so a skipped pass leaves size and modifier
        // untouched; an omitted size becomes jv1.s(24.0f).
        size = jv1.s(24.0f);
      }
      if (modifierDefault != 0) {
        resolvedModifier = xh4.a_4;
      }
      if (a41.N()) {
        a41.V(547764058, dirty, -1, "me.didit.sdk.ui.components.RemoteFlagView (RemoteFlagView.kt:32)");
      }
      String flagUrl = CountryUtils.INSTANCE.getFlagUrl(countryCode);
      // Label passed next to the URL, e.g. code "DE" gives "Flag of DE".
      String str = "Flag of " + countryCode;
      // FlagPlaceholder applies the same f.r and zu0.a(ra6.f()) calls to its own modifier, so the
      // image and the placeholder share the same size and shape.
      xh4 imageModifier = zu0.a(f.r(resolvedModifier, size), ra6.f());
      q81 contentScale = q81.a_4.a();

      // Shows the placeholder while the flag image is loading.
      final class LoadingContent extends yp3 implements ms2 {
        /**
         * Size after defaulting, so the placeholder matches the image's size.
         */
        final float size;

        public LoadingContent(float size) {
          super(4);
          this.size = size;
        }

        /**
         * scope and state must be non-null; state is otherwise unused here.
         */
        public final void invoke(u57 scope, tq.c.c_2 state, p31 composer, int changed) {
          scope.getClass();
          state.getClass();
          // Same skip rule as the outer function, applied to this lambda's own changed mask.
          if ((changed & 641) == 128 && composer.h()) {
            composer.K();
            return;
          }
          if (a41.N()) {
            a41.V(-1173043116, changed, -1,
                "me.didit.sdk.ui.components.RemoteFlagView.<anonymous> (RemoteFlagView.kt:43)");
          }
          // The null modifier with defaults 2 makes FlagPlaceholder use xh4.a_4 in its place.
          RemoteFlagViewKt._access$FlagPlaceholder__orJrPs(size, null, composer, 0, 2);
          if (a41.N()) {
            a41.U();
          }
        }

        /**
         * Untyped entry point: casts the four arguments, runs the typed version and returns dt7.a.
         */
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
          invoke((u57) obj, (tq.c.c_2) obj2, (p31) obj3, ((Number) obj4).intValue());
          return dt7.a;
        }
      }

      // Shows the placeholder when the flag image fails to load.
      final class ErrorContent extends yp3 implements ms2 {
        final float size;

        public ErrorContent(float size) {
          super(4);
          this.size = size;
        }

        public final void invoke(u57 scope, tq.c.b state, p31 composer, int changed) {
          scope.getClass();
          state.getClass();
          if ((changed & 641) == 128 && composer.h()) {
            composer.K();
            return;
          }
          if (a41.N()) {
            a41.V(-1112666786, changed, -1,
                "me.didit.sdk.ui.components.RemoteFlagView.<anonymous> (RemoteFlagView.kt:46)");
          }
          RemoteFlagViewKt._access$FlagPlaceholder__orJrPs(size, null, composer, 0, 2);
          if (a41.N()) {
            a41.U();
          }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
          invoke((u57) obj, (tq.c.b) obj2, (p31) obj3, ((Number) obj4).intValue());
          return dt7.a;
        }
      }

      // The keys given to i21.b match the ones each lambda passes to a41.V; the loading lambda is
      // the fourth argument and the error lambda the sixth.
      ct6.a(flagUrl, str, imageModifier,
          (ms2) i21.b(restartComposer, -1173043116, true, new LoadingContent(size)), null,
          (ms2) i21.b(restartComposer, -1112666786, true, new ErrorContent(size)), null, null, null, null,
          contentScale, 0.0f, null, 0, restartComposer, 199680, 6, 15312);
      if (a41.N()) {
        a41.U();
      }
    }
    // This runs on both the skipped and the drawn path, so a restart is registered whenever j()
    // returns a scope.
    hi6 scope = restartComposer.j();
    if (scope != null) {
      // Holds the caller's original changed and defaults, not dirty.
      final class Restart extends yp3 implements is2 {
        final String countryCode;
        final float size;
        final xh4 modifier;
        final int changed;
        final int defaults;

        public Restart(String countryCode, float size, xh4 modifier, int changed, int defaults) {
          super(2);
          this.countryCode = countryCode;
          this.size = size;
          this.modifier = modifier;
          this.changed = changed;
          this.defaults = defaults;
        }

        public final void invoke(p31 composer, int ignored) {
          // Keeping defaults means a defaulted size or modifier is defaulted again on restart,
          // even though the captured values may already hold 24 and xh4.a_4.
          RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(countryCode, size, modifier, composer, b16.a(changed | 1),
              defaults);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          invoke((p31) obj, ((Number) obj2).intValue());
          return dt7.a;
        }
      }
      // After a drawn pass resolvedModifier is xh4.a_4 if the modifier was defaulted; after a
      // skipped pass it is still the caller's value.
      scope.a(new Restart(countryCode, size, resolvedModifier, changed, defaults));
    }
  }

  /**
   * Slots are size in bits 0-2 and modifier in bits 3-5; 91 keeps the two low bits of each, and 18
   * = 2 + 16 means both slots read 2.
   */
  private static final void FlagPlaceholder__orJrPs(float size, xh4 modifier, p31 composer, int changed,
      int defaults) {
    int dirty;
    p31 restartComposer = composer.g(-1144298831);
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      dirty = changed | (restartComposer.b(size) ? 4 : 2);
    } else {
      dirty = changed;
    }
    int modifierDefault = defaults & 2;
    if (modifierDefault != 0) {
      dirty |= 48;
    } else if ((changed & 0x70) == 0) {
      dirty |= restartComposer.T(modifier) ? 32 : 16;
    }
    if ((dirty & 91) == 18 && restartComposer.h()) {
      restartComposer.K();
    } else {
      if (modifierDefault != 0) {
        modifier = xh4.a_4;
      }
      if (a41.N()) {
        a41.V(-1144298831, dirty, -1, "me.didit.sdk.ui.components.FlagPlaceholder (RemoteFlagView.kt:59)");
      }
      // The size-bound chain matches the image's, and then a.d takes the DiditColors gray200
      // colour.
      x50.a(a.d(zu0.a(f.r(modifier, size), ra6.f()), DiditColors.INSTANCE.getGray200_0d7_KjU(), null, 2, null),
          restartComposer, 0);
      if (a41.N()) {
        a41.U();
      }
    }
    hi6 scope = restartComposer.j();
    if (scope != null) {
      final class Restart extends yp3 implements is2 {
        final float size;
        final xh4 modifier;
        final int changed;
        final int defaults;

        public Restart(float size, xh4 modifier, int changed, int defaults) {
          super(2);
          this.size = size;
          this.modifier = modifier;
          this.changed = changed;
          this.defaults = defaults;
        }

        public final void invoke(p31 composer, int ignored) {
          RemoteFlagViewKt._access$FlagPlaceholder__orJrPs(size, modifier, composer, b16.a(changed | 1),
              defaults);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          invoke((p31) obj, ((Number) obj2).intValue());
          return dt7.a;
        }
      }
      scope.a(new Restart(size, modifier, changed, defaults));
    }
  }

  /**
   * Public forwarder that the placeholder lambdas and Restart call to reach the private
   * FlagPlaceholder; arguments pass through unchanged.
   */
  public static final void _access$FlagPlaceholder__orJrPs(float size, xh4 modifier, p31 composer, int changed,
      int defaults) {
    FlagPlaceholder__orJrPs(size, modifier, composer, changed, defaults);
  }
}
