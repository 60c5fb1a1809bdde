/*
 * Single-method callback that hands an arbitrary object to its implementer.
 */
package com.melvevia.rechargeprimenew.Utils;

public interface LoginInterface {
    void onChangedTab(Object obj);
}
