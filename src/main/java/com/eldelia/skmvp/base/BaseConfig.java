/*
 * Empty configuration class with no fields or methods.
 */
package com.eldelia.skmvp.base;

public class BaseConfig {
}
