/*
 * Empty marker type that bounds BasePresenter's model parameter.
 */
package com.eldelia.skmvp.mvp.model;

public interface IModel {
}
