/*
 * Places caller-supplied content inside a layout node whose modifier combines the caller's
 * modifier, the ThemeManager background colour and an rb8.b wrapper. ScreenContainer folds changed
 * and defaults into a dirty mask and skips its body when nothing is flagged. Otherwise it gets a
 * measure policy from gz0.a, emits the node and writes the measure policy, local map and composite
 * key hash into it. It then runs content with jz0.a as the receiver, closes the opened groups and
 * registers a Restart object that calls ScreenContainer again.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.p31;
import unnamed.rb8;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.t98;
import unnamed.tb8;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.xh4;
import unnamed.yp3;

public final class ScreenContainerKt {

  /**
   * content must be non-null because of getClass(); modifier uses slot bits 0-2 and may be
   * defaulted by defaults bit 1, while content uses bits 3-5 and is compared with D rather than T.
   */
  public static final void ScreenContainer(xh4 modifier,
      ks2<? super iz0, ? super p31, ? super Integer, dt7> content,
      p31 composer, int changed, int defaults) {
    int dirty;
    content.getClass();
    p31 restartComposer = composer.g(-1236076594);
    int modifierDefault = defaults & 1;
    if (modifierDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      dirty = changed | (restartComposer.T(modifier) ? 4 : 2);
    } else {
      dirty = changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 0x70) == 0) {
      dirty |= restartComposer.D(content) ? 32 : 16;
    }
    // 91 keeps the two low bits of both slots, so 18 (2 + 16) means both slots read 2.
    if ((dirty & 91) == 18 && restartComposer.h()) {
      restartComposer.K();
    } else {
      if (modifierDefault != 0) {
        modifier = xh4.a_4;
      }
      if (a41.N()) {
        a41.V(-1236076594, dirty, -1, "me.didit.sdk.ui.components.ScreenContainer (ScreenContainer.kt:17)");
      }
      // The background colour is read from ThemeManager every time the body runs, not captured
      // once.
      xh4 columnModifier = rb8.b(
          a.d(f.f(modifier, 0.0f, 1, null), ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 2, null),
          tb8.b(t98.a_4, restartComposer, 8));
      int columnChanged = dirty << 6 & 0x1c00;
      restartComposer.A(-483455358);
      g74 measurePolicy = gz0.a(ip.a.g(), e9.a_4.k(), restartComposer, 0);
      restartComposer.A(-1323940314);
      int compositeKeyHash = s21.a(restartComposer, 0);
      i51 localMap = restartComposer.p();
      l31.a nodeFactory = l31.u;
      sr2<l31> constructor = nodeFactory.a();
      ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(columnModifier);
      if (restartComposer.i() == null) {
        s21.d();
      }
      restartComposer.H();
      // E is called with the node constructor when e() holds, and q otherwise.
      if (restartComposer.e()) {
        restartComposer.E(constructor);
      } else {
        restartComposer.q();
      }
      p31 updater = du7.a(restartComposer);
      du7.b(updater, measurePolicy, nodeFactory.c());
      du7.b(updater, localMap, nodeFactory.e());
      is2 setCompositeKeyHash = nodeFactory.b();
      // The hash is written only when e() holds or tj3.a(updater.B(), hash) is false.
      if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
        updater.r(compositeKeyHash);
        updater.w(compositeKeyHash, setCompositeKeyHash);
      }
      skippableUpdate.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, 0);
      restartComposer.A(2058660585);
      content.invoke(jz0.a, restartComposer, columnChanged >> 6 & 112 | 6);
      // These S and u calls mirror the A and H calls made earlier, innermost first; keep them
      // paired when adding or removing steps.
      restartComposer.S();
      restartComposer.u();
      restartComposer.S();
      restartComposer.S();
      if (a41.N()) {
        a41.U();
      }
    }
    // This runs on both the skipped and the drawn path, so a restart is registered whenever j()
    // returns a scope.
    hi6 scope = restartComposer.j();
    if (scope != null) {
      final class Restart extends yp3 implements is2 {
        final xh4 modifier;
        final ks2<iz0, p31, Integer, dt7> content;
        final int changed;
        final int defaults;

        public Restart(xh4 modifier, ks2<? super iz0, ? super p31, ? super Integer, dt7> content, int changed,
            int defaults) {
          super(2);
          this.modifier = modifier;
          this.content = (ks2<iz0, p31, Integer, dt7>) content;
          this.changed = changed;
          this.defaults = defaults;
        }

        public final void invoke(p31 composer, int ignored) {
          // The restart passes the caller's original changed with bit 1 set via b16.a, together
          // with the unchanged defaults.
          ScreenContainerKt.ScreenContainer(modifier, content, composer, b16.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          invoke((p31) obj, ((Number) obj2).intValue());
          return dt7.a;
        }
      }
      scope.a(new Restart(modifier, content, changed, defaults));
    }
  }
}
