/*
 * Dagger factory that obtains the FragmentManager from a FragmentManagerModule instance; get
 * delegates to the static provideFragmentManager, which calls the module method and rejects a null
 * result.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
    private final FragmentManagerModule module;

    public FragmentManagerModule_ProvideFragmentManagerFactory(FragmentManagerModule module) {
        this.module = module;
    }

    public FragmentManager get() {
        return provideFragmentManager(this.module);
    }

    public static FragmentManagerModule_ProvideFragmentManagerFactory create(FragmentManagerModule module) {
        return new FragmentManagerModule_ProvideFragmentManagerFactory(module);
    }

    public static FragmentManager provideFragmentManager(FragmentManagerModule instance) {
        // Throws NullPointerException with this message if the module was built with a null
        // manager, instead of passing null on to the adapter.
        return Preconditions.checkNotNull(instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
