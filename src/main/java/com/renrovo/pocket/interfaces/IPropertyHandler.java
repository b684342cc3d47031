/*
 * Empty marker interface; MenuViewModel takes one as its action bar title handler.
 */
package com.renrovo.pocket.interfaces;

public interface IPropertyHandler {
}
