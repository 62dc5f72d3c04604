/*
 * Single-method callback type: implementers supply listen, which takes and returns nothing.
 */
package com.bratedex.mobil.Interface;

public interface UpdateParticularSyncCount {

    void listen();
}
