// Stand-in for the drake StateLayout library: only the members this app calls.
package com.drake.statelayout;

/** What a StateLayout shows. */
public enum Status {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT
}
