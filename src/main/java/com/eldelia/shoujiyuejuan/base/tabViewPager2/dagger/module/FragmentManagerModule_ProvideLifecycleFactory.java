/*
 * Dagger factory that reads the Lifecycle from a FragmentManagerModule instance through the static
 * provideLifecycle, which get delegates to.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
    private final FragmentManagerModule module;

    public FragmentManagerModule_ProvideLifecycleFactory(FragmentManagerModule module) {
        this.module = module;
    }

    public Lifecycle get() {
        return provideLifecycle(this.module);
    }

    public static FragmentManagerModule_ProvideLifecycleFactory create(FragmentManagerModule module) {
        return new FragmentManagerModule_ProvideLifecycleFactory(module);
    }

    public static Lifecycle provideLifecycle(FragmentManagerModule instance) {
        // Throws NullPointerException when the module was made with the one-argument constructor,
        // since lifecycle is then null.
        return Preconditions.checkNotNull(instance.provideLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
