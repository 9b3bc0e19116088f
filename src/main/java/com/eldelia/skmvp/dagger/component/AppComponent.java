/*
 * Empty component type; BaseActivity.onCreate passes null for it to registerDagger.
 */
package com.eldelia.skmvp.dagger.component;

public interface AppComponent {
}
