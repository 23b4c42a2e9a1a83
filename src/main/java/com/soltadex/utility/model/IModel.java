package com.soltadex.utility.model;

/**
 * IModel is an kind-a-marker interface to make all models implement this interface.
 * With this one can tell methods to accept only Model object.
 */
public interface IModel {
}
