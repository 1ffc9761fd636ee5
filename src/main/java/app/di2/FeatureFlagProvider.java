/*
 * Serves as an entry point whose _flags() returns a FeatureFlags built from a fixed map of string
 * keys, each mapped to Boolean.TRUE. The constructor stores the container, the settings store and
 * the activity, none of which _flags() reads. The class keeps no state between calls, so each call
 * runs the builder again from scratch. Its one-line comment on _flags() calls the map's values
 * entries; here every value is the same TRUE instance.
 */
package app.di2;

import builders.MapBuilder;

import collect.SelectPhotoBlock;

import entry.ActivityEntryPoint;
import entry.ActivityKeysEntryPoint;

import features.FeatureEntryPoint;

import inject.FeatureFlags;

import retained.RetainedEntryPoint;

import tormevan.app.features.SecondActivity;

import scope.ScopeEntryPoint;

/**
 * Implements five entry-point interfaces with one object, so any of those interface types can be
 * used to reach the same instance.
 */
public final class FeatureFlagProvider implements ActivityEntryPoint, ActivityKeysEntryPoint, RetainedEntryPoint, ScopeEntryPoint, FeatureEntryPoint {
    /**
     * Always refers to this same instance, because it is assigned during field initialisation
     * before the constructor body runs.
     */
    public final FeatureFlagProvider self = this;
    public final SettingsStore settings;
    public final SecondActivity activity;
    public final DependencyComponent config;

    public FeatureFlagProvider(DependencyComponent config, SettingsStore settings, SecondActivity activity) {
        this.config = config;
        this.settings = settings;
        this.activity = activity;
    }

    // Builds the key map with every entry enabled.
    @Override
    public final FeatureFlags _flags() {
        // The same 99 goes to the size check and to the builder, matching the 99 put calls below.
        // Adding or removing a key without updating both numbers leaves the size hint out of step
        // with the contents.
        SelectPhotoBlock.checkNonNegative(99, "expectedSize");
        MapBuilder builder = new MapBuilder(99);
        Boolean trueValue = Boolean.TRUE;
        // Keys are used exactly as written; case matters, so ul.c and Ul.c are separate entries.
        builder.put("nk.b", trueValue);
        builder.put("Cj.r", trueValue);
        builder.put("Bj.f", trueValue);
        builder.put("yk.s", trueValue);
        builder.put("Ol.d", trueValue);
        builder.put("Ej.b", trueValue);
        builder.put("Bk.K", trueValue);
        builder.put("vl.b", trueValue);
        builder.put("tl.o", trueValue);
        builder.put("Ck.e", trueValue);
        builder.put("Jk.f", trueValue);
        builder.put("Uk.e", trueValue);
        builder.put("el.d", trueValue);
        builder.put("fl.i", trueValue);
        builder.put("Dk.y", trueValue);
        builder.put("Fj.f", trueValue);
        builder.put("Gj.h", trueValue);
        builder.put("Hj.c", trueValue);
        builder.put("Jj.q", trueValue);
        builder.put("Lj.l", trueValue);
        builder.put("Mj.g", trueValue);
        builder.put("Nj.g", trueValue);
        builder.put("Kj.g", trueValue);
        builder.put("Pj.A", trueValue);
        builder.put("Oj.t", trueValue);
        builder.put("Wk.e", trueValue);
        builder.put("Pl.c", trueValue);
        builder.put("Sj.T", trueValue);
        builder.put("ek.c", trueValue);
        builder.put("fk.e", trueValue);
        builder.put("gk.e", trueValue);
        builder.put("Xk.a", trueValue);
        builder.put("Qj.g", trueValue);
        builder.put("hk.e", trueValue);
        builder.put("ik.k", trueValue);
        builder.put("Ql.f", trueValue);
        builder.put("Rl.h", trueValue);
        builder.put("jk.y", trueValue);
        builder.put("Sl.b", trueValue);
        builder.put("lk.l", trueValue);
        builder.put("Tl.c", trueValue);
        builder.put("mk.w", trueValue);
        builder.put("ul.c", trueValue);
        builder.put("Ul.c", trueValue);
        builder.put("ok.d", trueValue);
        builder.put("pk.c", trueValue);
        builder.put("qk.a0", trueValue);
        builder.put("rk.E", trueValue);
        builder.put("sk.B", trueValue);
        builder.put("tk.u", trueValue);
        builder.put("vk.g", trueValue);
        builder.put("uk.j", trueValue);
        builder.put("wk.o", trueValue);
        builder.put("kk.a", trueValue);
        builder.put("xk.V", trueValue);
        builder.put("Ak.p", trueValue);
        builder.put("Uj.w0", trueValue);
        builder.put("Hk.w", trueValue);
        builder.put("Gk.n", trueValue);
        builder.put("Ik.f", trueValue);
        builder.put("Kk.u", trueValue);
        builder.put("Lk.g", trueValue);
        builder.put("xj.m", trueValue);
        builder.put("Nk.d", trueValue);
        builder.put("Ij.s", trueValue);
        builder.put("Ok.s", trueValue);
        builder.put("Rj.d", trueValue);
        builder.put("Pk.d", trueValue);
        builder.put("Mk.r", trueValue);
        builder.put("Vj.u1", trueValue);
        builder.put("Qk.f", trueValue);
        builder.put("Sk.j", trueValue);
        builder.put("Yk.a", trueValue);
        builder.put("Vk.q", trueValue);
        builder.put("wm.m", trueValue);
        builder.put("bl.h", trueValue);
        builder.put("dl.l", trueValue);
        builder.put("Xj.I", trueValue);
        builder.put("gl.c", trueValue);
        builder.put("Wj.V", trueValue);
        builder.put("Yj.j", trueValue);
        builder.put("Zj.B", trueValue);
        builder.put("ak.P", trueValue);
        builder.put("bk.o", trueValue);
        builder.put("cl.i", trueValue);
        builder.put("dk.d", trueValue);
        builder.put("hl.H", trueValue);
        builder.put("il.u", trueValue);
        builder.put("Fk.g", trueValue);
        builder.put("zk.a", trueValue);
        builder.put("Zk.a", trueValue);
        builder.put("al.a", trueValue);
        builder.put("Vj.r2", trueValue);
        builder.put("jl.E", trueValue);
        builder.put("kl.D", trueValue);
        builder.put("ll.g", trueValue);
        builder.put("nl.c", trueValue);
        builder.put("ol.d", trueValue);
        builder.put("pl.g", trueValue);
        // The built map is passed straight to FeatureFlags, and this class keeps no reference to
        // it.
        return new FeatureFlags(builder.build());
    }
}
